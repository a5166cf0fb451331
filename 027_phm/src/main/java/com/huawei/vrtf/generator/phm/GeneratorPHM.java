/*
 * Turns the platform health management model into a client configuration. parse hands each model
 * object to PhmParser, which fills a shared static PhmInfo, and doGenerate later reads that info.
 * For every contribution-to-machine mapping that has a machine, generateCfgFile picks an instance
 * id and records it under the machine's short name. The id is either an explicit MachineId from
 * the mapping's admin data or the next free automatic number. The mapping's contributions then go
 * to PhmManifestParser, which collects them into one PhmClientJson that genPhmClient receives with
 * the id map. parse must run before doGenerate.
 */
package com.huawei.vrtf.generator.phm;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmContributionToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.generator.phm.cfgfile.PhmClientJson;
import com.huawei.vrtf.generator.phm.cfgfile.PhmManifestParser;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.phm.PhmValidator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * generator
 *
 */
public class GeneratorPHM extends BaseGenerator {
    /**
     * Creating this parser replaces the static PhmInfo that PhmParser shares, so each new
     * generator starts with empty collections.
     */
    private PhmParser parser = new PhmParser();

    /**
     * parse the manifest object.
     *
     * @param obj manifest
     */
    @Override
    public void parse(EObject obj) {
        parser.parseAllEObject(obj);
    }

    @Override
    protected void doGenerate() {
        try {
            LogUtil.getLogger().debug("=== Start to Generate PHM files ===");
            // The canonical path is only logged, but if resolving it throws IOException,
            // generateCfgFile is skipped and the failure is logged.
            String canonicalPath = new File(outputPath).getCanonicalPath();
            LogUtil.getLogger().debug("OutputDir: " + canonicalPath);
            generateCfgFile();
            LogUtil.getLogger().debug("=== Generate PHM files Done ===");
        } catch (IOException e) {
            LogUtil.error("Fali to generate");
            LogUtil.getLogger().error("Fali to generate", e);
        }
    }

    /**
     * Keeps the mappings whose machine is set, in set order; the size of the result decides
     * whether the single-machine id rules apply.
     */
    private List<PhmContributionToMachineMapping> getValidMachine(
            LinkedHashSet<PhmContributionToMachineMapping> contributionToMachineMappings) {
        List<PhmContributionToMachineMapping> result = new ArrayList<>();
        for (PhmContributionToMachineMapping contributionToMachineMapping : contributionToMachineMappings) {
            Machine machine = contributionToMachineMapping.getMachine();
            if (machine != null) {
                result.add(contributionToMachineMapping);
            }
        }

        return result;
    }

    /**
     * generate the .json for phm client.
     *
     */
    private void generateCfgFile() {
        LinkedHashSet<PhmContributionToMachineMapping> contributionToMachineMappings =
                PhmParser.getPhmInfo().getContributionToMachineMapping();
        LinkedHashMap<String, Long> machineToId = new LinkedHashMap<>();
        long machineId = 0;

        PhmClientJson phmClientJson = new PhmClientJson();
        List<PhmContributionToMachineMapping> validMachine = getValidMachine(contributionToMachineMappings);
        long num = validMachine.size();
        // With exactly one valid mapping, the automatic counter starts at that mapping's explicit
        // MachineId or, if there is none, at 0xFFFE. Example: one mapping with no MachineId gets
        // id 65534 in the loop below, and idJudgment stays silent.
        if (num == 1) {
            Long findMachineId = findMachineId(validMachine.get(0));
            if (findMachineId != null) {
                machineId = findMachineId;
            } else {
                machineId = 0xFFFE;
            }
            LogUtil.getLogger().debug("There is only one machine, and machine id is: " + machineId);
        }
        PhmInfo phmInfo = PhmParser.getPhmInfo();
        PhmManifestParser phmJsonParser = new PhmManifestParser();
        for (PhmContributionToMachineMapping contributionToMachineMapping : contributionToMachineMappings) {
            String contributionToMachineMappingShortName = contributionToMachineMapping.getShortName();
            LogUtil.getLogger().debug("parse contributionToMachineMappings :" + contributionToMachineMappingShortName);
            Machine machine = contributionToMachineMapping.getMachine();
            if (machine == null) {
                LogUtil.getLogger().error("contributionToMachineMappings :" + contributionToMachineMappingShortName
                        + "has no machine.");
                continue;
            }
            // Ids are keyed by machine short name, so a second mapping for the same machine reuses
            // the first one's id; its contributions are still parsed below under that id.
            if (machineToId.containsKey(machine.getShortName())) {
                LogUtil.getLogger().warn("contributionToMachineMappings :" + contributionToMachineMappingShortName
                        + "has duplicate machine: " + machine.getShortName());
                phmClientJson.setNowInstanceId(machineToId.get(machine.getShortName()));
                phmJsonParser.removeDuplicateInMap(phmClientJson, phmClientJson.getNowInstanceId());
            } else {
                // An explicit MachineId wins and does not advance the automatic counter; automatic
                // ids skip values already taken by earlier machines.
                Long setId = findMachineId(contributionToMachineMapping);
                if (setId != null) {
                    idJudgment(setId, num, contributionToMachineMappingShortName);
                    phmClientJson.setNowInstanceId(setId);
                    machineToId.put(machine.getShortName(), setId);
                } else {
                    // Example: A has MachineId 1 and B and C have none. A takes 1; B starts at 0
                    // and takes it; the counter moves to 1, which is taken, so C takes 2.
                    while (machineToId.containsValue(machineId)) {
                        ++machineId;
                    }
                    idJudgment(machineId, num, contributionToMachineMappingShortName);
                    phmClientJson.setNowInstanceId(machineId);
                    machineToId.put(machine.getShortName(), machineId);
                    ++machineId;
                }
            }
            EList<PlatformHealthManagementContribution> contributions =
                    contributionToMachineMapping.getPhmContributions();
            // phmClientJson arrives here with nowInstanceId already set to this mapping's id.
            phmJsonParser.parse(contributions, machine, phmInfo, phmClientJson);
        }
        PhmManifestParser phmClientJsonParser = new PhmManifestParser();
        // Runs once after the loop; machineToId is a LinkedHashMap, so ids appear in the order
        // machines were first seen.
        phmClientJsonParser.genPhmClient(machineToId, phmClientJson);
    }

    /**
     * Reads a decimal Long from the first special data entry with gid MachineId and a non-empty
     * value, inside the first admin-data group with gid PHM. Returns null when the admin data,
     * group, contents or entry is absent. It also returns null, after logging, when the value is
     * not a number, so the caller falls back to an automatic id.
     */
    private Long findMachineId(PhmContributionToMachineMapping contributionToMachineMapping) {
        if (contributionToMachineMapping.getAdminData() == null) {
            return null;
        }
        Optional<Sdg> findFirst = contributionToMachineMapping.getAdminData().getSdgs().stream()
                .filter(it -> "PHM".equals(it.getGid())).findFirst();
        if (!findFirst.isPresent()) {
            return null;
        }
        if (findFirst.get().getSdgContentsType() == null) {
            return null;
        }
        Optional<Sd> sdOptional = findFirst.get().getSdgContentsType().getSds().stream()
                .filter(it -> "MachineId".equals(it.getGid()) && !it.getValue().isEmpty()).findFirst();
        if (!sdOptional.isPresent()) {
            return null;
        }
        try {
            return Long.parseLong(sdOptional.get().getValue());
        } catch (NumberFormatException e) {
            LogUtil.getLogger().error("contributionToMachineMappings :" + contributionToMachineMapping.getShortName()
                    + "has invalid machine id: " + sdOptional.get().getValue());
            return null;
        }
    }

    /**
     * Only logs a warning, and the id is still used. The check is skipped when there is exactly
     * one valid mapping, the case where 0xFFFE is the default.
     */
    private void idJudgment(long machineId, long num, String contributionToMachineMappingShortName) {
        if (machineId > 0xFFFD && num != 1) {
            LogUtil.getLogger().warn("contributionToMachineMappings :" + contributionToMachineMappingShortName
                    + "has invalid instance id: " + machineId);
        }
    }

    /**
     * validate.
     *
     * @return true if validate success, else return false.
     */
    @Override
    public boolean validateModule() {
        return doValidate(PhmValidator.class);
    }
}
