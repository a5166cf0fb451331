// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gdatatype.gunits;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GunitsPackage extends EPackage {
    String eNAME = "gunits";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gswcomponents/gdatatype/gunits";

    String eNS_PREFIX = "gunits";

    GunitsPackage eINSTANCE = (GunitsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
