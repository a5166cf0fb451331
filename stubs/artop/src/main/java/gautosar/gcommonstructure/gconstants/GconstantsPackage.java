// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gconstants;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GconstantsPackage extends EPackage {
    String eNAME = "gconstants";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gcommonstructure/gconstants";

    String eNS_PREFIX = "gconstants";

    /**
     * Artop's generated field calls the impl's init() instead.
     */
    GconstantsPackage eINSTANCE = (GconstantsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
