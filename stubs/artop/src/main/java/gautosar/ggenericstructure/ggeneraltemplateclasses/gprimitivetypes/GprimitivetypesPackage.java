// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.ggeneraltemplateclasses.gprimitivetypes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GprimitivetypesPackage extends EPackage {
    String eNAME = "gprimitivetypes";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/ggenericstructure/ggeneraltemplateclasses/gprimitivetypes";

    String eNS_PREFIX = "gprimitivetypes";

    GprimitivetypesPackage eINSTANCE = (GprimitivetypesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
