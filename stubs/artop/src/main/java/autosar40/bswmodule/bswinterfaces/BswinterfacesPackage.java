// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.bswmodule.bswinterfaces;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface BswinterfacesPackage extends EPackage {
    String eNAME = "bswinterfaces";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/bswmodule/bswinterfaces";

    String eNS_PREFIX = "bswinterfaces";

    BswinterfacesPackage eINSTANCE = (BswinterfacesPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop, where Literals lists this package's classes.
     */
    interface Literals {
    }
}
