// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.ginternalbehavior;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GinternalbehaviorPackage extends EPackage {
    String eNAME = "ginternalbehavior";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gcommonstructure/ginternalbehavior";

    String eNS_PREFIX = "ginternalbehavior";

    /**
     * Artop's generated field calls the impl's init() instead.
     */
    GinternalbehaviorPackage eINSTANCE = (GinternalbehaviorPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
