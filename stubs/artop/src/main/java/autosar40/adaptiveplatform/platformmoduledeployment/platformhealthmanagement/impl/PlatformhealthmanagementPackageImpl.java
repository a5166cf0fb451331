// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.impl;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.methodinexecutable.ProvidedMethodInExecutableInstanceRef;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.AliveSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.CheckpointTransition;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.DeadlineSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.GlobalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HCConditionEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HCSupervisionConditionTypeEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannel;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannelExternalStatus;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannelSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LocalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LogicalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmActionItem;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmActionList;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmActionListExecutionEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmContributionToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmLogicalExpression;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmLogicalOperatorEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmRule;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmRuleInitStateEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.ProcessPhmActionItem;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.ProcessPhmActionTypeEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.RecoveryViaApplicationAction;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.RecoveryViaApplicationActionToClientServerOperationMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.SupervisionCheckpoint;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmCheckpointInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmHealthChannelStatusInExecutableInstanceRef;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class PlatformhealthmanagementPackageImpl extends ArPackageImpl implements PlatformhealthmanagementPackage {
    public PlatformhealthmanagementPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(HCConditionEnum.class);
        enumType(HCSupervisionConditionTypeEnum.class);
        enumType(PhmLogicalOperatorEnum.class);
        enumType(ProcessPhmActionTypeEnum.class);
        enumType(PhmActionListExecutionEnum.class);
        enumType(PhmRuleInitStateEnum.class);
        type(PlatformHealthManagementContribution.class).sup(UploadablePackageElement.class)
            .contains("actionLists", PhmActionList.class)
            .contains("actions", PhmActionItem.class)
            .contains("checkpoints", SupervisionCheckpoint.class)
            .contains("globalSupervisions", GlobalSupervision.class)
            .contains("healthChannels", HealthChannel.class)
            .contains("localSupervisions", LocalSupervision.class)
            .contains("logicalExpressions", PhmLogicalExpression.class)
            .contains("rules", PhmRule.class);
        type(PhmContributionToMachineMapping.class).sup(UploadablePackageElement.class)
            .ref("machine", Machine.class)
            .refs("phmContributions", PlatformHealthManagementContribution.class);
        type(PhmSupervision.class).abstractClass().sup(Identifiable.class);
        type(GlobalSupervision.class).sup(PhmSupervision.class)
            .attr("expiredSupervisionCyclesTolerance", Long.class)
            .refs("localSupervisions", LocalSupervision.class)
            .attr("supervisionCycle", Double.class);
        type(LocalSupervision.class).sup(PhmSupervision.class)
            .contains("aliveSupervisions", AliveSupervision.class).opposite("localSupervision")
            .contains("deadlineSupervisions", DeadlineSupervision.class).opposite("localSupervision")
            .attr("failedSupervisionCyclesTolerance", Long.class)
            .contains("logicalSupervisions", LogicalSupervision.class).opposite("localSupervision")
            .contains("transitions", CheckpointTransition.class);
        type(AliveSupervision.class).sup(PhmSupervision.class)
            .attr("aliveReferenceCycle", Double.class)
            .ref("checkpoint", SupervisionCheckpoint.class)
            .attr("expectedAliveIndications", Long.class)
            .ref("localSupervision", LocalSupervision.class).opposite("aliveSupervisions")
            .attr("maxMargin", Long.class)
            .attr("minMargin", Long.class);
        type(DeadlineSupervision.class).sup(PhmSupervision.class)
            .ref("checkpointTransition", CheckpointTransition.class)
            .ref("localSupervision", LocalSupervision.class).opposite("deadlineSupervisions")
            .attr("maxDeadline", Double.class)
            .attr("minDeadline", Double.class);
        type(LogicalSupervision.class).sup(PhmSupervision.class)
            .refs("finalCheckpoints", SupervisionCheckpoint.class)
            .refs("initialCheckpoints", SupervisionCheckpoint.class)
            .ref("localSupervision", LocalSupervision.class).opposite("logicalSupervisions")
            .refs("transitions", CheckpointTransition.class);
        type(CheckpointTransition.class).sup(Identifiable.class)
            .ref("source", SupervisionCheckpoint.class)
            .ref("target", SupervisionCheckpoint.class);
        type(SupervisionCheckpoint.class).sup(Identifiable.class)
            .contain("phmCheckpoint", PhmCheckpointInExecutableInstanceRef.class).xml("PHM-CHECKPOINT-IREF")
            .ref("process", Process.class);
        type(HealthChannel.class).abstractClass().sup(Identifiable.class);
        type(HealthChannelExternalStatus.class).sup(HealthChannel.class)
            .attr("modeCondition", HCConditionEnum.class)
            .ref("process", Process.class)
            .contain("status", PhmHealthChannelStatusInExecutableInstanceRef.class).xml("STATUS-IREF");
        type(HealthChannelSupervision.class).sup(HealthChannel.class)
            .ref("supervision", PhmSupervision.class)
            .attr("supervisionCondition", HCSupervisionConditionTypeEnum.class);
        type(PhmActionItem.class).abstractClass().sup(Identifiable.class);
        type(ProcessPhmActionItem.class).sup(PhmActionItem.class)
            .attr("actionType", ProcessPhmActionTypeEnum.class)
            .ref("process", Process.class);
        type(RecoveryViaApplicationAction.class).sup(PhmActionItem.class);
        type(PhmActionList.class).sup(Identifiable.class)
            .attr("actionListExecution", PhmActionListExecutionEnum.class)
            .refs("actionListItems", PhmActionItem.class);
        type(PhmLogicalExpression.class).sup(Identifiable.class)
            .refs("healthChannelArguments", HealthChannel.class)
            .refs("logicalExpressionArguments", PhmLogicalExpression.class)
            .attr("logicalOperator", PhmLogicalOperatorEnum.class);
        type(PhmRule.class).sup(Identifiable.class)
            .ref("expression", PhmLogicalExpression.class)
            .ref("falseActionList", PhmActionList.class)
            .attr("ruleInitState", PhmRuleInitStateEnum.class)
            .ref("trueActionList", PhmActionList.class);
        type(RecoveryViaApplicationActionToClientServerOperationMapping.class).sup(UploadablePackageElement.class)
            .ref("process", Process.class)
            .contain("recoveryAction", ProvidedMethodInExecutableInstanceRef.class).xml("RECOVERY-ACTION-IREF")
            .ref("recoveryViaApplicationAction", RecoveryViaApplicationAction.class);
    }

    @Override
    public EClass getPlatformHealthManagementContribution() {
        return eclass("PlatformHealthManagementContribution");
    }

    @Override
    public EClass getPhmContributionToMachineMapping() {
        return eclass("PhmContributionToMachineMapping");
    }

    @Override
    public EClass getPhmSupervision() {
        return eclass("PhmSupervision");
    }

    @Override
    public EClass getGlobalSupervision() {
        return eclass("GlobalSupervision");
    }

    @Override
    public EReference getGlobalSupervision_LocalSupervisions() {
        return reference("GlobalSupervision", "localSupervisions");
    }

    @Override
    public EClass getLocalSupervision() {
        return eclass("LocalSupervision");
    }

    @Override
    public EClass getAliveSupervision() {
        return eclass("AliveSupervision");
    }

    @Override
    public EReference getAliveSupervision_Checkpoint() {
        return reference("AliveSupervision", "checkpoint");
    }

    @Override
    public EClass getDeadlineSupervision() {
        return eclass("DeadlineSupervision");
    }

    @Override
    public EClass getLogicalSupervision() {
        return eclass("LogicalSupervision");
    }

    @Override
    public EClass getCheckpointTransition() {
        return eclass("CheckpointTransition");
    }

    @Override
    public EClass getSupervisionCheckpoint() {
        return eclass("SupervisionCheckpoint");
    }

    @Override
    public EReference getSupervisionCheckpoint_PhmCheckpoint() {
        return reference("SupervisionCheckpoint", "phmCheckpoint");
    }

    @Override
    public EClass getHealthChannel() {
        return eclass("HealthChannel");
    }

    @Override
    public EClass getHealthChannelExternalStatus() {
        return eclass("HealthChannelExternalStatus");
    }

    @Override
    public EReference getHealthChannelExternalStatus_Status() {
        return reference("HealthChannelExternalStatus", "status");
    }

    @Override
    public EClass getHealthChannelSupervision() {
        return eclass("HealthChannelSupervision");
    }

    @Override
    public EAttribute getHealthChannelSupervision_SupervisionCondition() {
        return attribute("HealthChannelSupervision", "supervisionCondition");
    }

    @Override
    public EClass getPhmActionItem() {
        return eclass("PhmActionItem");
    }

    @Override
    public EClass getProcessPhmActionItem() {
        return eclass("ProcessPhmActionItem");
    }

    @Override
    public EClass getRecoveryViaApplicationAction() {
        return eclass("RecoveryViaApplicationAction");
    }

    @Override
    public EClass getPhmActionList() {
        return eclass("PhmActionList");
    }

    @Override
    public EClass getPhmLogicalExpression() {
        return eclass("PhmLogicalExpression");
    }

    @Override
    public EReference getPhmLogicalExpression_LogicalExpressionArguments() {
        return reference("PhmLogicalExpression", "logicalExpressionArguments");
    }

    @Override
    public EAttribute getPhmLogicalExpression_LogicalOperator() {
        return attribute("PhmLogicalExpression", "logicalOperator");
    }

    @Override
    public EClass getPhmRule() {
        return eclass("PhmRule");
    }

    @Override
    public EReference getPhmRule_Expression() {
        return reference("PhmRule", "expression");
    }

    @Override
    public EClass getRecoveryViaApplicationActionToClientServerOperationMapping() {
        return eclass("RecoveryViaApplicationActionToClientServerOperationMapping");
    }
}
