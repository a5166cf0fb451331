// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gecucdescription;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GecucdescriptionPackage extends EPackage {
    String eNAME = "gecucdescription";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gecucdescription";

    String eNS_PREFIX = "gecucdescription";

    /**
     * Artop's generated field calls the impl's init() instead.
     */
    GecucdescriptionPackage eINSTANCE = (GecucdescriptionPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
