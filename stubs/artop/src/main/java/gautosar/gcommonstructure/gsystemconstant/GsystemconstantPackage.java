// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gsystemconstant;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GsystemconstantPackage extends EPackage {
    String eNAME = "gsystemconstant";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gcommonstructure/gsystemconstant";

    String eNS_PREFIX = "gsystemconstant";

    /**
     * Artop's generated field calls the impl's init() instead.
     */
    GsystemconstantPackage eINSTANCE = (GsystemconstantPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
