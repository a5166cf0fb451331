// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gdatatype.gdatatypes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GdatatypesPackage extends EPackage {
    String eNAME = "gdatatypes";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gswcomponents/gdatatype/gdatatypes";

    String eNS_PREFIX = "gdatatypes";

    GdatatypesPackage eINSTANCE = (GdatatypesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
