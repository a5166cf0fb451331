// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GlobaltimePackage extends EPackage {
    String eNAME = "globaltime";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/globaltime";

    String eNS_PREFIX = "globaltime";

    GlobaltimePackage eINSTANCE = (GlobaltimePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
