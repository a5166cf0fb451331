// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gcomposition;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GcompositionPackage extends EPackage {
    String eNAME = "gcomposition";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gswcomponents/gcomposition";

    String eNS_PREFIX = "gcomposition";

    GcompositionPackage eINSTANCE = (GcompositionPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
