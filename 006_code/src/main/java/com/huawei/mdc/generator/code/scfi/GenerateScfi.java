/*
 * Scfi-module generator built on AcceleoGenerator. It is created from a model URI or a loaded
 * EObject with an output folder and arguments. Through its overrides it reports one fixed module
 * path and the single template name generateScfi.
 */
package com.huawei.mdc.generator.code.scfi;

import com.huawei.mdc.generator.code.AcceleoGenerator;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * 生成scfi模块的对外接口
 */
public class GenerateScfi extends AcceleoGenerator {

    /**
     * scfi模板名称
     */
    public static final String MODULE_FILE_NAME = "/com/huawei/mdc/generator/code/scfi/generateScfi";

    /**
     * 模板中需要访问的tag
     */
    public static final String[] TEMPLATE_NAMES = { "generateScfi" };

    /**
     * 默认构造函数
     */
    public GenerateScfi() {
        // Skips initialize, so this constructor sets no model, output folder or arguments.
        super();
    }
    
    /**
     * 构建一个 GenerateScfi <br />
     */
    public GenerateScfi(URI modelURI, File targetFolder, List<? extends Object> arguments) throws IOException {
        // Passes its inputs straight to initialize; an IOException raised there propagates out of
        // the constructor.
        initialize(modelURI, targetFolder, arguments);
    }
    
    /**
     * 构建一个 GenerateScfi <br />
     */
    public GenerateScfi(EObject model, File targetFolder, List<? extends Object> arguments) throws IOException {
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
