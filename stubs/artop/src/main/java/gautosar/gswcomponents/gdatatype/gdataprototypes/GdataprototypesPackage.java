// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gdatatype.gdataprototypes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GdataprototypesPackage extends EPackage {
    String eNAME = "gdataprototypes";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gswcomponents/gdatatype/gdataprototypes";

    String eNS_PREFIX = "gdataprototypes";

    GdataprototypesPackage eINSTANCE = (GdataprototypesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
