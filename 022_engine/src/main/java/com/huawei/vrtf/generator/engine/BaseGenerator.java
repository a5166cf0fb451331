/*
 * Base for generators. A doGenerate entry records the output path and the content mode, loads the
 * given arxml files into the shared model, and walks it with a GenListen that forwards each
 * element to parse(EObject) and the final call to parse(). It then runs the subclass's doGenerate
 * only when both ProxyValidator.isValid and validateModule pass. Subclasses supply validateModule
 * and the generation step and may override the parse hooks. An RtfException from loading or
 * parsing is logged and ends the run without reaching callers.
 */
package com.huawei.vrtf.generator.engine;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.RtfException;
import com.huawei.vrtf.validation.annotation.AnnotationParserUtil;
import com.huawei.vrtf.validation.validator.ProxyValidator;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * 基类
 *
 */
public abstract class BaseGenerator {
    /**
     * Values of operation: 0 generates everything, 2 only the development interfaces.
     */
    private final static int ALL = 0;
    private final static int ONLY_DEVELOPMENT = 2;

    /**
     * 输出路径
     */
    protected String outputPath;

    /**
     * 是否只生成开发接口，默认为false
     */
    protected boolean isOnlyDevelopment = false;
    /**
     * 生成内容
     * 0表示所有，2表示仅开发接口
     */
    protected int operation;

    public void doGenerate(Object inputObj, String outputPath) {
    }

    /**
     * 特性生成入口，不区分生成内容
     *
     * @param arxmlPaths 源文件
     * @param outputPath 输出路径
     */
    public void doGenerate(List<String> arxmlPaths, String outputPath) {
        doGenerate(arxmlPaths, outputPath, false);
    }

    /**
     * 特性生成入口，区分生成内容，仅生成开发接口：true，生成全部内容：false
     *
     * @param arxmlPaths          源文件
     * @param outputPath          输出路径
     * @param isOnlyDevelopment  仅生成开发接口：true，生成全部内容：false
     */
    public void doGenerate(List<String> arxmlPaths, String outputPath, boolean isOnlyDevelopment) {
        // The flag is OR-ed in, so once an instance has run in development-only mode it stays in
        // that mode for later calls.
        this.isOnlyDevelopment = this.isOnlyDevelopment || isOnlyDevelopment;

        this.outputPath = outputPath;
        // operation follows the argument only, not the OR-ed field; doValidate checks both.
        this.operation = isOnlyDevelopment ? ONLY_DEVELOPMENT : ALL;
        try {
            ProjectInfo.setOutputDir(outputPath);
            CodeGenEngine.getAutosarModel(arxmlPaths);
            ApEntity.getInstance().parseModel(new GenListen());

            doGenerator(ProxyValidator.isValid());
        } catch (RtfException e) {
            LogUtil.error(e.getMessage());
            LogUtil.getLogger().error(e, e);
        }
    }

    /**
     * The proxy check runs first; when it fails, validateModule is never called and nothing is
     * generated.
     */
    private void doGenerator(boolean proxyValidatorIsValid) {
        if (!proxyValidatorIsValid) {
            return;
        }

        if (validateModule()) {
            doGenerate();
        }
    }

    /**
     * 特性生成入口，区分生成内容，0：既生成服务端和桩代码，也生成开发接口，2:仅生成开发接口
     *
     * @param arxmlPaths 源文件
     * @param outputPath 输出路径
     * @param operation  0,2
     */
    public void doGenerate(List<String> arxmlPaths, String outputPath, int operation) {
        // Unlike the boolean variant, this one leaves isOnlyDevelopment as it was and accepts any
        // operation value; only 2 means development-only in doValidate.
        this.operation = operation;
        this.outputPath = outputPath;
        try {
            ProjectInfo.setOutputDir(outputPath);
            CodeGenEngine.getAutosarModel(arxmlPaths);
            ApEntity.getInstance().parseModel(new GenListen());

            doGenerator(ProxyValidator.isValid());
        } catch (RtfException e) {
            LogUtil.error(e.getMessage());
            LogUtil.getLogger().error(e, e);
        }
    }

    public String getOutputPath() {
        return this.outputPath;
    }

    /**
     * 解析模型处理
     *
     * @param obj 解析Obj
     */
    public void parse(EObject obj) {
    }

    /**
     * 处理结束后再处理
     */
    public void parse() {
    }

    /**
     * do generator
     */
    protected abstract void doGenerate();

    /**
     * 校验模块
     */
    public abstract boolean validateModule();

    /**
     * validate模型
     *
     * @param clazz 校验类
     */
    protected boolean doValidate(Class<?> clazz) {
        ResourceSet resourceSet = ApEntity.getInstance().getResourceSet();
        // Validation runs in development-only mode when either the sticky flag is set or operation
        // equals 2.
        return AnnotationParserUtil.isValid(clazz, resourceSet, isOnlyDevelopment || (operation == ONLY_DEVELOPMENT));
    }

    /**
     * Being an inner class, each listener is bound to the generator that created it.
     */
    class GenListen implements IGenListener {

        @Override
        public void parseEObject(EObject obj) {
            BaseGenerator.this.parse(obj);
        }

        @Override
        public void parseAllEObject() {
            BaseGenerator.this.parse();
        }
    }
}
