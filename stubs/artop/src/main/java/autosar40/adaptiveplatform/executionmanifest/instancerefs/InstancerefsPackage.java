// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest.instancerefs;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface InstancerefsPackage extends EPackage {
    String eNAME = "instancerefs";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/em/ir";

    String eNS_PREFIX = "instancerefs";

    InstancerefsPackage eINSTANCE = (InstancerefsPackage) MetaModel.pkg(eNS_URI);

    EClass getPortPrototypeInExecutableInstanceRef();

    interface Literals {
        EClass PORT_PROTOTYPE_IN_EXECUTABLE_INSTANCE_REF = eINSTANCE.getPortPrototypeInExecutableInstanceRef();
    }
}
