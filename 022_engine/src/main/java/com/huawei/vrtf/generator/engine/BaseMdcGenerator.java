package com.huawei.vrtf.generator.engine;

import java.util.List;

/**
 * mdc基类
 *
 */
public abstract class BaseMdcGenerator extends BaseGenerator {
    /**
     * 校验模块，始终通过
     */
    @Override
    public boolean validateModule() {
        return true;
    }

    @Override
    protected void doGenerate() {
    }

    @Override
    public void doGenerate(List<String> arxmlPaths, String outputPath, boolean isOnlyDevelopment) {
        // The flag is stored before calling super, because super is passed false and its own
        // assignment of false overwrites it.
        this.isOnlyDevelopment = isOnlyDevelopment;
        super.doGenerate(arxmlPaths, outputPath, false);
    }

    @Override
    public void doGenerate(List<String> arxmlPaths, String outputPath, int operation) {
        // Super is passed false, so the operation set here is overwritten with 0 (full
        // generation).
        this.operation = operation;
        super.doGenerate(arxmlPaths, outputPath, false);
    }
}
