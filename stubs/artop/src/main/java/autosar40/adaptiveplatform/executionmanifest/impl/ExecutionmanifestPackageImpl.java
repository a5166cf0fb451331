// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.executionmanifest.CommandLineOptionKindEnum;
import autosar40.adaptiveplatform.executionmanifest.ExecutionDependency;
import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.executionmanifest.LogTraceDefaultLogLevelEnum;
import autosar40.adaptiveplatform.executionmanifest.LogTraceLogModeEnum;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.SchedulingPolicyKindEnum;
import autosar40.adaptiveplatform.executionmanifest.StartupConfig;
import autosar40.adaptiveplatform.executionmanifest.StartupConfigSet;
import autosar40.adaptiveplatform.executionmanifest.StartupOption;
import autosar40.adaptiveplatform.executionmanifest.StateDependentStartupConfig;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInProcessInstanceRef;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.machinemanifest.EnterExitTimeout;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.ResourceGroup;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue.TagWithOptionalValue;
import autosar40.util.standin.ArPackageImpl;
import java.net.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class ExecutionmanifestPackageImpl extends ArPackageImpl implements ExecutionmanifestPackage {
    public ExecutionmanifestPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(CommandLineOptionKindEnum.class);
        enumType(LogTraceDefaultLogLevelEnum.class);
        enumType(LogTraceLogModeEnum.class);
        enumType(SchedulingPolicyKindEnum.class);
        dataType(URI.class);
        type(Process.class).sup(UploadablePackageElement.class)
            .ref("design", ProcessDesign.class)
            .ref("executable", Executable.class)
            .attr("logTraceDefaultLogLevel", LogTraceDefaultLogLevelEnum.class)
            .attr("logTraceFilePath", URI.class)
            .attrs("logTraceLogModes", LogTraceLogModeEnum.class)
            .attr("logTraceProcessDesc", String.class)
            .attr("logTraceProcessId", String.class)
            .attr("numberOfRestartAttempts", Long.class)
            .contains("stateDependentStartupConfigs", StateDependentStartupConfig.class).opposite("process")
            .contain("processStateMachine", ModeDeclarationGroupPrototype.class);
        type(StateDependentStartupConfig.class).sup(ARObject.class)
            .contains("executionDependencies", ExecutionDependency.class).xml("EXECUTION-DEPENDENCYS")
            .contains("functionGroupStates", ModeInMachineInstanceRef.class).xml("FUNCTION-GROUP-STATE-IREFS")
            .ref("process", Process.class).opposite("stateDependentStartupConfigs")
            .ref("resourceGroup", ResourceGroup.class)
            .ref("startupConfig", StartupConfig.class);
        type(ExecutionDependency.class).sup(ARObject.class)
            .contain("processState", ModeInProcessInstanceRef.class).xml("PROCESS-STATE-IREF");
        type(StartupConfigSet.class).sup(UploadablePackageElement.class)
            .contains("startupConfigs", StartupConfig.class);
        type(StartupConfig.class).sup(Identifiable.class)
            .contains("environmentVariables", TagWithOptionalValue.class)
            .attr("schedulingPolicy", SchedulingPolicyKindEnum.class)
            .attr("schedulingPriority", Integer.class)
            .contains("startupOptions", StartupOption.class)
            .contain("timeout", EnterExitTimeout.class);
        type(StartupOption.class).sup(ARObject.class)
            .attr("optionArgument", String.class)
            .attr("optionKind", CommandLineOptionKindEnum.class)
            .attr("optionName", String.class);
    }

    @Override
    public EClass getProcess() {
        return eclass("Process");
    }

    @Override
    public EReference getProcess_Design() {
        return reference("Process", "design");
    }

    @Override
    public EReference getProcess_Executable() {
        return reference("Process", "executable");
    }

    @Override
    public EReference getProcess_StateDependentStartupConfigs() {
        return reference("Process", "stateDependentStartupConfigs");
    }

    @Override
    public EClass getStateDependentStartupConfig() {
        return eclass("StateDependentStartupConfig");
    }

    @Override
    public EClass getExecutionDependency() {
        return eclass("ExecutionDependency");
    }

    @Override
    public EClass getStartupConfigSet() {
        return eclass("StartupConfigSet");
    }

    @Override
    public EClass getStartupConfig() {
        return eclass("StartupConfig");
    }

    @Override
    public EClass getStartupOption() {
        return eclass("StartupOption");
    }
}
