// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import org.eclipse.emf.common.util.EList;

public interface GlobalSupervision extends PhmSupervision {
    Long getExpiredSupervisionCyclesTolerance();
    EList<LocalSupervision> getLocalSupervisions();
    Double getSupervisionCycle();
    boolean isSetSupervisionCycle();
}
