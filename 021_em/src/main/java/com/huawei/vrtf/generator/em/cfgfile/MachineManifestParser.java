/*
 * Turns one AUTOSAR Machine model into a machine manifest and writes it out as "<machine short
 * name>/machine_manifest.json" through generateJsonAndCrc, which is inherited from DataParser.
 * parse resets the shared machineManifest field and then runs the section readers in a fixed
 * order. Each reader appends to its own list on that manifest, and it logs entries it cannot use
 * rather than failing on them. The resource-group, blkio-group and IAM readers each walk the
 * machine's module instantiations separately. The id counter belongs to the parser instance and is
 * never reset, so machines parsed by the same parser get successive communication ids.
 */
package com.huawei.vrtf.generator.em.cfgfile;

import autosar40.adaptiveplatform.machinemanifest.EnterExitTimeout;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.Processor;
import autosar40.adaptiveplatform.machinemanifest.ProcessorCore;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.OsModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.ResourceGroup;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IamModuleInstantiation;
import autosar40.commonstructure.modedeclaration.ModeDeclaration;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;
import autosar40.commonstructure.modedeclaration.ModeTransition;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue.TagWithOptionalValue;

import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.EList;

public class MachineManifestParser extends DataParser {
    /**
     * Joined after the machine short name and a slash, so a machine named "M1" is written to
     * "M1/machine_manifest.json".
     */
    private static final String FILE_NAME = "machine_manifest.json";
    /**
     * 递增的通信Id计数
     */
    long id ;

    /**
     * Collects the sections of the machine being parsed; init replaces it at the start of each
     * parse, so it only ever holds one machine's data.
     */
    private MachineManifest machineManifest;

    public MachineManifestParser() {
        // Makes the field non-null from construction, even though parse replaces it again before
        // use.
        init();
    }

    private void init() {
        this.machineManifest = new MachineManifest();
    }

    /**
     * Parse machine.
     *
     * @param machine the Machine
     */
    public void parse(final Machine machine) {
        // Without this reset, lists filled for an earlier machine would be written again into this
        // machine's file; the id counter is not touched, so numbering continues across machines.
        init();
        parseId(machine);
        parseTimeOut(machine);
        parseEnvironment(machine);
        parseProcessCoreId(machine);
        parseFunctionGroup(machine);
        parseResourceGroup(machine);
        parseBlkioGroup(machine);
        parseIamInstiation(machine);
        // create() builds the key-value tree from every list filled above, so it must run after
        // all the readers.
        generateJsonAndCrc(machineManifest.create(), machine.getShortName() + "/" + FILE_NAME);
    }

    /**
     * 为machine分配递增的通信Id
     *
     * @param machine the Machine
     */
    private void parseId(Machine machine) {
        // Post-increment hands out the counter value before adding one. A long field starts at 0,
        // so with a fresh parser the first machine gets 0 and the second gets 1.
        machineManifest.emCommunicationId = id++;
    }

    /**
     * 读取machine下defaultTimeOut的设定
     *
     * @param machine the Machine
     */
    private void parseTimeOut(Machine machine) {
        EnterExitTimeout enterExitTimeout = machine.getDefaultApplicationTimeout();
        // Both timeouts default to 1.0 and are overwritten only by values the model marks as set;
        // for example, a timeout with only enter 2.5 set yields enter 2.5 and exit 1.0.
        Double enterTimeout = 1.0;
        Double exitTimeout = 1.0;
        if (machine.getDefaultApplicationTimeout() != null) {
            if (enterExitTimeout.isSetEnterTimeoutValue()) {
                enterTimeout = enterExitTimeout.getEnterTimeoutValue();
            }
            if (enterExitTimeout.isSetExitTimeoutValue()) {
                exitTimeout = enterExitTimeout.getExitTimeoutValue();
            }
        } else {
            LogUtil.getLogger().debug("There is no default timeout para in machine config");
        }

        // Both entries are always added, enter before exit, so the manifest gets two timeout
        // entries whether or not the machine configures any.
        MachineManifest.TimeOut enterTimeOut = new MachineManifest.TimeOut("enter_timeout_s", enterTimeout);
        MachineManifest.TimeOut exitTimeOut = new MachineManifest.TimeOut("exit_timeout_s", exitTimeout);
        machineManifest.defaultApplicationTimeouts.add(enterTimeOut);
        machineManifest.defaultApplicationTimeouts.add(exitTimeOut);
    }

    /**
     * Builds one string per environment variable. Entries with an empty key are dropped, and a key
     * with an empty value is written alone. Otherwise key and value are joined with "=", so key
     * PATH with value /bin gives "PATH=/bin".
     */
    private void parseEnvironment(Machine machine) {
        EList<TagWithOptionalValue> environmentVariables =  machine.getEnvironmentVariables();
        for (TagWithOptionalValue environmentVariable : environmentVariables) {
            if (!environmentVariable.getKey().isEmpty()) {
                String environmentPath = environmentVariable.getKey();
                if (!environmentVariable.getValue().isEmpty()) {
                    environmentPath = environmentVariable.getKey() + "=" + environmentVariable.getValue();
                }
                machineManifest.environments.add(environmentPath);
            }
        }
    }

    /**
     * Records each core as "processor.core" with its id; for example, core C1 of processor CPU0
     * becomes "CPU0.C1". A processor with an empty short name is skipped together with all its
     * cores, while a core with an empty name is skipped alone.
     */
    private void parseProcessCoreId(Machine machine) {
        EList<Processor> processors = machine.getProcessors();
        for (Processor singleProcessor : processors) {
            if (singleProcessor.getShortName().isEmpty()) {
                LogUtil.getLogger().warn("Processor's shortname is null in machine config.");
                continue;
            }
            String processorName = singleProcessor.getShortName();
            EList<ProcessorCore> processorCores = singleProcessor.getCores();
            for (ProcessorCore singleCore : processorCores) {
                if (singleCore.getShortName().isEmpty()) {
                    LogUtil.getLogger().warn("ProcessorCore's shortname is null in machine config.");
                    continue;
                }
                String coreName = singleCore.getShortName();
                coreName = processorName  + "." + coreName;
                // An unset core id is written as 0, so it cannot be told apart from a core
                // explicitly configured with id 0.
                Long coreId = 0L;
                if (singleCore.isSetCoreId()) {
                    coreId = singleCore.getCoreId();
                }
                MachineManifest.ProcessorCore singleProcessorCore = new MachineManifest.ProcessorCore(coreName, coreId);
                machineManifest.processorCores.add(singleProcessorCore);
            }
        }
    }

    /**
     * Expects functionGroup.getType() to be non-null, which parseFunctionGroup checks before
     * calling. Each transition that names both an exited and an entered mode becomes a TransStates
     * named after the transition, holding the exited state first and the entered state second.
     * Transitions missing either mode are logged and skipped.
     */
    private void parseFunctionGroupTranstates(ModeDeclarationGroupPrototype functionGroup,
                                              MachineManifest.FunctionGroup groupInfo) {
        EList<ModeTransition> modeTransitions = functionGroup.getType().getModeTransitions();
        for (ModeTransition groupTransState : modeTransitions) {
            if (groupTransState.getEnteredMode() == null || groupTransState.getExitedMode() == null) {
                LogUtil.getLogger().warn("GetEnteredMode or GetExitedMode is null in machine config. "
                    + "The groupname is " + functionGroup.getShortName());
                continue;
            }
            String stateName = groupTransState.getExitedMode().getShortName();
            MachineManifest.SingleTransStates exitedState = new MachineManifest
                .SingleTransStates("exited_state", stateName);
            stateName = groupTransState.getEnteredMode().getShortName();
            MachineManifest.SingleTransStates enterState = new MachineManifest
                .SingleTransStates("entered_state", stateName);
            MachineManifest.TransStates transStates = new MachineManifest.TransStates(groupTransState.getShortName());
            transStates.add(exitedState);
            transStates.add(enterState);
            groupInfo.setTransStates(transStates);
        }
        // The group is added once, after its transitions, even when none of them were usable.
        machineManifest.functionGroups.add(groupInfo);
    }

    /**
     * Adds one entry per function group, and only the first group named "MachineState" is kept;
     * later ones are logged and skipped. When the group's type has no initial mode, the initial
     * state falls back to "Startup" for MachineState and "Off" for any other group.
     */
    private void parseFunctionGroup(Machine machine) {
        Long functionGroupNum = 0L;
        Boolean hasParsedMachineState = false;
        EList<ModeDeclarationGroupPrototype> funcitonGroups = machine.getFunctionGroups();
        for (ModeDeclarationGroupPrototype functionGroup : funcitonGroups) {
            String initalSate = "Off";
            // The flag is set before the type check below. So a first MachineState with no type is
            // skipped yet still marks MachineState as seen, and any later MachineState is then
            // skipped as a duplicate.
            if (hasParsedMachineState && "MachineState".equals(functionGroup.getShortName())) {
                LogUtil.getLogger().warn("MachineState num more than one in machine config");
                continue;
            } else if ("MachineState".equals(functionGroup.getShortName())) {
               hasParsedMachineState = true;
               initalSate = "Startup";
            }
            String functionGroupName = functionGroup.getShortName();
            MachineManifest.FunctionGroup groupInfo = new MachineManifest.FunctionGroup(functionGroupName);
            if (functionGroup.getType() == null) {
                LogUtil.getLogger().warn("ModeDeclarationGroup is misconfigured in machine config");
                continue;
            }
            if (functionGroup.getType().getInitialMode() == null) {
                LogUtil.getLogger().warn("InitalState is not configured in machine config");
            } else {
                initalSate = functionGroup.getType().getInitialMode().getShortName();
            }
            groupInfo.setInitalState(initalSate);
            EList<ModeDeclaration> modeDeclarations = functionGroup.getType().getModeDeclarations();
            // Each mode declaration's short name is passed to setStates in declaration order.
            for (ModeDeclaration groupState : modeDeclarations) {
                groupInfo.setStates(groupState.getShortName());
            }
            parseFunctionGroupTranstates(functionGroup, groupInfo);
            // Counts only groups that reached this point, for the debug log after the loop.
            functionGroupNum++;
        }
        LogUtil.getLogger().debug("FunctionGroup num is " + functionGroupNum +  " in machine file");
    }

    /**
     * Only OS module instantiations are read for resource groups, and other module kinds are
     * logged and passed over. Each resource group gets its CPU and memory usage and its CPU usage
     * category before it is added.
     */
    private void parseResourceGroup(Machine machine) {
        Long resourceGroupNum = 0L;
        EList<AdaptiveModuleInstantiation> modules = machine.getModuleInstantiations();
        for (AdaptiveModuleInstantiation module : modules) {
            if (module instanceof OsModuleInstantiation) {
                OsModuleInstantiation osModule = (OsModuleInstantiation) module;
                EList<ResourceGroup> resourceGroupList = osModule.getResourceGroups();
                for (ResourceGroup resourceGroup : resourceGroupList) {
                    String resourceGroupName = resourceGroup.getShortName();
                    MachineManifest.ResourceGroup groupInfo = new MachineManifest.ResourceGroup(resourceGroupName);
                    handleUsage(resourceGroup, groupInfo);
                    handleCategory(resourceGroup, groupInfo);
                    machineManifest.resourceGroups.add(groupInfo);
                    resourceGroupNum++;
                }
            } else {
                LogUtil.getLogger().warn("not OsModuleInstantiation, do not parse resourceGroup");
            }
        }
        LogUtil.getLogger().debug("ResourceGroup num is " + resourceGroupNum +  " in machine file");
    }

    /**
     * Looks in each OS module's admin data for SDGs with gid "BlkioGroup". A group is named by the
     * value of its first SD with gid "ShortName" and is dropped if it has none; handleBps then
     * adds its nested read and write limits.
     */
    private void parseBlkioGroup(Machine machine) {
        Long blkoGroupNum = 0L;
        EList<AdaptiveModuleInstantiation> modules = machine.getModuleInstantiations();
        for (AdaptiveModuleInstantiation module : modules) {
            String shortName = "";
            if (module instanceof OsModuleInstantiation) {
                OsModuleInstantiation osModule = (OsModuleInstantiation) module;
                AdminData adminData = osModule.getAdminData();
                if (adminData == null) {
                    LogUtil.getLogger().warn("OsModuleInstantiation do not have BlkioGroup");
                    // A module like this is skipped and the scan goes on with the next module.
                    continue;
                }
                for (Sdg sdg : adminData.getSdgs()) {
                    if ("BlkioGroup".equals(sdg.getGid())) {
                        if (sdg.getSdgContentsType() == null) {
                            LogUtil.getLogger().warn("BlkioGroup has no contents");
                            // This ends the scan of every module and every later SDG.
                            return;
                        }
                        // Only the first "ShortName" SD counts, so a second one in the same group
                        // is ignored.
                        Optional<Sd> findFirst = sdg.getSdgContentsType().getSds().stream()
                                .filter(it -> "ShortName".equals(it.getGid()))
                                .findFirst();
                        if (findFirst.isPresent()) {
                            shortName = findFirst.get().getValue();
                            MachineManifest.BlkioGroup blkioGroup = new MachineManifest.BlkioGroup(shortName);
                            // handleBps reads this SDG's contents, which were checked non-null
                            // just above.
                            handleBps(sdg, blkioGroup);
                            machineManifest.blkioGroups.add(blkioGroup);
                            blkoGroupNum++;
                        }
                    }
                }
            } else {
                LogUtil.getLogger().warn("not OsModuleInstantiation, do not parse BlkioGroup");
                // As in parseResourceGroup, a module that is not an OS module is skipped and the
                // scan goes on.
                continue;
            }
        }
        LogUtil.getLogger().debug("BlkioGroup num is " + blkoGroupNum +  " in machine file");
    }

    /**
     * Splits the group's nested SDGs by gid into ReadBps, WriteBps, ReadIops and WriteIops,
     * keeping only those that have contents. Each kind goes to its handler with the output key
     * read_bps, write_bps, read_iops or write_iops. Nested SDGs with any other gid are ignored.
     */
    private void handleBps(Sdg sdg, MachineManifest.BlkioGroup blkioGroup) {
        EList<Sdg> sdgs = sdg.getSdgContentsType().getSdgs();
        List<Sdg> readBps = sdgs.stream().filter(it -> "ReadBps".equals(it.getGid())
                && it.getSdgContentsType() != null).collect(Collectors.toList());
        handleBlkBps("read_bps", readBps, blkioGroup);

        List<Sdg> writeBps = sdgs.stream().filter(it -> "WriteBps".equals(it.getGid())
                && it.getSdgContentsType() != null).collect(Collectors.toList());
        handleBlkBps("write_bps", writeBps, blkioGroup);

        List<Sdg> readIops = sdgs.stream().filter(it -> "ReadIops".equals(it.getGid())
                && it.getSdgContentsType() != null).collect(Collectors.toList());
        handleBlkIops("read_iops", readIops, blkioGroup);

        List<Sdg> writeIops = sdgs.stream().filter(it -> "WriteIops".equals(it.getGid())
                && it.getSdgContentsType() != null).collect(Collectors.toList());
        handleBlkIops("write_iops", writeIops, blkioGroup);
    }

    /**
     * Each limit entry needs non-empty MajorDevice, MinorDevice and Bps SDs; the first of each is
     * used, and an entry missing any of them is skipped. Device numbers are parsed with
     * Long.valueOf and the rate as BigDecimal, so a non-numeric value throws
     * NumberFormatException. For example, MajorDevice "8", MinorDevice "0" and Bps "1048576"
     * become setBps("read_bps", 8, 0, 1048576).
     */
    private void handleBlkBps(String key, List<Sdg> blkBpsList, MachineManifest.BlkioGroup blkioGroup) {
        for (Sdg blkBps : blkBpsList) {
            if (blkBps.getSdgContentsType() == null) {
                continue;
            }
            Optional<Sd> major = blkBps.getSdgContentsType().getSds().stream().filter(it -> "MajorDevice"
                    .equals(it.getGid()) && !it.getValue().isEmpty()).findFirst();
            Optional<Sd> minor = blkBps.getSdgContentsType().getSds().stream().filter(it -> "MinorDevice"
                    .equals(it.getGid()) && !it.getValue().isEmpty()).findFirst();
            Optional<Sd> bps = blkBps.getSdgContentsType().getSds().stream().filter(it -> "Bps"
                    .equals(it.getGid()) && !it.getValue().isEmpty()).findFirst();
            if (major.isPresent() && minor.isPresent() && bps.isPresent()) {
                blkioGroup.setBps(key, Long.valueOf(major.get().getValue()),
                        Long.valueOf(minor.get().getValue()), new BigDecimal(bps.get().getValue()));
            }
        }
    }

    /**
     * Works as handleBlkBps does, but the rate comes from the "Iops" SD. It goes through the same
     * setBps call and is told apart only by the read_iops or write_iops key.
     */
    private void handleBlkIops(String key, List<Sdg> blkIopsList, MachineManifest.BlkioGroup blkioGroup) {
        for (Sdg blkBps : blkIopsList) {
            if (blkBps.getSdgContentsType() == null) {
                continue;
            }
            Optional<Sd> major = blkBps.getSdgContentsType().getSds().stream().filter(it -> "MajorDevice"
                    .equals(it.getGid()) && !it.getValue().isEmpty()).findFirst();
            Optional<Sd> minor = blkBps.getSdgContentsType().getSds().stream().filter(it -> "MinorDevice"
                    .equals(it.getGid()) && !it.getValue().isEmpty()).findFirst();
            Optional<Sd> bps = blkBps.getSdgContentsType().getSds().stream().filter(it -> "Iops"
                    .equals(it.getGid()) && !it.getValue().isEmpty()).findFirst();
            if (major.isPresent() && minor.isPresent() && bps.isPresent()) {
                blkioGroup.setBps(key, Long.valueOf(major.get().getValue()),
                        Long.valueOf(minor.get().getValue()), new BigDecimal(bps.get().getValue()));
            }
        }
    }

    /**
     * Takes the first non-blank "cpuUsageCategory" SD across all SDGs of the resource group's
     * admin data, in SDG order, skipping SDGs without contents. With no admin data or no such SD,
     * the category is left unset.
     */
    private void handleCategory(ResourceGroup resourceGroup, MachineManifest.ResourceGroup groupInfo) {
        AdminData adminData = resourceGroup.getAdminData();
        if (adminData != null) {
            Optional<String> findFirst = adminData.getSdgs().stream()
                    .filter(sdg -> sdg.getSdgContentsType() != null)
                    .flatMap(sdg -> sdg.getSdgContentsType().getSds().stream())
                    .filter(obj -> {
                        return obj.getGid().equals("cpuUsageCategory") && !StringUtils
                                .isBlank(obj.getValue());
                    })
                    .map(Sd::getValue)
                    .findFirst();
            if (findFirst.isPresent()) {
                groupInfo.setCategory(findFirst.get());
            }
        }
    }

    /**
     * Adds a single "iamModule" entry set to true when any module is an IAM module instantiation.
     * The break keeps it to one entry even if several exist, and with none the list stays empty.
     */
    private void parseIamInstiation(Machine machine) {
        List<AdaptiveModuleInstantiation> modules = machine.getModuleInstantiations();
        for (AdaptiveModuleInstantiation module : modules) {
            if (module instanceof IamModuleInstantiation) {
                machineManifest.iamModules.add(new MachineManifest.IamModule("iamModule", true));
                break;
            }
        }
    }

    /**
     * CPU and memory usage are copied only when the model marks them as set; an unset value is
     * logged and left untouched on groupInfo.
     */
    private void handleUsage(ResourceGroup resourceGroup, MachineManifest.ResourceGroup groupInfo) {
        if (resourceGroup.isSetCpuUsage()) {
            groupInfo.setCpuUsage(resourceGroup.getCpuUsage());
        } else {
            LogUtil.getLogger().warn("ResourceGroup's cpu usage is not set, do not parse cpu usage");
        }
        if (resourceGroup.isSetMemUsage()) {
            groupInfo.setMemUsage(resourceGroup.getMemUsage());
        } else {
            LogUtil.getLogger().warn("ResourceGroup's mem usage is not set, do not parse mem usage");
        }
    }
}
