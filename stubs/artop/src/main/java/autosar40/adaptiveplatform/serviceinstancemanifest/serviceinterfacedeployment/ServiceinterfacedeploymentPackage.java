// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ServiceinterfacedeploymentPackage extends EPackage {
    String eNAME = "serviceinterfacedeployment";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/serviceinstancemanifest/serviceinterfacedeployment";

    String eNS_PREFIX = "serviceinterfacedeployment";

    ServiceinterfacedeploymentPackage eINSTANCE = (ServiceinterfacedeploymentPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
