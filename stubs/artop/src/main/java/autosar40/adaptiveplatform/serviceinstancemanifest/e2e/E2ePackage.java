// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.e2e;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface E2ePackage extends EPackage {
    String eNAME = "e2e";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/serviceinstancemanifest/e2e";

    String eNS_PREFIX = "e2e";

    E2ePackage eINSTANCE = (E2ePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
