// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gecucparameterdef;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GecucparameterdefPackage extends EPackage {
    String eNAME = "gecucparameterdef";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gecucparameterdef";

    String eNS_PREFIX = "gecucparameterdef";

    /**
     * Artop's generated field calls the impl's init() instead.
     */
    GecucparameterdefPackage eINSTANCE = (GecucparameterdefPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
