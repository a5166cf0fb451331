// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gsystem;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GsystemPackage extends EPackage {
    String eNAME = "gsystem";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gsystem";

    String eNS_PREFIX = "gsystem";

    GsystemPackage eINSTANCE = (GsystemPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
