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
        // The flag is stored before calling super, which is passed false and keeps a flag that is
        // already set.
        this.isOnlyDevelopment = isOnlyDevelopment;
        super.doGenerate(arxmlPaths, outputPath, false);
    }

    @Override
    public void doGenerate(List<String> arxmlPaths, String outputPath, int operation) {
        // The requested operation is passed on to super so that the selected mode is kept.
        this.operation = operation;
        super.doGenerate(arxmlPaths, outputPath, operation);
    }
}
