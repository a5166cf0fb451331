/*
 * Builds the startup manifest for one executable on one machine and writes it as MANIFEST.json,
 * with a CRC, through the generateJsonAndCrc method inherited from DataParser. parse resets the
 * manifest, records the application name, and then turns each process into one or more
 * StateDpndStartupConfig entries. Process-level data (executable name, restart attempts, processor
 * cores) is read once per process and copied into one entry per state-dependent startup config.
 * The parseOneStartupConfig helpers then fill the remaining fields from the model. A missing model
 * part is usually logged as a warning and leaves the matching field unset, so the output still
 * gets written.
 */
package com.huawei.vrtf.generator.em.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.executionmanifest.CommandLineOptionKindEnum;
import autosar40.adaptiveplatform.executionmanifest.ExecutionDependency;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.SchedulingPolicyKindEnum;
import autosar40.adaptiveplatform.executionmanifest.StartupOption;
import autosar40.adaptiveplatform.executionmanifest.StateDependentStartupConfig;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.Processor;
import autosar40.adaptiveplatform.machinemanifest.ProcessorCore;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.OsModuleInstantiation;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue.TagWithOptionalValue;

import com.huawei.vrtf.common.Kvs;
import com.huawei.vrtf.generator.em.EmParser;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig.Arguments;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig.BlkioGroup;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig.Depend;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig.Environment;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig.FunctionGroupStates;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig.MachineStates;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig.NotRunProcessorCore;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig.ProcessTimeOut;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig.ResourceGroup;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig.RestartAttemptNum;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig.RunProcessorCore;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig.SchedulingPolicy;
import com.huawei.vrtf.generator.em.cfgfile.Manifest.StateDpndStartupConfig.SchedulingPriority;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class ManifestParser extends DataParser {
    private static final String FILE_NAME = "MANIFEST.json";

    /**
     * Output under construction; init replaces it with a fresh Manifest at the start of every
     * parse, so entries from an earlier executable never carry over into the next file.
     */
    private Manifest manifest;

    /**
     * constructor
     */
    public ManifestParser() {
        // Creating the manifest here means the field is non-null even before the first parse call.
        this.init();
    }

    private void init() {
        this.manifest = new Manifest();
    }

    /**
     * parse the startup configs of the processes and generate MANIFEST.json
     *
     * @param machine Machine
     * @param executable executable
     * @param processes processes of the executable
     */
    public void parse(Machine machine, Executable executable,
            LinkedHashSet<Process> processes) {
        // The reset must come first, because the later steps only add to manifest.startupConfigs
        // and never clear it.
        init();
        parseApplicationName(executable);
        parseStartupConfigs(machine, processes);
        // The output path is machine/executable/file; for example, machine "M1" and executable
        // "App" give "M1/App/MANIFEST.json".
        generateJsonAndCrc(manifest.create(), machine.getShortName() + "/"
                + executable.getShortName() + "/" + FILE_NAME);
    }

    private void parseApplicationName(Executable executable) {
        RootSwComponentPrototype rootSwComponentPrototype = executable
                .getRootSwComponentPrototype();

        // Without a root component prototype, this method never assigns applicationName and only
        // logs a warning.
        if (rootSwComponentPrototype != null) {
            String appName =
                    executable.getRootSwComponentPrototype().getShortName();
            manifest.applicationName = new Manifest.ApplicationName(appName);
        } else {
            LogUtil.getLogger().warn("ApplicationName can't be got in app "
                            + "config");
        }
    }

    /**
     * Each execution dependency becomes a "process.state" string in an insertion-ordered set, so
     * repeated dependencies collapse into one entry. depend is always assigned, even with an empty
     * set when there are no dependencies.
     */
    private void parseExecutableDependConfig(
            StateDependentStartupConfig dependentStartupConfig,
            StateDpndStartupConfig startupConfig) {
        LinkedHashSet<String> depends = new LinkedHashSet<>();

        EList<ExecutionDependency> executionDependencies =
                dependentStartupConfig.getExecutionDependencies();
        for (ExecutionDependency executionDependency : executionDependencies) {
            // The process state, its mode group prototype and its target mode must all be present;
            // if any is missing, the dependency is skipped with a warning.
            if (executionDependency.getProcessState() != null
                    && executionDependency.getProcessState()
                    .getContextModeDeclarationGroupPrototype() != null
                    && executionDependency.getProcessState()
                    .getTargetModeDeclaration() != null) {
                ModeDeclarationGroupPrototype modeDeclarationGroupPrototype =
                        executionDependency.getProcessState()
                                .getContextModeDeclarationGroupPrototype();
                // The process name is taken from the object that contains the mode group
                // prototype, not from the dependency itself.
                EObject objInfo =
                        modeDeclarationGroupPrototype.eContainer();
                parthDependStateName(depends, executionDependency, objInfo);
            } else {
                LogUtil.getLogger()
                        .warn("ExecutionDependency para is null in app config");
            }
        }
        startupConfig.depend = new Depend(depends);
    }

    /**
     * An entry is added only when the container is a Process; any other container drops the
     * dependency silently. For example, process "Radar" with target mode "Running" gives
     * "Radar.Running".
     */
    private void parthDependStateName(LinkedHashSet<String> depends,
                                      ExecutionDependency executionDependency,
                                      EObject objInfo) {
        if (objInfo instanceof Process) {
            Process processInstance = (Process) objInfo;
            String processeName =
                    processInstance.getShortName();
            String stateName =
                    executionDependency.getProcessState().getTargetModeDeclaration()
                            .getShortName();
            String dependStateName = processeName
                    + "." + stateName;
            depends.add(dependStateName);
        }
    }

    /**
     * Function group states are split by group name: the group named exactly "MachineState"
     * contributes only the state name to machineStates, while any other group contributes
     * "group.state" to groupStates. For example, MachineState/Startup adds "Startup", and FG1/On
     * adds "FG1.On". Both sets are always assigned, possibly empty.
     */
    private void parseFunctionGroupStates(
            StateDependentStartupConfig dependentStartupConfig,
            StateDpndStartupConfig startupConfig) {
        LinkedHashSet<String> machineStates = new LinkedHashSet<>();

        LinkedHashSet<String> groupStates = new LinkedHashSet<>();
        LinkedHashSet<String> groupNameSet = new LinkedHashSet<>();
        EList<ModeInMachineInstanceRef> functionGroupStates =
                dependentStartupConfig.getFunctionGroupStates();
        for (ModeInMachineInstanceRef functionGroupState : functionGroupStates) {
            if (functionGroupState.getTargetModeDeclaration() != null
                    && functionGroupState.getContextModeDeclarationGroupPrototype()
                    != null) {
                String groupName = functionGroupState.getContextModeDeclarationGroupPrototype()
                        .getShortName();
                // groupNameSet also counts MachineState, so a config with MachineState plus FG1
                // has two names and triggers the warning below. The states are still written in
                // that case.
                groupNameSet.add(groupName);
                if ("MachineState".equals(groupName)) {
                    String machineStateName = functionGroupState.getTargetModeDeclaration()
                            .getShortName();
                    machineStates.add(machineStateName);
                } else {
                    String stateName = functionGroupState.getTargetModeDeclaration().getShortName();
                    String groupStateName = groupName + "." + stateName;
                    groupStates.add(groupStateName);
                }
            } else {
                LogUtil.getLogger().warn(
                        "FunctionGroupStates para is null in app config");
            }
        }
        startupConfig.machineStates = new MachineStates(machineStates);
        startupConfig.groupStates = new FunctionGroupStates(groupStates);
        if (groupNameSet.size() > 1) {
            LogUtil.getLogger().warn("FunctionGroup num more than one in app "
                    + "config. The num is " + groupNameSet.size());
        }
    }

    private void parseSchedulingInfo(
            StateDependentStartupConfig dependentStartupConfig,
            StateDpndStartupConfig startupConfig) {
        // With no startup config, both schedulingPolicy and schedulingPriority stay unset.
        if (dependentStartupConfig.getStartupConfig() == null) {
            LogUtil.getLogger()
                    .warn("SchedulingInfo para is null in app config");
            return;
        }

        // Policy and priority are copied only when they are explicitly set in the model, so unset
        // values leave the fields unset.
        if (dependentStartupConfig.getStartupConfig().isSetSchedulingPolicy()) {
            SchedulingPolicyKindEnum schedulingPolicy =
                    dependentStartupConfig.getStartupConfig()
                            .getSchedulingPolicy();
            // The policy is written by its enum literal name.
            String policyName = schedulingPolicy.getName();
            startupConfig.schedulingPolicy = new SchedulingPolicy(policyName);
        }
        if (dependentStartupConfig.getStartupConfig()
                .isSetSchedulingPriority()) {
            Integer schedulingPriority =
                    dependentStartupConfig.getStartupConfig()
                            .getSchedulingPriority();
            // The Integer priority is widened to long; for example, 10 becomes 10L.
            startupConfig.schedulingPriority =
                    new SchedulingPriority(schedulingPriority.longValue());
        }
    }

    private void parseResourceGroup(
            StateDependentStartupConfig dependentStartupConfig,
            StateDpndStartupConfig startupConfig) {
        // Only the short name of the resource group is written; without a group, the field stays
        // unset.
        if (dependentStartupConfig.getResourceGroup() == null) {
            LogUtil.getLogger().warn("resource group is null in app config");
            return;
        }

        String resourceGroupName = dependentStartupConfig.getResourceGroup()
                .getShortName();
        startupConfig.resourceGroup = new ResourceGroup(resourceGroupName);
    }

    /**
     * The block I/O group comes from the process's AdminData special data, not from the startup
     * config. The lookup takes the first Sdg with GID "StateDependentStartupConfig", then its
     * child Sdgs with GID "BlkioGroup". From those, findGroup selects the one tied to this
     * config's position, and the group's "ShortName" Sd becomes the value.
     */
    private void parseBlkioGroup(
            StateDependentStartupConfig dependentStartupConfig,
            StateDpndStartupConfig startupConfig) {
        AdminData adminData =
                dependentStartupConfig.getProcess().getAdminData();
        if (adminData == null) {
            LogUtil.getLogger().warn("Blkio group is null in app config");
            return;
        }
        Process process = dependentStartupConfig.getProcess();
        // The position of this config among the process's configs is the key that links it to a
        // BlkioGroup Sdg. For example, the third config gives index 2, which matches an Sd "Index"
        // with value "2". If no config matches, index stays 0.
        int index = 0;
        for (int i = 0; i < process.getStateDependentStartupConfigs().size(); i++) {
            if (((StateDependentStartupConfig)process.getStateDependentStartupConfigs().get(i))
                    .equals(dependentStartupConfig)) {
                index = i;
                break;
            }
        }
        // Only the first Sdg with this GID is searched; any later ones are ignored.
        java.util.Optional<Sdg> findFirst = adminData.getSdgs().stream()
                .filter(it -> "StateDependentStartupConfig".equals(it.getGid()))
                .findFirst();
        // Without that Sdg or its contents, blkioGroup stays unset and nothing is logged.
        if (findFirst.isPresent() && findFirst.get().getSdgContentsType() != null) {
            List<Sdg> groupList = findFirst.get().getSdgContentsType().getSdgs().stream()
                    .filter(it -> "BlkioGroup".equals(it.getGid()))
                    .collect(Collectors.toList());

            Sdg findGroup = findGroup(dependentStartupConfig, process, groupList, index);
            // No matching BlkioGroup leaves startupConfig.blkioGroup unset.
            if (findGroup ==null) { return;}
            // findGroup only returns groups whose contents are non-null, so getSdgContentsType is
            // not null here.
            java.util.Optional<Sd> shortName = findGroup.getSdgContentsType().getSds().stream()
                    .filter(sd -> "ShortName".equals(sd.getGid()))
                    .findFirst();
            // A matching group without a "ShortName" Sd also leaves blkioGroup unset.
            if (!shortName.isPresent()) { return; }
            startupConfig.blkioGroup = new BlkioGroup(shortName.get().getValue());
        }
    }

    /**
     * Returns the first group in list order that passes the checks, or null. The outer check
     * compares the config at index with the one passed in, so an index that did not come from a
     * match fails unless the config is really at position 0.
     */
    private Sdg findGroup(StateDependentStartupConfig dependentStartupConfig,
                          Process process, List<Sdg> groupList, int index) {
        // check same config
        if (((StateDependentStartupConfig)process.getStateDependentStartupConfigs().get(index))
                .equals(dependentStartupConfig)) {
            for (Sdg sdg : groupList) {
                // A group is considered only if it has contents, at least one Sdxf, and its first
                // Sdxf refers to an OsModuleInstantiation; later Sdxfs are never checked.
                if (sdg.getSdgContentsType() == null || sdg.getSdgContentsType().getSdxfs().isEmpty()
                        || !(sdg.getSdgContentsType().getSdxfs().get(0)
                        .getReferrable() instanceof OsModuleInstantiation)) {
                    continue;
                }
                EList<Sd> sds = sdg.getSdgContentsType().getSds();
                // The index is compared as a decimal string, so only an exact text match counts; a
                // value of "02" does not match index 2.
                java.util.Optional<Sd> findFirst =
                        sds.stream().filter(sd -> "Index".equals(sd
                                .getGid()) && String.valueOf(index)
                                .equals(sd.getValue()))
                                .findFirst();
                if (findFirst.isPresent()) {
                    return sdg;
                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Each startup option becomes one command-line string, kept in model order. The short form
     * gives "-name arg", for example "-v 3". The long form gives "--name arg", for example
     * "--level debug". The simple form adds the option argument as it stands and does not use the
     * option name.
     */
    private void parseArguments(
            StateDependentStartupConfig dependentStartupConfig,
            StateDpndStartupConfig startupConfig) {
        if (dependentStartupConfig.getStartupConfig() == null) {
            LogUtil.getLogger().warn("Argument para is null in app config");
            return;
        }

        // When a startup config exists, arguments is always assigned, possibly as an empty list.
        List<String> arguments = new ArrayList<>();
        EList<StartupOption> startupOptions = dependentStartupConfig.getStartupConfig()
                .getStartupOptions();
        for (StartupOption startupOption : startupOptions) {
            String argumentOption = startupOption.getOptionArgument();
            String optionName = startupOption.getOptionName();
            CommandLineOptionKindEnum commandLineOption = startupOption.getOptionKind();
            // A missing option kind counts as the simple form. This is logged only at debug level,
            // because it is an expected default rather than an error.
            if (commandLineOption == null) {
                commandLineOption = CommandLineOptionKindEnum.COMMAND_LINE_SIMPLE_FORM;
                LogUtil.getLogger().debug("OptionKind is set to the default value in "
                        + "app config");
            }

            if (commandLineOption == CommandLineOptionKindEnum.COMMAND_LINE_SHORT_FORM) {
                // A null argument is treated like an empty one, so only the option name is emitted.
                argumentOption = (argumentOption == null || argumentOption.length() == 0) ? "" : " " + argumentOption;
                argumentOption = "-" + optionName + argumentOption;
            }
            if (commandLineOption == CommandLineOptionKindEnum.COMMAND_LINE_LONG_FORM) {
                argumentOption = (argumentOption == null || argumentOption.length() == 0) ? "" : " " + argumentOption;
                argumentOption = "--" + optionName + argumentOption;
            }
            // The list keeps the model order and every argument, so a repeated option is
            // passed each time it is given.
            arguments.add(argumentOption);
        }
        startupConfig.arguments = new Arguments(arguments);
    }

    /**
     * Each environment variable becomes "KEY=VALUE", or just "KEY" when the value is null or
     * empty; entries with an empty key are skipped. The ordered set drops exact duplicate strings
     * only, so the same key with two different values keeps both, for example "PATH=/bin" and
     * "PATH=/usr/bin".
     */
    private void parseEnvironment(
            StateDependentStartupConfig dependentStartupConfig,
            StateDpndStartupConfig startupConfig) {
        if (dependentStartupConfig.getStartupConfig() == null) {
            LogUtil.getLogger().warn("Environment para is null in app config");
            return;
        }

        LinkedHashSet<String> environmentPaths = new LinkedHashSet<>();
        EList<TagWithOptionalValue> environmentVariables =
                dependentStartupConfig.getStartupConfig().getEnvironmentVariables();
        for (TagWithOptionalValue environmentVariable : environmentVariables) {
            if (!environmentVariable.getKey().isEmpty()) {
                String environmentPath = environmentVariable.getKey();
                if (environmentVariable.getValue() != null && !environmentVariable.getValue().isEmpty()) {
                    environmentPath = environmentVariable.getKey() + "="
                            + environmentVariable.getValue();
                }
                environmentPaths.add(environmentPath);
            }
        }
        startupConfig.environment = new Environment(environmentPaths);
    }

    /**
     * Without a startup config or a timeout, processTimeOut stays unset and a warning is logged.
     */
    private void parseTimeoutInfo(
            StateDependentStartupConfig dependentStartupConfig,
            StateDpndStartupConfig startupConfig) {
        if (dependentStartupConfig.getStartupConfig() == null
                || dependentStartupConfig.getStartupConfig().getTimeout() == null) {
            LogUtil.getLogger().warn("Timeout para is null in app config");
            return;
        }

        // The list always holds exactly two entries, enter_timeout_s first and exit_timeout_s
        // second. Both take their Double values unchanged from the model's timeout.
        List<Kvs> enterExitTimeout = new ArrayList<>();
        Double enterTimeout =
                dependentStartupConfig.getStartupConfig().getTimeout().getEnterTimeoutValue();
        Double exitTimeout =
                dependentStartupConfig.getStartupConfig().getTimeout().getExitTimeoutValue();

        enterExitTimeout.add(new Kvs("enter_timeout_s",
                new Kvs.Value().setDouble(enterTimeout), Long.valueOf(444L)));
        enterExitTimeout.add(new Kvs("exit_timeout_s",
                new Kvs.Value().setDouble(exitTimeout), Long.valueOf(444L)));
        startupConfig.processTimeOut = new ProcessTimeOut(enterExitTimeout);
    }

    /**
     * Each helper writes its own fields of startupConfig and none reads another's result, so the
     * call order affects only the order of logged warnings.
     */
    private void parseOneStartupConfig(
            StateDependentStartupConfig dependentStartupConfig,
            StateDpndStartupConfig startupConfig) {
        parseExecutableDependConfig(dependentStartupConfig, startupConfig);
        parseFunctionGroupStates(dependentStartupConfig, startupConfig);
        parseResourceGroup(dependentStartupConfig, startupConfig);
        parseBlkioGroup(dependentStartupConfig, startupConfig);
        parseSchedulingInfo(dependentStartupConfig, startupConfig);
        parseArguments(dependentStartupConfig, startupConfig);
        parseEnvironment(dependentStartupConfig, startupConfig);
        parseTimeoutInfo(dependentStartupConfig, startupConfig);
    }

    /**
     * The process-to-machine mapping comes from EmParser for this machine and process pair. Its
     * shall-run-on and shall-not-run-on cores become "processor.core" name sets. Both fields are
     * always assigned, even as empty sets.
     */
    private void parseProcessorCoreInfo(Machine machine, Process process,
                                        StateDpndStartupConfig startupConfig) {
        ProcessToMachineMapping processToMachineMapping =
                EmParser.getEmInfo().getProcessToMachineMapping(machine, process);

        EList<ProcessorCore> runOnProcessorCores =
                processToMachineMapping.getShallRunOns();
        LinkedHashSet<String> runProcessorCoreNames = new LinkedHashSet<>();
        for (ProcessorCore runOnProcessorCore : runOnProcessorCores) {
            parseProcessorCore(runProcessorCoreNames, runOnProcessorCore);
        }
        startupConfig.runProcessorCore = new RunProcessorCore(runProcessorCoreNames);

        EList<ProcessorCore> notRunOnProcessorCores =
                processToMachineMapping.getShallNotRunOns();
        LinkedHashSet<String> notRunProcessorCoreNames = new LinkedHashSet<>();
        for (ProcessorCore notRunOnProcessorCore : notRunOnProcessorCores) {
            parseProcessorCore(notRunProcessorCoreNames, notRunOnProcessorCore);
        }
        startupConfig.notRunProcessorCore = new NotRunProcessorCore(notRunProcessorCoreNames);
    }

    /**
     * Serves both the run and not-run lists; the set passed in receives the name. For example,
     * core "C1" inside processor "Cpu0" gives "Cpu0.C1". Because the set is ordered, duplicate
     * cores appear only once.
     */
    private void parseProcessorCore(LinkedHashSet<String> notRunProcessorCoreNames, ProcessorCore notRunOnProcessorCore) {
        String coreName = notRunOnProcessorCore.getShortName();
        EObject objInfo = notRunOnProcessorCore.eContainer();
        String processorName = judgeProcessor(objInfo);
        String processorCoreName = processorName + "." + coreName;
        notRunProcessorCoreNames.add(processorCoreName);
    }

    /**
     * Returns the empty string when the core is not contained in a Processor, which gives names
     * like ".C1".
     */
    private String judgeProcessor(EObject objInfo) {
        String processorName = "";
        if (objInfo instanceof Processor) {
            Processor processorInstance = (Processor) objInfo;
            processorName = processorInstance.getShortName();
        }
        return processorName;
    }

    /**
     * Processes are handled in the iteration order of the given set, which fixes the order of
     * entries in the output.
     */
    private void parseStartupConfigs(Machine machine, LinkedHashSet<Process> processes) {
        for (Process processe : processes) {
            StateDpndStartupConfig startupConfig =
                    new StateDpndStartupConfig(processe.getShortName());

            startupConfig.executable =
                    new StateDpndStartupConfig.Executable(processe.getExecutable().getShortName());
            // The restart attempt count is copied as it is from the process.
            Long attemptNum = processe.getNumberOfRestartAttempts();
            startupConfig.restartAttemptNum = new RestartAttemptNum(attemptNum);

            parseProcessorCoreInfo(machine, processe, startupConfig);
            EList<StateDependentStartupConfig> dependentStartupConfigs =
                    processe.getStateDependentStartupConfigs();

            // Every state-dependent config of a process gets its own entry, which shares the
            // process-level fields above; a process without such configs gets the process-level
            // entry alone.
            for (StateDependentStartupConfig dependentStartupConfig :
                    dependentStartupConfigs) {
                StateDpndStartupConfig stateStartupConfig =
                        new StateDpndStartupConfig(processe.getShortName());
                // These assignments copy references, so every entry of one process points to the
                // same process-level objects instead of separate copies.
                stateStartupConfig.executable = startupConfig.executable;
                stateStartupConfig.restartAttemptNum = startupConfig.restartAttemptNum;
                stateStartupConfig.runProcessorCore = startupConfig.runProcessorCore;
                stateStartupConfig.notRunProcessorCore = startupConfig.notRunProcessorCore;
                // Each entry is filled from its own state-dependent config and added to the
                // manifest in model order.
                parseOneStartupConfig(dependentStartupConfig, stateStartupConfig);
                manifest.startupConfigs.add(stateStartupConfig);
            }
            if (dependentStartupConfigs.isEmpty()) {
                manifest.startupConfigs.add(startupConfig);
            }
        }
    }
}
