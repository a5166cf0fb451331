// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest.instancerefs;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface InstancerefsPackage extends EPackage {
    String eNAME = "instancerefs";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/em/ir";

    String eNS_PREFIX = "instancerefs";

    InstancerefsPackage eINSTANCE = (InstancerefsPackage) MetaModel.pkg(eNS_URI);

    EClass getPortPrototypeInExecutableInstanceRef();

    EReference getPortPrototypeInExecutableInstanceRef_ContextComponentPrototypes();

    EReference getPortPrototypeInExecutableInstanceRef_TargetPortPrototype();

    EClass getModeInMachineInstanceRef();

    EClass getModeInProcessInstanceRef();

    interface Literals {
        EClass PORT_PROTOTYPE_IN_EXECUTABLE_INSTANCE_REF = eINSTANCE.getPortPrototypeInExecutableInstanceRef();
        EReference PORT_PROTOTYPE_IN_EXECUTABLE_INSTANCE_REF__CONTEXT_COMPONENT_PROTOTYPES = eINSTANCE.getPortPrototypeInExecutableInstanceRef_ContextComponentPrototypes();
        EReference PORT_PROTOTYPE_IN_EXECUTABLE_INSTANCE_REF__TARGET_PORT_PROTOTYPE = eINSTANCE.getPortPrototypeInExecutableInstanceRef_TargetPortPrototype();
        EClass MODE_IN_MACHINE_INSTANCE_REF = eINSTANCE.getModeInMachineInstanceRef();
        EClass MODE_IN_PROCESS_INSTANCE_REF = eINSTANCE.getModeInProcessInstanceRef();
    }
}
