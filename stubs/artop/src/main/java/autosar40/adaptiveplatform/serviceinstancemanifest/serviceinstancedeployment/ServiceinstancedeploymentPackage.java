// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ServiceinstancedeploymentPackage extends EPackage {
    String eNAME = "serviceinstancedeployment";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/serviceinstancemanifest/serviceinstancedeployment";

    String eNS_PREFIX = "serviceinstancedeployment";

    ServiceinstancedeploymentPackage eINSTANCE = (ServiceinstancedeploymentPackage) MetaModel.pkg(eNS_URI);

    EClass getAdaptivePlatformServiceInstance();

    interface Literals {
        EClass ADAPTIVE_PLATFORM_SERVICE_INSTANCE = eINSTANCE.getAdaptivePlatformServiceInstance();
    }
}
