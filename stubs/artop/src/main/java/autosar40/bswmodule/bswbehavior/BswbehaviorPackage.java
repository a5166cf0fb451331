// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.bswmodule.bswbehavior;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface BswbehaviorPackage extends EPackage {
    String eNAME = "bswbehavior";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/bswmodule/bswbehavior";

    String eNS_PREFIX = "bswbehavior";

    BswbehaviorPackage eINSTANCE = (BswbehaviorPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop, where Literals lists this package's classes.
     */
    interface Literals {
    }
}
