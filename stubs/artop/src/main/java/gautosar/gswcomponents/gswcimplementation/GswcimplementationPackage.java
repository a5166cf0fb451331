// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gswcimplementation;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GswcimplementationPackage extends EPackage {
    String eNAME = "gswcimplementation";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gswcomponents/gswcimplementation";

    String eNS_PREFIX = "gswcimplementation";

    GswcimplementationPackage eINSTANCE = (GswcimplementationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
