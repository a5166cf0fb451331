// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.bswmodule.bswimplementation;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface BswimplementationPackage extends EPackage {
    String eNAME = "bswimplementation";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/bswmodule/bswimplementation";

    String eNS_PREFIX = "bswimplementation";

    BswimplementationPackage eINSTANCE = (BswimplementationPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop, where Literals lists this package's classes.
     */
    interface Literals {
    }
}
