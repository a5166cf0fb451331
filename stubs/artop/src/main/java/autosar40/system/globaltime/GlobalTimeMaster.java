// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

public interface GlobalTimeMaster extends Identifiable {
    CommunicationConnector getCommunicationConnector();
    Double getImmediateResumeTime();
    boolean isSetImmediateResumeTime();
    Boolean getIsSystemWideGlobalTimeMaster();
    boolean isSetIsSystemWideGlobalTimeMaster();
    Double getSyncPeriod();
    boolean isSetSyncPeriod();
}
