// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.constants;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ConstantsPackage extends EPackage {
    String eNAME = "constants";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/constants";

    String eNS_PREFIX = "constants";

    ConstantsPackage eINSTANCE = (ConstantsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
