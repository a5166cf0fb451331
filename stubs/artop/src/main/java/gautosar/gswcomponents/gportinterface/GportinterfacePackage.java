// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gportinterface;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GportinterfacePackage extends EPackage {
    String eNAME = "gportinterface";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gswcomponents/gportinterface";

    String eNS_PREFIX = "gportinterface";

    GportinterfacePackage eINSTANCE = (GportinterfacePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
