// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecOcSecureComProps;
import org.eclipse.emf.common.util.EList;

public interface SomeipServiceInstanceToMachineMapping extends ServiceInstanceToMachineMapping {
    EList<SecOcSecureComProps> getSecOcComPropsForMulticasts();
    Long getTcpPort();
    boolean isSetTcpPort();
    Long getUdpCollectionBufferSizeThreshold();
    boolean isSetUdpCollectionBufferSizeThreshold();
    Long getUdpPort();
    boolean isSetUdpPort();
}
