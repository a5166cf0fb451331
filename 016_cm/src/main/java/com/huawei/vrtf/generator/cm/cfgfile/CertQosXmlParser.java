package com.huawei.vrtf.generator.cm.cfgfile;

import com.huawei.vrtf.generator.engine.parser.DataParser;

public class CertQosXmlParser extends DataParser {
    public void parse(java.util.LinkedHashSet<autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance> instances, autosar40.adaptiveplatform.machinemanifest.Machine machine, autosar40.adaptiveplatform.executionmanifest.Process process, String output) {}
    public static String parseHash(String origin) { return origin; }
}
