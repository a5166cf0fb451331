// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.systemdesign;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SystemdesignPackage extends EPackage {
    String eNAME = "systemdesign";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/systemdesign";

    String eNS_PREFIX = "systemdesign";

    SystemdesignPackage eINSTANCE = (SystemdesignPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
