/*
 * Decides whether a machine needs rtf_someipd.json and writes it. parse resets the model, sets
 * accessControl when the machine deploys an IAM module instantiation, and only then calls the
 * inherited generateJsonAndCrc; otherwise no file is written.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IamModuleInstantiation;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;

import java.util.List;

public class RtfSomeipdJsonParser extends BaseDataParser
        implements ServiceinstancedeploymentPackage.Literals {
    private final static String FILE_NAME = "rtf_someipd.json";

    private RtfSomeipdJson rtfSomeipdJson;

    /**
     * 构造器
     */
    public RtfSomeipdJsonParser() {
        init();
    }

    private void init() {
        rtfSomeipdJson = new RtfSomeipdJson();
    }

    public void parse(final Machine machine, final String output) {
        // Resetting first keeps a true flag set for an earlier machine from carrying over to this
        // one.
        init();
        setAccessControl(machine, rtfSomeipdJson);
        if (rtfSomeipdJson.accessControl) {
            // 生成rtf_someipd.json文件
            generateJsonAndCrc(rtfSomeipdJson, output + "/" + FILE_NAME);
        }
    }

    /**
     * Stops at the first IamModuleInstantiation; with none, the flag keeps its false default.
     */
    private void setAccessControl(Machine machine, RtfSomeipdJson rtfSomeipdJson) {
        List<AdaptiveModuleInstantiation> modules = machine.getModuleInstantiations();
        for (AdaptiveModuleInstantiation module : modules) {
            if (module instanceof IamModuleInstantiation) {
                rtfSomeipdJson.accessControl = true;
                break;
            }
        }
    }

}
