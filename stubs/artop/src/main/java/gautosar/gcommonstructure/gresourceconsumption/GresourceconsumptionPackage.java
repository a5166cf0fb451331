// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gresourceconsumption;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GresourceconsumptionPackage extends EPackage {
    String eNAME = "gresourceconsumption";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gcommonstructure/gresourceconsumption";

    String eNS_PREFIX = "gresourceconsumption";

    /**
     * Artop's generated field calls the impl's init() instead.
     */
    GresourceconsumptionPackage eINSTANCE = (GresourceconsumptionPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
