// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.busmirror;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface BusmirrorPackage extends EPackage {
    String eNAME = "busmirror";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/busmirror";

    String eNS_PREFIX = "busmirror";

    BusmirrorPackage eINSTANCE = (BusmirrorPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
