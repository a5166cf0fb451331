// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

public interface AliveSupervision extends PhmSupervision {
    Double getAliveReferenceCycle();
    boolean isSetAliveReferenceCycle();
    SupervisionCheckpoint getCheckpoint();
    Long getExpectedAliveIndications();
    boolean isSetExpectedAliveIndications();
    LocalSupervision getLocalSupervision();
    Long getMaxMargin();
    boolean isSetMaxMargin();
    Long getMinMargin();
    boolean isSetMinMargin();
}
