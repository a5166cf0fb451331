// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.bswmodule.bswoverview;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface BswoverviewPackage extends EPackage {
    String eNAME = "bswoverview";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/bswmodule/bswoverview";

    String eNS_PREFIX = "bswoverview";

    BswoverviewPackage eINSTANCE = (BswoverviewPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop, where Literals lists this package's classes.
     */
    interface Literals {
    }
}
