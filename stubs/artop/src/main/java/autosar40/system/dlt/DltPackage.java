// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.dlt;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DltPackage extends EPackage {
    String eNAME = "dlt";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/dlt";

    String eNS_PREFIX = "dlt";

    DltPackage eINSTANCE = (DltPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
