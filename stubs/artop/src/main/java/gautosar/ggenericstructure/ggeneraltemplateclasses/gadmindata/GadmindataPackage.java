// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.ggeneraltemplateclasses.gadmindata;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GadmindataPackage extends EPackage {
    String eNAME = "gadmindata";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/ggenericstructure/ggeneraltemplateclasses/gadmindata";

    String eNS_PREFIX = "gadmindata";

    /**
     * Artop's generated field calls the impl's init() instead.
     */
    GadmindataPackage eINSTANCE = (GadmindataPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
