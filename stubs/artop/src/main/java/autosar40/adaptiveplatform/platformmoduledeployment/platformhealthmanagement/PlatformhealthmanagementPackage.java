// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface PlatformhealthmanagementPackage extends EPackage {
    String eNAME = "platformhealthmanagement";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/platformmoduledeployment/platformhealthmanagement";

    String eNS_PREFIX = "platformhealthmanagement";

    PlatformhealthmanagementPackage eINSTANCE = (PlatformhealthmanagementPackage) MetaModel.pkg(eNS_URI);

    EClass getPlatformHealthManagementContribution();

    EClass getPhmContributionToMachineMapping();

    EClass getPhmSupervision();

    EClass getGlobalSupervision();

    EReference getGlobalSupervision_LocalSupervisions();

    EClass getLocalSupervision();

    EClass getAliveSupervision();

    EReference getAliveSupervision_Checkpoint();

    EClass getDeadlineSupervision();

    EClass getLogicalSupervision();

    EClass getCheckpointTransition();

    EClass getSupervisionCheckpoint();

    EReference getSupervisionCheckpoint_PhmCheckpoint();

    EClass getHealthChannel();

    EClass getHealthChannelExternalStatus();

    EReference getHealthChannelExternalStatus_Status();

    EClass getHealthChannelSupervision();

    EAttribute getHealthChannelSupervision_SupervisionCondition();

    EClass getPhmActionItem();

    EClass getProcessPhmActionItem();

    EClass getRecoveryViaApplicationAction();

    EClass getPhmActionList();

    EClass getPhmLogicalExpression();

    EReference getPhmLogicalExpression_LogicalExpressionArguments();

    EAttribute getPhmLogicalExpression_LogicalOperator();

    EClass getPhmRule();

    EReference getPhmRule_Expression();

    EClass getRecoveryViaApplicationActionToClientServerOperationMapping();

    interface Literals {
        EClass PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION = eINSTANCE.getPlatformHealthManagementContribution();
        EClass PHM_CONTRIBUTION_TO_MACHINE_MAPPING = eINSTANCE.getPhmContributionToMachineMapping();
        EClass PHM_SUPERVISION = eINSTANCE.getPhmSupervision();
        EClass GLOBAL_SUPERVISION = eINSTANCE.getGlobalSupervision();
        EReference GLOBAL_SUPERVISION__LOCAL_SUPERVISIONS = eINSTANCE.getGlobalSupervision_LocalSupervisions();
        EClass LOCAL_SUPERVISION = eINSTANCE.getLocalSupervision();
        EClass ALIVE_SUPERVISION = eINSTANCE.getAliveSupervision();
        EReference ALIVE_SUPERVISION__CHECKPOINT = eINSTANCE.getAliveSupervision_Checkpoint();
        EClass DEADLINE_SUPERVISION = eINSTANCE.getDeadlineSupervision();
        EClass LOGICAL_SUPERVISION = eINSTANCE.getLogicalSupervision();
        EClass CHECKPOINT_TRANSITION = eINSTANCE.getCheckpointTransition();
        EClass SUPERVISION_CHECKPOINT = eINSTANCE.getSupervisionCheckpoint();
        EReference SUPERVISION_CHECKPOINT__PHM_CHECKPOINT = eINSTANCE.getSupervisionCheckpoint_PhmCheckpoint();
        EClass HEALTH_CHANNEL = eINSTANCE.getHealthChannel();
        EClass HEALTH_CHANNEL_EXTERNAL_STATUS = eINSTANCE.getHealthChannelExternalStatus();
        EReference HEALTH_CHANNEL_EXTERNAL_STATUS__STATUS = eINSTANCE.getHealthChannelExternalStatus_Status();
        EClass HEALTH_CHANNEL_SUPERVISION = eINSTANCE.getHealthChannelSupervision();
        EAttribute HEALTH_CHANNEL_SUPERVISION__SUPERVISION_CONDITION = eINSTANCE.getHealthChannelSupervision_SupervisionCondition();
        EClass PHM_ACTION_ITEM = eINSTANCE.getPhmActionItem();
        EClass PROCESS_PHM_ACTION_ITEM = eINSTANCE.getProcessPhmActionItem();
        EClass RECOVERY_VIA_APPLICATION_ACTION = eINSTANCE.getRecoveryViaApplicationAction();
        EClass PHM_ACTION_LIST = eINSTANCE.getPhmActionList();
        EClass PHM_LOGICAL_EXPRESSION = eINSTANCE.getPhmLogicalExpression();
        EReference PHM_LOGICAL_EXPRESSION__LOGICAL_EXPRESSION_ARGUMENTS = eINSTANCE.getPhmLogicalExpression_LogicalExpressionArguments();
        EAttribute PHM_LOGICAL_EXPRESSION__LOGICAL_OPERATOR = eINSTANCE.getPhmLogicalExpression_LogicalOperator();
        EClass PHM_RULE = eINSTANCE.getPhmRule();
        EReference PHM_RULE__EXPRESSION = eINSTANCE.getPhmRule_Expression();
        EClass RECOVERY_VIA_APPLICATION_ACTION_TO_CLIENT_SERVER_OPERATION_MAPPING = eINSTANCE.getRecoveryViaApplicationActionToClientServerOperationMapping();
    }
}
