// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gswcinternalbehavior;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GswcinternalbehaviorPackage extends EPackage {
    String eNAME = "gswcinternalbehavior";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gswcomponents/gswcinternalbehavior";

    String eNS_PREFIX = "gswcinternalbehavior";

    GswcinternalbehaviorPackage eINSTANCE = (GswcinternalbehaviorPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
