// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import autosar40.adaptiveplatform.general.UploadablePackageElement;
import org.eclipse.emf.common.util.EList;

public interface PlatformHealthManagementContribution extends UploadablePackageElement {
    EList<PhmActionList> getActionLists();
    EList<PhmActionItem> getActions();
    EList<SupervisionCheckpoint> getCheckpoints();
    EList<GlobalSupervision> getGlobalSupervisions();
    EList<HealthChannel> getHealthChannels();
    EList<LocalSupervision> getLocalSupervisions();
    EList<PhmLogicalExpression> getLogicalExpressions();
    EList<PhmRule> getRules();
}
