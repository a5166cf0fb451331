// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.TransportLayerProtocolEnum;

public interface SomeipEventDeployment extends ServiceEventDeployment {
    Long getEventId();
    void setEventId(Long value);
    boolean isSetEventId();
    SerializationTechnologyEnum getSerializer();
    boolean isSetSerializer();
    TransportLayerProtocolEnum getTransportProtocol();
    boolean isSetTransportProtocol();
}
