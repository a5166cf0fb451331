// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import org.eclipse.emf.common.util.EList;

public interface LogicalSupervision extends PhmSupervision {
    EList<SupervisionCheckpoint> getFinalCheckpoints();
    EList<SupervisionCheckpoint> getInitialCheckpoints();
    LocalSupervision getLocalSupervision();
    EList<CheckpointTransition> getTransitions();
}
