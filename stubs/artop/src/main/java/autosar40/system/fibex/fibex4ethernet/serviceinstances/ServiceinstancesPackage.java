// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.serviceinstances;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ServiceinstancesPackage extends EPackage {
    String eNAME = "serviceinstances";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibex4ethernet/serviceinstances";

    String eNS_PREFIX = "serviceinstances";

    ServiceinstancesPackage eINSTANCE = (ServiceinstancesPackage) MetaModel.pkg(eNS_URI);

    EClass getSoAdConfig();

    EClass getSocketAddress();

    EClass getInitialSdDelayConfig();

    EClass getRequestResponseDelay();

    EClass getSomeipSdClientEventGroupTimingConfig();

    EClass getSomeipSdClientServiceInstanceConfig();

    EClass getSomeipSdServerEventGroupTimingConfig();

    EClass getSomeipSdServerServiceInstanceConfig();

    EClass getSomeipServiceVersion();

    interface Literals {
        EClass SO_AD_CONFIG = eINSTANCE.getSoAdConfig();
        EClass SOCKET_ADDRESS = eINSTANCE.getSocketAddress();
        EClass INITIAL_SD_DELAY_CONFIG = eINSTANCE.getInitialSdDelayConfig();
        EClass REQUEST_RESPONSE_DELAY = eINSTANCE.getRequestResponseDelay();
        EClass SOMEIP_SD_CLIENT_EVENT_GROUP_TIMING_CONFIG = eINSTANCE.getSomeipSdClientEventGroupTimingConfig();
        EClass SOMEIP_SD_CLIENT_SERVICE_INSTANCE_CONFIG = eINSTANCE.getSomeipSdClientServiceInstanceConfig();
        EClass SOMEIP_SD_SERVER_EVENT_GROUP_TIMING_CONFIG = eINSTANCE.getSomeipSdServerEventGroupTimingConfig();
        EClass SOMEIP_SD_SERVER_SERVICE_INSTANCE_CONFIG = eINSTANCE.getSomeipSdServerServiceInstanceConfig();
        EClass SOMEIP_SERVICE_VERSION = eINSTANCE.getSomeipServiceVersion();
    }
}
