// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gcomponents;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GcomponentsPackage extends EPackage {
    String eNAME = "gcomponents";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gswcomponents/gcomponents";

    String eNS_PREFIX = "gcomponents";

    GcomponentsPackage eINSTANCE = (GcomponentsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
