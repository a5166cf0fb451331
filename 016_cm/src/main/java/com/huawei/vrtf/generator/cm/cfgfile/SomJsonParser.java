/*
 * Writes one som_m.json per machine into a folder named after that machine. For each process of
 * each executable on the machine, it adds an app named machine/executable/process, listing the
 * protocol, service id, instance id and client role of that process's service instances. The
 * machine, executable, process and instance sets all come from CmParser's shared CmInfo. Nothing
 * is produced unless enable(true) has been called first.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;

import com.huawei.vrtf.generator.cm.CmInfo;
import com.huawei.vrtf.generator.cm.CmParser;
import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * som json parser
 */
public class SomJsonParser extends DataParser {
    /**
     * A static switch that starts off and applies to every instance of the parser.
     */
    private static boolean isEnable = false;

    private static final String FILE_NAME = "som_m.json";

    protected SomJson someJson;

    /**
     * Constructor method
     */
    public SomJsonParser() {
        // Gives getSomJson a non-null object even before parse runs.
        init();
    }

    /**
     * return som json object
     *
     * @return SomJson
     */
    public SomJson getSomJson() {
        return someJson;
    }

    /**
     * enable for module generater
     *
     * @param isEnable enable
     */
    public static void enable(boolean isEnable) {
        SomJsonParser.isEnable = isEnable;
    }

    private void init() {
        someJson = new SomJson();
    }

    /**
     * parse
     */
    public void parse() {
        if (!isEnable) {
            return;
        }
        // Covers the case of no machines, where getSomJson then returns a fresh empty object.
        init();
        CmInfo appInfo = CmParser.getCmInfo();
        LinkedHashSet<Machine> machines = appInfo.getMachine();
        for (Machine machine : machines) {
            init();
            LinkedHashSet<Executable> executables = appInfo.getExecutable(machine);
            for (Executable executable : executables) {
                LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> processes =
                        appInfo.getProcess(machine, executable);
                for (autosar40.adaptiveplatform.executionmanifest.Process process : processes) {
                    SomJson.Som.App app = new SomJson.Som.App();
                    // For example, machine "M", executable "E" and process "P" give the app id
                    // "M/E/P".
                    app.appId = machine.getShortName() + "/" + executable.getShortName() + "/" + process.getShortName();
                    app.deployment = new SomJson.Som.App.Deployment();
                    app.deployment.domain = machine.getShortName();

                    LinkedHashSet<AdaptivePlatformServiceInstance> instances =
                            appInfo.getInstance(machine, executable, process);

                    app.services.addAll(parseService(instances));
                    someJson.som.apps.add(app);
                }
            }

            LogUtil.getLogger().debug("====================== In SomJsonParser:"
                    + machine.getShortName() + " ======================");
            // The file is written after each machine; someJson is reset at the start of each machine,
            // so each file holds only the apps of that machine.
            generateJsonAndCrc(someJson, machine.getShortName() + "/" + FILE_NAME);
        }
    }

    private List<SomJson.Som.App.Service> parseService(LinkedHashSet<AdaptivePlatformServiceInstance> instanceSet) {
        ArrayList<SomJson.Som.App.Service> services = new ArrayList<>();
        for (AdaptivePlatformServiceInstance instance : instanceSet) {
            SomJson.Som.App.Service service = new SomJson.Som.App.Service();
            // The four checks are independent, so an instance of none of these types leaves
            // protocol and isClient null, and if more than one matched, the last check would win.
            if (instance instanceof DdsRequiredServiceInstance) {
                service.protocol = "DDS";
                service.isClient = "true";
            }
            if (instance instanceof DdsProvidedServiceInstance) {
                service.protocol = "DDS";
                service.isClient = "false";
            }
            if (instance instanceof RequiredSomeipServiceInstance) {
                service.protocol = "SOMEIP";
                service.isClient = "true";
            }
            if (instance instanceof ProvidedSomeipServiceInstance) {
                service.protocol = "SOMEIP";
                service.isClient = "false";
            }
            service.serviceId = ObjectUtil.getServiceInterfaceId(instance.getServiceInterfaceDeployment()).toString();
            service.instanceId = ObjectUtil.getInstanceIdStr(instance);
            services.add(service);
        }
        return services;
    }
}
