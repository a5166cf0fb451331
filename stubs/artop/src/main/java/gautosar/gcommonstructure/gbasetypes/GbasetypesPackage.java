// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gbasetypes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GbasetypesPackage extends EPackage {
    String eNAME = "gbasetypes";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gcommonstructure/gbasetypes";

    String eNS_PREFIX = "gbasetypes";

    /**
     * Artop's generated field calls the impl's init() instead.
     */
    GbasetypesPackage eINSTANCE = (GbasetypesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
