/*
 * Gathers IAM model data through IamParser and writes one IAM configuration per mapped process.
 * Model elements are first fed one at a time through parse(EObject), which keeps only the grants;
 * parse() then resolves machine mappings, grant groups and service instances into the shared
 * static IamInfo, and doGenerate must run after both. For each machine, executable and process
 * whose design owns grants, it fills JSON lists for that process plus every Someipd process on the
 * same machine and writes them under machine/executable/process. When DFX is selected it also
 * writes an RTF file built from the service instances. Someipd processes get no file of their own.
 */
package com.huawei.vrtf.generator.iam;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.Grant;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.generator.iam.cfgfile.IamJson;
import com.huawei.vrtf.generator.iam.cfgfile.IamJsonParser;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.iam.IamValidator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * IAMGenerator
 */
public class GeneratorIAM extends BaseGenerator {
    /**
     * Building this parser replaces IamParser's static IamInfo, so every new GeneratorIAM starts
     * from empty data; generateCfgFile reads that static instance rather than going through this
     * field.
     */
    private IamParser parser = new IamParser();

    /**
     * parse iam info
     *
     * @param eObj element
     */
    public void parse(EObject eObj) {
        // Call this for every model element before parse(), because parse() groups only the grants
        // collected here by their process design.
        parser.parseAllEObject(eObj);
    }

    /**
     * parse iam info
     */
    public void parse() {
        parser.parseAllEObject();
    }

    @Override
    protected void doGenerate() {
        try {
            LogUtil.getLogger().debug("=== Start to Generate IAM files ===");
            // getCanonicalPath is a source of the IOException caught below; failures are logged
            // rather than rethrown.
            LogUtil.getLogger().debug("OutputDir: " + new File(outputPath).getCanonicalPath());
            generateCfgFile();
            LogUtil.getLogger().debug("=== Generate IAM files Done ===");
        } catch (IOException e) {
            LogUtil.error("Fail to generate");
            LogUtil.getLogger().error("Fail to generate", e);
        }
    }

    @Override
    public boolean validateModule() {
        // Validation is delegated to the framework's doValidate with IamValidator.
        return doValidate(IamValidator.class);
    }

    /**
     * generate IAM config file
     */
    private void generateCfgFile() {
        IamJsonParser iamJsonParser = new IamJsonParser();
        IamInfo appInfo = IamParser.getIamInfo();
        LinkedHashSet<Machine> machines = appInfo.getMachineSet();
        LinkedHashMap<ProcessDesign, LinkedHashSet<Grant>> processDesignToGrant = appInfo.getProcessToGrantMap();
        LinkedHashSet<AdaptivePlatformServiceInstance> serviceInstances = appInfo.getServiceInstances();
        // Machines are visited in first-mapped order; the Someipd process list is computed once
        // per machine and reused for every process on it.
        for (Machine machine : machines) {
            // 遍历 Machine 下所有 SomeipD Process
            List<autosar40.adaptiveplatform.executionmanifest.Process> someipdProcesses =
                    getSomeipdProcess(machine, appInfo);
            LinkedHashSet<Executable> eles = appInfo.getExecutable(machine);
            for (Executable executable : eles) {
                LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> processes =
                        appInfo.getProcess(machine, executable);
                for (autosar40.adaptiveplatform.executionmanifest.Process process : processes) {
                    // Relative output location, for example machine M1, executable E1 and process
                    // P1 give "M1/E1/P1".
                    String output =
                            machine.getShortName() + "/" + executable.getShortName() + "/" + process.getShortName();
                    LogUtil.getLogger()
                            .debug("generateCfgFile: "
                                    + EmfUtil.getARPackagePath(machine) + " "
                                    + EmfUtil.getARPackagePath(executable) + " "
                                    + EmfUtil.getARPackagePath(process));
                    ProcessDesign pd = process.getDesign();
                    boolean isSomeipdProcess = isSomeipdProcess(process);
                    // A process whose design has no grant entry produces no IAM or RTF output at
                    // all.
                    if (processDesignToGrant.containsKey(pd)) {
                        Set<Grant> machineGrants = new LinkedHashSet<>();
                        // Keeps only the design's grants that also appear in any machine's IAM
                        // module instantiation; machine grants are pooled across all machines, so
                        // for design grants {g1, g2} and pooled grants {g2, g3} the result is
                        // {g2}.
                        machineGrants.addAll(processDesignToGrant.get(pd)
                                .stream()
                                .filter(grant -> appInfo.getMachineGrants().contains(grant))
                                .collect(Collectors.toList()));
                        // 对于SomeipD Process, 如果原始Machine中存在权限, 会在SomeipD信息中体现, 所以跳过重复生成
                        if (isSomeipdProcess) {
                            continue;
                        }
                        List<IamJson> aosJson = new ArrayList<>();
                        // 生成本process的iam
                        List<IamJson> oemJson = new ArrayList<>();
                        // The false flag marks this as the ordinary process; aosJson and oemJson
                        // are filled in place and then shared with the Someipd passes, so one
                        // output holds both.
                        iamJsonParser.parse(process, machineGrants, false, aosJson, oemJson);
                        // 生成SomeipD Process的iam
                        for (autosar40.adaptiveplatform.executionmanifest.Process someipdProcess :
                                someipdProcesses) {
                            // Each Someipd process on this machine is parsed with the current
                            // process's filtered grants and the true flag, appending to the same
                            // lists.
                            iamJsonParser.parse(someipdProcess, machineGrants, true, aosJson, oemJson);
                        }
                        // Written only after all Someipd passes, so the file includes their
                        // entries.
                        iamJsonParser.generateJson(aosJson, oemJson, output);
                        // 生成rtf配置文件
                        if (ProjectInfo.isSelectDFX()) {
                            List<IamJson> aosRtfJson = new ArrayList<>();
                            // The ordinary pass receives the full service-instance set and an
                            // empty name.
                            iamJsonParser.parse(serviceInstances, false, aosRtfJson, "");
                            // 生成SomeipD Process的rtf配置信息
                            for (autosar40.adaptiveplatform.executionmanifest.Process someipdProcess
                                    : someipdProcesses) {
                                String serviceInstanceName = someipdProcess.getShortName();
                                // Each Someipd pass uses the process short name as the name
                                // argument and appends to the same RTF list.
                                iamJsonParser.parse(serviceInstances, true, aosRtfJson, serviceInstanceName);
                            }
                            iamJsonParser.generateRtfJson(aosRtfJson, output);
                        }
                    }
                }
            }
        }
    }

    /**
     * 通过machine获取对应SomeipDProcess
     *
     * @param machie  Machine
     * @param appInfo IamInfo
     */
    private List<autosar40.adaptiveplatform.executionmanifest.Process> getSomeipdProcess(Machine machie,
                                                                                         IamInfo appInfo) {
        // Stays empty when the machine has no entry in the machine-to-process map.
        List<autosar40.adaptiveplatform.executionmanifest.Process> someipdProcesses = new ArrayList<>();
        LinkedHashMap<Machine, LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process>> machieToProessMap =
                appInfo.getMachieToProessMap();
        // This map also holds processes that lack an executable, because IamParser records the
        // machine link before checking the executable.
        if (machieToProessMap.containsKey(machie)) {
            LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> process =
                    machieToProessMap.get(machie);
            someipdProcesses = process.stream()
                    .filter(obj -> isSomeipdProcess(obj))
                    .collect(Collectors.toList());
        }
        return someipdProcesses;
    }

    private boolean isSomeipdProcess(autosar40.adaptiveplatform.executionmanifest.Process process) {
        // A process counts as Someipd only if its AdminData holds an Sdg whose gid equals "Someipd
        // Process" exactly; missing AdminData gives false.
        AdminData adminData = process.getAdminData();
        if (adminData == null) {
            return false;
        }
        EList<Sdg> sdgs = adminData.getSdgs();
        Optional<Sdg> findFirst =
                sdgs.stream().filter(sdg -> "Someipd Process".equals(sdg.getGid())).findFirst();
        return findFirst.isPresent();
    }
}
