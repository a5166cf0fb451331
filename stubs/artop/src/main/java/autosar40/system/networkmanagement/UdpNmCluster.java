// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.networkmanagement;

import autosar40.adaptiveplatform.systemdesign.UdpNmNetworkConfiguration;

public interface UdpNmCluster extends NmCluster {
    UdpNmNetworkConfiguration getNetworkConfiguration();
    Integer getNmCbvPosition();
    boolean isSetNmCbvPosition();
    Double getNmImmediateNmCycleTime();
    boolean isSetNmImmediateNmCycleTime();
    Long getNmImmediateNmTransmissions();
    boolean isSetNmImmediateNmTransmissions();
    Double getNmMessageTimeoutTime();
    boolean isSetNmMessageTimeoutTime();
    Double getNmMsgCycleTime();
    boolean isSetNmMsgCycleTime();
    Double getNmNetworkTimeout();
    boolean isSetNmNetworkTimeout();
    Integer getNmNidPosition();
    boolean isSetNmNidPosition();
    Double getNmRemoteSleepIndicationTime();
    boolean isSetNmRemoteSleepIndicationTime();
    Double getNmRepeatMessageTime();
    boolean isSetNmRepeatMessageTime();
    Integer getNmUserDataLength();
    boolean isSetNmUserDataLength();
    Integer getNmUserDataOffset();
    boolean isSetNmUserDataOffset();
    Double getNmWaitBusSleepTime();
    boolean isSetNmWaitBusSleepTime();
}
