// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.TransportLayerProtocolEnum;

public interface SomeipMethodDeployment extends ServiceMethodDeployment {
    Long getMethodId();
    void setMethodId(Long value);
    boolean isSetMethodId();
    TransportLayerProtocolEnum getTransportProtocol();
    boolean isSetTransportProtocol();
}
