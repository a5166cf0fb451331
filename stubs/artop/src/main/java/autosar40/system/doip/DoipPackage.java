// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.doip;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DoipPackage extends EPackage {
    String eNAME = "doip";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/doip";

    String eNS_PREFIX = "doip";

    DoipPackage eINSTANCE = (DoipPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
