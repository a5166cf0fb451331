// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

public interface DeadlineSupervision extends PhmSupervision {
    CheckpointTransition getCheckpointTransition();
    LocalSupervision getLocalSupervision();
    Double getMaxDeadline();
    boolean isSetMaxDeadline();
    Double getMinDeadline();
    boolean isSetMinDeadline();
}
