/*
 * Exposes code generation as static entry points that hand each request to another component:
 * Acceleo-based generation from ARXML paths or a loaded model goes to CodeGenEngine, module-keyed
 * generation goes to the BaseGenerator that InnerGenerator returns, and core type output goes to a
 * fresh GeneratorCoreType. The remaining methods only forward to static members of other classes
 * to toggle validation, log listeners, CRC type and project options. None of these options is
 * passed to the generate methods, so any effect they have on generation goes through those other
 * classes.
 */
package com.huawei.vrtf.generator.api;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.crc.CRCGenerator;
import com.huawei.vrtf.generator.coretype.GeneratorCoreType;
import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.generator.engine.CodeGenEngine;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.generator.inner.api.GeneratorModuleInfo;
import com.huawei.vrtf.generator.inner.api.InnerGenerator;
import com.huawei.vrtf.generator.inner.api.ModuleInfo;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.RtfException;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;
import com.huawei.vrtf.validation.validator.Validator;

import gautosar.ggenericstructure.ginfrastructure.GAUTOSAR;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.acceleo.engine.service.AbstractAcceleoGenerator;

/**
 * This class provide simple API
 */
public final class Generator {
    /**
     * The private constructor blocks instantiation, so every member here is used statically.
     */
    private Generator() {
    }

    /**
     * generate code from arxml file list
     *
     * @param gen generator
     * @param arxmlList arxmlList
     * @param outputPath outputPath
     * @throws IOException IOException
     * @throws RtfException RtfException
     */
    public static void doGenerate(AbstractAcceleoGenerator gen, List<String> arxmlList, String outputPath)
            throws IOException, RtfException {
        // ARXML paths are passed through unchanged, and any IOException or RtfException from the
        // engine reaches the caller.
        CodeGenEngine.doGenerate(gen, arxmlList, outputPath);
    }

    /**
     * generate code from model
     *
     * @param gen generator
     * @param model model
     * @param outputPath outputPath
     * @throws IOException IOException
     */
    public static void doGenerate(AbstractAcceleoGenerator gen, GAUTOSAR model, String outputPath) throws IOException {
        // Same as the path-based overload, but with a model the caller has already loaded, so only
        // IOException can escape.
        CodeGenEngine.doGenerate(gen, model, outputPath);
    }

    /**
     * get all enabled module
     *
     * @return Map Module Name to ModuleInfo
     */
    public static Map<String, ModuleInfo> getModuleMap() {
        return GeneratorModuleInfo.getAllEnableModuleWithShortName();
    }

    /**
     * get all enabled module for access
     *
     * @return Map Module Name to ModuleInfo
     */
    public static Map<String, ModuleInfo> getModuleMapForAccess() {
        return GeneratorModuleInfo.getAllEnableModuleWithShortNameForAccess();
    }

    /**
     * Resolves the generator for moduleKey at each call and runs it with the paths as given.
     */
    public static void generate(String moduleKey, List<String> arxmlList, String outputPath) throws RtfException {
        BaseGenerator gen = InnerGenerator.getGenerator(moduleKey);
        gen.doGenerate(arxmlList, outputPath);
    }

    /**
     * generate with operation.
     *
     * @param moduleKey module
     * @param arxmlList arxmlList
     * @param outputPath outputPath
     * @param operation operation
     * @throws RtfException RtfException
     */
    public static void generate(String moduleKey, List<String> arxmlList, String outputPath, int operation) throws RtfException {
        // The operation value is not checked here and goes straight to the module generator.
        BaseGenerator gen = InnerGenerator.getGenerator(moduleKey);
        gen.doGenerate(arxmlList, outputPath, operation);
    }

    /**
     * A new GeneratorCoreType is created for every call, so nothing carries over between calls
     * here.
     */
    public static void generateCoretype(Set<StdCppImplementationDataType> dts, String outputPath) {
        GeneratorCoreType generatorCoretype = new GeneratorCoreType();
        generatorCoretype.doGenerate(dts, outputPath);
    }

    /**
     * Reads the model held by the ApEntity singleton instead of taking it as an argument.
     */
    public static GAUTOSAR getModel() {
        return ApEntity.getInstance().getModel();
    }

    /**
     * skipWarn goes straight to Validator.
     */
    public static void enableValidation(boolean skipWarn) {
        Validator.enableValidation(skipWarn);
    }

    public static void disableValidation() {
        Validator.disableValidation();
    }

    /**
     * Calls LogUtil's addListener, which is a separate method from the register used below.
     */
    public static void addListener(IGeneratorLogListener l) {
        LogUtil.getInstance().addListener(l);
    }


    public static void registerListener(IGeneratorLogListener l) {
        LogUtil.getInstance().register(l);
    }

    public static void unregisterListener(IGeneratorLogListener l) {
        LogUtil.getInstance().unregister(l);
    }

    /**
     * The CRC type is set on CRCGenerator's static method, not on any generator object.
     */
    public static void setCRC(CRCGenerator.Type type) {
        CRCGenerator.setCRCType(type);
    }

    /**
     * Each enable flag below is written through a static ProjectInfo setter.
     */
    public static void enableCustomizedQos(boolean enable) {
        ProjectInfo.setCustomizedQosEnable(enable);
    }

    public static void enableSeparate(boolean enable) {
        ProjectInfo.setSeparateEnable(enable);
    }

    public static void enableSerialization(boolean enable) {
        ProjectInfo.setGenerateSerialization(enable);
    }
}
