package com.huawei.vrtf.generator.iam;

import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.generator.iam.maintenance.genhxmltosipcjson.GenHxml2SIPCJson;
import com.huawei.vrtf.util.LogUtil;

import java.util.List;

public class GeneratorSIPC extends BaseGenerator {
    public void doGenerate(List<String> arxmlPaths, String outputDir) {
        try {
            // Any exception from the generation is logged and swallowed, so the caller never sees
            // a failure.
            GenHxml2SIPCJson.generateByHxml(arxmlPaths, outputDir);
        } catch (Exception e) {
            LogUtil.getLogger().error("Fail to generate", e);
        }
    }

    @Override
    protected void doGenerate() {
        // do nothing
    }

    @Override
    public boolean validateModule() {
        // Always false, so this generator never runs module validation.
        return false;
    }
}
