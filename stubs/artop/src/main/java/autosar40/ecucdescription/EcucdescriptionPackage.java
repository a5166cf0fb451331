// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucdescription;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface EcucdescriptionPackage extends EPackage {
    String eNAME = "ecucdescription";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ecucdescription";

    String eNS_PREFIX = "ecucdescription";

    EcucdescriptionPackage eINSTANCE = (EcucdescriptionPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
