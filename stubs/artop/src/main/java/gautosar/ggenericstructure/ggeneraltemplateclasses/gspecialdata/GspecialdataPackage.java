// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.ggeneraltemplateclasses.gspecialdata;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GspecialdataPackage extends EPackage {
    String eNAME = "gspecialdata";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/ggenericstructure/ggeneraltemplateclasses/gspecialdata";

    String eNS_PREFIX = "gspecialdata";

    GspecialdataPackage eINSTANCE = (GspecialdataPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
