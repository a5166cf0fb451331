// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import org.eclipse.emf.common.util.EList;

public interface LocalSupervision extends PhmSupervision {
    EList<AliveSupervision> getAliveSupervisions();
    EList<DeadlineSupervision> getDeadlineSupervisions();
    Long getFailedSupervisionCyclesTolerance();
    EList<LogicalSupervision> getLogicalSupervisions();
    EList<CheckpointTransition> getTransitions();
}
