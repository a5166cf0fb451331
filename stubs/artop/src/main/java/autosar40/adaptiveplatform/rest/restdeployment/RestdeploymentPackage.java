// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.rest.restdeployment;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface RestdeploymentPackage extends EPackage {
    String eNAME = "restdeployment";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/rest/restdeployment";

    String eNS_PREFIX = "restdeployment";

    RestdeploymentPackage eINSTANCE = (RestdeploymentPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
