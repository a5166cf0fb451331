// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface DoIpNetworkConfiguration extends ARObject {
    Boolean getEidUseMac();
    boolean isSetEidUseMac();
    Boolean getIsActivationLineDependent();
    boolean isSetIsActivationLineDependent();
    Double getMaxInitialVehicleAnnouncementTime();
    boolean isSetMaxInitialVehicleAnnouncementTime();
    Long getMaxTesterConnections();
    boolean isSetMaxTesterConnections();
    EthernetNetworkConfiguration getNetworkConfiguration();
    Long getNetworkInterfaceId();
    boolean isSetNetworkInterfaceId();
    Double getTcpAliveCheckResponseTimeout();
    boolean isSetTcpAliveCheckResponseTimeout();
    Double getTcpGeneralInactivityTime();
    boolean isSetTcpGeneralInactivityTime();
    Double getTcpInitialInactivityTime();
    boolean isSetTcpInitialInactivityTime();
    Long getVehicleAnnouncementCount();
    boolean isSetVehicleAnnouncementCount();
    Double getVehicleAnnouncementInterval();
    boolean isSetVehicleAnnouncementInterval();
    Boolean getVehicleIdentificationSyncStatus();
    boolean isSetVehicleIdentificationSyncStatus();
}
