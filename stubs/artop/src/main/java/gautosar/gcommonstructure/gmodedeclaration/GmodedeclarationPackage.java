// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gmodedeclaration;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GmodedeclarationPackage extends EPackage {
    String eNAME = "gmodedeclaration";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gcommonstructure/gmodedeclaration";

    String eNS_PREFIX = "gmodedeclaration";

    /**
     * Artop's generated field calls the impl's init() instead.
     */
    GmodedeclarationPackage eINSTANCE = (GmodedeclarationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
