// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.swcbswmapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SwcbswmappingPackage extends EPackage {
    String eNAME = "swcbswmapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/swcbswmapping";

    String eNS_PREFIX = "swcbswmapping";

    SwcbswmappingPackage eINSTANCE = (SwcbswmappingPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
