// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.ecuresourcemapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface EcuresourcemappingPackage extends EPackage {
    String eNAME = "ecuresourcemapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/ecuresourcemapping";

    String eNS_PREFIX = "ecuresourcemapping";

    EcuresourcemappingPackage eINSTANCE = (EcuresourcemappingPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
