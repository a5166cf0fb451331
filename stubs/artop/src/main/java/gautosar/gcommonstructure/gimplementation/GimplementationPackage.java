// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gimplementation;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GimplementationPackage extends EPackage {
    String eNAME = "gimplementation";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gcommonstructure/gimplementation";

    String eNS_PREFIX = "gimplementation";

    /**
     * Artop's generated field calls the impl's init() instead.
     */
    GimplementationPackage eINSTANCE = (GimplementationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
