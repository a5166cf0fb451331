// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface AliveSupervision extends Identifiable {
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
