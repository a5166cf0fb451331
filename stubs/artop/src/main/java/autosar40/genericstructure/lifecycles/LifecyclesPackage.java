// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.lifecycles;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface LifecyclesPackage extends EPackage {
    String eNAME = "lifecycles";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/lifecycles";

    String eNS_PREFIX = "lifecycles";

    LifecyclesPackage eINSTANCE = (LifecyclesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
