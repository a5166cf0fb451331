// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.portinterface;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface PortinterfacePackage extends EPackage {
    String eNAME = "portinterface";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swc/pi";

    String eNS_PREFIX = "portinterface";

    PortinterfacePackage eINSTANCE = (PortinterfacePackage) MetaModel.pkg(eNS_URI);

    EClass getPortInterface();

    EReference getPortInterface_Namespaces();

    EClass getArgumentDataPrototype();

    EAttribute getArgumentDataPrototype_Direction();

    EClass getClientServerOperation();

    EReference getClientServerOperation_Arguments();

    EAttribute getClientServerOperation_FireAndForget();

    EReference getClientServerOperation_PossibleApErrors();

    EReference getClientServerOperation_PossibleApErrorSets();

    interface Literals {
        EClass PORT_INTERFACE = eINSTANCE.getPortInterface();
        EReference PORT_INTERFACE__NAMESPACES = eINSTANCE.getPortInterface_Namespaces();
        EClass ARGUMENT_DATA_PROTOTYPE = eINSTANCE.getArgumentDataPrototype();
        EAttribute ARGUMENT_DATA_PROTOTYPE__DIRECTION = eINSTANCE.getArgumentDataPrototype_Direction();
        EClass CLIENT_SERVER_OPERATION = eINSTANCE.getClientServerOperation();
        EReference CLIENT_SERVER_OPERATION__ARGUMENTS = eINSTANCE.getClientServerOperation_Arguments();
        EAttribute CLIENT_SERVER_OPERATION__FIRE_AND_FORGET = eINSTANCE.getClientServerOperation_FireAndForget();
        EReference CLIENT_SERVER_OPERATION__POSSIBLE_AP_ERRORS = eINSTANCE.getClientServerOperation_PossibleApErrors();
        EReference CLIENT_SERVER_OPERATION__POSSIBLE_AP_ERROR_SETS = eINSTANCE.getClientServerOperation_PossibleApErrorSets();
    }
}
