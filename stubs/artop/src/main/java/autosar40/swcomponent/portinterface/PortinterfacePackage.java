// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.portinterface;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface PortinterfacePackage extends EPackage {
    String eNAME = "portinterface";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swc/pi";

    String eNS_PREFIX = "portinterface";

    PortinterfacePackage eINSTANCE = (PortinterfacePackage) MetaModel.pkg(eNS_URI);

    EClass getPortInterface();

    EAttribute getPortInterface_Namespaces();

    interface Literals {
        EClass PORT_INTERFACE = eINSTANCE.getPortInterface();
        EAttribute PORT_INTERFACE__NAMESPACES = eINSTANCE.getPortInterface_Namespaces();
    }
}
