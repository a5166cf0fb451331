/*
 * Log-module generator built on AcceleoGenerator. A caller creates it from either a model URI or
 * an already loaded EObject, together with an output folder and arguments. The two overrides
 * report the fixed module path and the single template name held in its constants.
 */
package com.huawei.mdc.generator.code.log;

import com.huawei.mdc.generator.code.AcceleoGenerator;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * 生成log模块的对外接口
 */
public class GenerateLog extends AcceleoGenerator {

    /**
     * log模板名称
     */
    public static final String MODULE_FILE_NAME = "/com/huawei/mdc/generator/code/log/generateLog";

    /**
     * 模板中需要访问的tag
     */
    public static final String[] TEMPLATE_NAMES = { "generateLog" };

    /**
     * 默认构造函数
     */
    public GenerateLog() {
        // Unlike the other two constructors, this one does not call initialize, so no model,
        // output folder or arguments are set here.
        super();
    }
    
    /**
     * 构建一个 GenerateLog <br />
     */
    public GenerateLog(URI modelURI, File targetFolder, List<? extends Object> arguments) throws IOException {
        initialize(modelURI, targetFolder, arguments);
    }

    /**
     * 构建一个 GenerateLog <br />
     */
    public GenerateLog(EObject model, File targetFolder, List<? extends Object> arguments) throws IOException {
        initialize(model, targetFolder, arguments);
    }

    /**
     * 返回模板名称
     * @return 模板名称
     */
    @Override
    public String getModuleName() {
        return MODULE_FILE_NAME;
    }

    /**
     * 返回模板中需要访问的tag
     * @return 模板中需要访问的tag
     */
    @Override
    public String[] getTemplateNames() {
        return TEMPLATE_NAMES;
    }
}
