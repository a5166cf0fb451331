/*
 * Drives communication-management generation on top of BaseGenerator. parse() has CmParser fill
 * its static CmInfo, and the config path reads that CmInfo through CmParser.getCmInfo().
 * doGenerate writes config files, code files or both according to operation, then a serialization
 * file if the project asks for one. Config generation walks each machine, then each executable,
 * then each process, builds an output path, and runs a fixed series of per-process file parsers.
 * Along the way it groups SOME/IP instances by communication connector, so that one someipd config
 * is written per connector for each machine.
 */
package com.huawei.vrtf.generator.cm;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.cm.cfgfile.CertQosXmlParser;
import com.huawei.vrtf.generator.cm.cfgfile.DdsJsonParser;
import com.huawei.vrtf.generator.cm.cfgfile.DdsXmlParser;
import com.huawei.vrtf.generator.cm.cfgfile.E2eJsonParser;
import com.huawei.vrtf.generator.cm.cfgfile.NetworkBindingParser;
import com.huawei.vrtf.generator.cm.cfgfile.ProlocJsonParser;
import com.huawei.vrtf.generator.cm.cfgfile.RtfSomeipdJsonParser;
import com.huawei.vrtf.generator.cm.cfgfile.SecureComPropsParser;
import com.huawei.vrtf.generator.cm.cfgfile.SerializeJsonParser;
import com.huawei.vrtf.generator.cm.cfgfile.SomJsonParser;
import com.huawei.vrtf.generator.cm.cfgfile.SomeipCmJsonParser;
import com.huawei.vrtf.generator.cm.cfgfile.SomeipCmS2sJsonParser;
import com.huawei.vrtf.generator.cm.cfgfile.SomeipJsonParser;
import com.huawei.vrtf.generator.cm.cfgfile.SomeipdJsonParser;
import com.huawei.vrtf.generator.cm.main.Generate;
import com.huawei.vrtf.generator.cm.main.GenerateSeparate;
import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.generator.engine.CodeGenEngine;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.cm.CmValidator;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * 模块的主要代码
 * 解析模块数据
 * 调用规则生成对应文件
 * 1、get instance
 * 2、get cfg
 */
public class GeneratorCM extends BaseGenerator {
    /**
     * Constructing this field resets CmParser's static CmInfo.
     */
    private CmParser parser = new CmParser();

    /**
     * Bit 1 takes precedence over bit 2: operation 3 writes only config files, 2 writes only code,
     * and 0 writes both. Serialization runs whatever the operation is. If an IOException is
     * thrown, for example by getCanonicalPath or by code generation, it is logged and
     * serialization is skipped.
     */
    @Override
    protected void doGenerate() {
        try {
            LogUtil.getLogger().debug("=== Start to Generate CM files ===");
            LogUtil.getLogger().debug("OutputDir: " + (new File(outputPath)).getCanonicalPath());
            // bit 1: config files only, bit 2: code only, otherwise both
            if ((operation & 1) != 0) {
                generateCfgFile();
            } else if ((operation & 2) != 0) {
                generateCodeFile();
            } else {
                generateCfgFile();
                generateCodeFile();
            }
            generateSerialization();
            LogUtil.getLogger().debug("=== Generate CM files Done ===");
        } catch (IOException e) {
            LogUtil.error("Fail to generate");
            LogUtil.getLogger().error("Fail to generate", e);
        }
    }

    private void generateSerialization() {
        // Controlled by a project-wide ProjectInfo flag rather than by operation.
        if (ProjectInfo.isGenerateSerializationFile()) {
            SerializeJsonParser serializeJsonParser = new SerializeJsonParser();
            serializeJsonParser.parse();
        }
    }

    @Override
    public void parse() {
        this.parser.parseAllEObject();
    }

    public void generateCodeFile() throws IOException {
        // This local variable shadows the inherited outputPath, so code goes to ProjectInfo's code
        // path and not to the directory logged in doGenerate.
        String outputPath = ProjectInfo.getOutputCodePath();
        // GenerateSeparate and Generate are run with the same engine, model and path; only the
        // generator type depends on the flag.
        if (ProjectInfo.isSeparateEnable()) {
            GenerateSeparate generator = new GenerateSeparate();
            CodeGenEngine.doGenerate(generator, ApEntity.getInstance().getModel(), outputPath);
        } else {
            Generate generator = new Generate();
            CodeGenEngine.doGenerate(generator, ApEntity.getInstance().getModel(), outputPath);
        }
    }

    private void generateCfgFile() {
        // 整理machine下配置文件出象
        CmInfo appInfo = CmParser.getCmInfo();
        LinkedHashSet<Machine> machines = appInfo.getMachine();

        SomJsonParser somJsonParser = new SomJsonParser();
        LinkedHashSet<String> outputSet = new LinkedHashSet<>();
        for (Machine machine : machines) {
            // Created anew for each machine, so SOME/IP instances are grouped by connector only
            // within a single machine.
            LinkedHashMap<CommunicationConnector, SomeipdResource> resourceMap = new LinkedHashMap<>();
            LinkedHashSet<Executable> executables = appInfo.getExecutable(machine);
            for (Executable executable : executables) {
                LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> processes =
                        appInfo.getProcess(machine, executable);
                for (autosar40.adaptiveplatform.executionmanifest.Process process : processes) {
                    // For example, machine M1, executable E1 and process P1 give the relative
                    // output "M1/E1/P1".
                    String output = machine.getShortName()
                            + "/" + executable.getShortName()
                            + "/" + process.getShortName();
                    LogUtil.getLogger().debug("generateCfgFile: " + EmfUtil.getARPackagePath(machine) + " "
                            + EmfUtil.getARPackagePath(executable) + " " + EmfUtil.getARPackagePath(process));
                    outputSet.add(output);
                    LinkedHashSet<AdaptivePlatformServiceInstance> instances = appInfo.getInstance(machine,
                            executable,
                            process);
                    parse(instances, machine, process, output, resourceMap);
                }
            }
            // Runs once all processes of the machine have added to resourceMap. The same
            // SomJsonParser is reused for every machine, while a fresh RtfSomeipdJsonParser is
            // made for each one.
            generateSomeipdCfgFile(resourceMap);
            somJsonParser.parse();
            RtfSomeipdJsonParser rtfSomeipdJsonParser = new RtfSomeipdJsonParser();
            rtfSomeipdJsonParser.parse(machine, machine.getShortName());
        }
    }

    /**
     * Runs the per-process config parsers in sequence, each writing under the given output path. A
     * process with no service instances returns at once and gets none of these files or someipd
     * resources.
     */
    private void parse(LinkedHashSet<AdaptivePlatformServiceInstance> instances,
                       Machine machine,
                       autosar40.adaptiveplatform.executionmanifest.Process process,
                       String output, LinkedHashMap<CommunicationConnector, SomeipdResource> resourceMap) {
        if (instances.isEmpty()) {
            return;
        }
        CertQosXmlParser certQosXmlParser = new CertQosXmlParser();
        certQosXmlParser.parse(instances, machine, process, output);

        E2eJsonParser e2eJsonParser = new E2eJsonParser();
        e2eJsonParser.parse(instances, output);

        DdsXmlParser ddsXmlParser = new DdsXmlParser();
        ddsXmlParser.parse(output);

        DdsJsonParser ddsJsonParser = new DdsJsonParser();
        // The output path is passed for both of the first two arguments.
        ddsJsonParser.parse(output, output, instances, machine, process);

        SomeipCmJsonParser someipCmJsonParser = new SomeipCmJsonParser();
        someipCmJsonParser.parse(machine, process, instances, output);

        SomeipJsonParser someipJsonParser = new SomeipJsonParser();
        someipJsonParser.parse(machine, process, instances, output);

        NetworkBindingParser networkBindingParser = new NetworkBindingParser();
        networkBindingParser.parse(instances, machine, process, output);

        ProlocJsonParser prolocJsonParser = new ProlocJsonParser();
        prolocJsonParser.parse(machine, process, output);

        // Adds to the machine-wide resourceMap that generateSomeipdCfgFile consumes after the last
        // process of the machine.
        parseSomeipdResource(instances, machine, process, resourceMap);

        // parse someipcm s2s
        SomeipCmS2sJsonParser s2sJsonParser = new SomeipCmS2sJsonParser(CmParser.getCmInfo().getAllIPduMappings());
        s2sJsonParser.parse(instances, CmParser.getCmInfo().getInstanceToISignalMappings(), output);

        // secure com
        SecureComPropsParser secureComPropsParser = new SecureComPropsParser();
        secureComPropsParser.parse(CmParser.getCmInfo().getSecureComPropsSets(),
                CmParser.getCmInfo().getSecuredIPdus(), output);
    }

    /**
     * Only required or provided SOME/IP instances are grouped, keyed by the connector that CmInfo
     * reports for the machine, instance and process. The first instance on a connector creates the
     * resource and fixes its process; later ones only extend instances and processToInstances.
     * Example: A in P1 and B in P2 on connector C give instances {A, B}, process P1 and
     * processToInstances {P1: {A}, P2: {B}}. A null connector is a valid LinkedHashMap key, so
     * such instances are grouped together as well.
     */
    private void parseSomeipdResource(LinkedHashSet<AdaptivePlatformServiceInstance> instances,
                                      Machine machine,
                                      autosar40.adaptiveplatform.executionmanifest.Process process,
                                      LinkedHashMap<CommunicationConnector, SomeipdResource> resourceMap) {
        for (AdaptivePlatformServiceInstance instance : instances) {
            if (!(instance instanceof RequiredSomeipServiceInstance)
                    && !(instance instanceof ProvidedSomeipServiceInstance)) {
                continue;
            }
            CommunicationConnector connector = CmParser.getCmInfo()
                    .getConnector(machine, instance, process);
            if (!resourceMap.containsKey(connector)) {
                LinkedHashSet<AdaptivePlatformServiceInstance> instanceSet = new LinkedHashSet<>();
                instanceSet.add(instance);
                SomeipdResource resource =
                        new SomeipdResource(machine, instanceSet, process);
                resource.processToInstances.computeIfAbsent(process, pro -> new LinkedHashSet<>()).add(instance);
                resourceMap.put(connector, resource);
            } else {
                resourceMap.get(connector).instances.add(instance);
                resourceMap.get(connector).processToInstances.computeIfAbsent(process,
                        pro -> new LinkedHashSet<>()).add(instance);
            }
        }
    }

    /**
     * Produces one someipd parse per connector resource, using the machine short name as the
     * output name.
     */
    private void generateSomeipdCfgFile(LinkedHashMap<CommunicationConnector, SomeipdResource> resourceMap) {
        SomeipdJsonParser someipdJsonParser = new SomeipdJsonParser();
        for (SomeipdResource resource : resourceMap.values()) {
            someipdJsonParser.parse(resource.machine, resource.process, resource.instances,
                    resource.machine.getShortName(), resource.processToInstances);
        }
    }

    /**
     * Mutable holder for one connector's machine, its first process, all its SOME/IP instances and
     * their split per process. processToInstances is a HashMap, so its iteration order does not
     * follow insertion.
     */
    private static class SomeipdResource {
        Machine machine;
        LinkedHashSet<AdaptivePlatformServiceInstance> instances;
        autosar40.adaptiveplatform.executionmanifest.Process process;
        Map<autosar40.adaptiveplatform.executionmanifest.Process, LinkedHashSet<AdaptivePlatformServiceInstance>>
                processToInstances = new HashMap<>();

        SomeipdResource(Machine machine, LinkedHashSet<AdaptivePlatformServiceInstance> instances,
                        autosar40.adaptiveplatform.executionmanifest.Process process) {
            this.machine = machine;
            this.instances = instances;
            this.process = process;
        }

    }

    /**
     * Validation is delegated to the base class's doValidate, which is given CmValidator as the
     * validator type.
     */
    @Override
    public boolean validateModule() {
        return doValidate(CmValidator.class);
    }
}
