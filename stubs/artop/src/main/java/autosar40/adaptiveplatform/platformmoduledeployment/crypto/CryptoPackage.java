// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface CryptoPackage extends EPackage {
    String eNAME = "crypto";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/pmd/c";

    String eNS_PREFIX = "crypto";

    CryptoPackage eINSTANCE = (CryptoPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
