// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.components;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ComponentsPackage extends EPackage {
    String eNAME = "components";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/components";

    String eNS_PREFIX = "components";

    ComponentsPackage eINSTANCE = (ComponentsPackage) MetaModel.pkg(eNS_URI);

    EClass getSwComponentType();

    EReference getSwComponentType_Ports();

    EClass getAtomicSwComponentType();

    EClass getPortPrototype();

    EClass getPPortPrototype();

    EReference getPPortPrototype_ProvidedInterface();

    EClass getRPortPrototype();

    EReference getRPortPrototype_RequiredInterface();

    EClass getPRPortPrototype();

    EReference getPRPortPrototype_ProvidedRequiredInterface();

    EClass getSymbolProps();

    interface Literals {
        EClass SW_COMPONENT_TYPE = eINSTANCE.getSwComponentType();
        EReference SW_COMPONENT_TYPE__PORTS = eINSTANCE.getSwComponentType_Ports();
        EClass ATOMIC_SW_COMPONENT_TYPE = eINSTANCE.getAtomicSwComponentType();
        EClass PORT_PROTOTYPE = eINSTANCE.getPortPrototype();
        EClass PPORT_PROTOTYPE = eINSTANCE.getPPortPrototype();
        EReference PPORT_PROTOTYPE__PROVIDED_INTERFACE = eINSTANCE.getPPortPrototype_ProvidedInterface();
        EClass RPORT_PROTOTYPE = eINSTANCE.getRPortPrototype();
        EReference RPORT_PROTOTYPE__REQUIRED_INTERFACE = eINSTANCE.getRPortPrototype_RequiredInterface();
        EClass PR_PORT_PROTOTYPE = eINSTANCE.getPRPortPrototype();
        EReference PR_PORT_PROTOTYPE__PROVIDED_REQUIRED_INTERFACE = eINSTANCE.getPRPortPrototype_ProvidedRequiredInterface();
        EClass SYMBOL_PROPS = eINSTANCE.getSymbolProps();
    }
}
