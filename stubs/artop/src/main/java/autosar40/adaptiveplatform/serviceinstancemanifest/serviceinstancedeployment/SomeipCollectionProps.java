// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface SomeipCollectionProps extends ARObject {
    Double getUdpCollectionBufferTimeout();
    boolean isSetUdpCollectionBufferTimeout();
    UdpCollectionTriggerEnum getUdpCollectionTrigger();
    boolean isSetUdpCollectionTrigger();
}
