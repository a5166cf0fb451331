// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.auxillaryobjects;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface AuxillaryobjectsPackage extends EPackage {
    String eNAME = "auxillaryobjects";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/auxillaryobjects";

    String eNS_PREFIX = "auxillaryobjects";

    AuxillaryobjectsPackage eINSTANCE = (AuxillaryobjectsPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop, where Literals lists this package's classes.
     */
    interface Literals {
    }
}
