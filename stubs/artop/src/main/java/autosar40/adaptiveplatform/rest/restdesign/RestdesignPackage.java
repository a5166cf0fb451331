// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.rest.restdesign;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface RestdesignPackage extends EPackage {
    String eNAME = "restdesign";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/rest/restdesign";

    String eNS_PREFIX = "restdesign";

    RestdesignPackage eINSTANCE = (RestdesignPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
