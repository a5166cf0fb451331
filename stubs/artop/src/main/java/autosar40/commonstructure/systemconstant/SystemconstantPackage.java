// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.systemconstant;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SystemconstantPackage extends EPackage {
    String eNAME = "systemconstant";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/systemconstant";

    String eNS_PREFIX = "systemconstant";

    SystemconstantPackage eINSTANCE = (SystemconstantPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
