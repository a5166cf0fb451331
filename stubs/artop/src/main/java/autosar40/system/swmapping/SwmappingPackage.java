// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.swmapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SwmappingPackage extends EPackage {
    String eNAME = "swmapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/swmapping";

    String eNS_PREFIX = "swmapping";

    SwmappingPackage eINSTANCE = (SwmappingPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
