// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

public interface GlobalTimeSlave extends Identifiable {
    CommunicationConnector getCommunicationConnector();
    Double getFollowUpTimeoutValue();
    boolean isSetFollowUpTimeoutValue();
    Double getTimeLeapFutureThreshold();
    boolean isSetTimeLeapFutureThreshold();
    Integer getTimeLeapHealingCounter();
    boolean isSetTimeLeapHealingCounter();
    Double getTimeLeapPastThreshold();
    boolean isSetTimeLeapPastThreshold();
}
