// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.pncmapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface PncmappingPackage extends EPackage {
    String eNAME = "pncmapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/pncmapping";

    String eNS_PREFIX = "pncmapping";

    PncmappingPackage eINSTANCE = (PncmappingPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop's Literals.
     */
    interface Literals {
    }
}
