// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4can.cantopology;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface CantopologyPackage extends EPackage {
    String eNAME = "cantopology";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibex4can/cantopology";

    String eNS_PREFIX = "cantopology";

    CantopologyPackage eINSTANCE = (CantopologyPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
