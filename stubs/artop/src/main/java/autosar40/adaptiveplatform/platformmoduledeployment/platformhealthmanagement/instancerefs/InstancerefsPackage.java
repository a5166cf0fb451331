// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface InstancerefsPackage extends EPackage {
    String eNAME = "instancerefs";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/platformmoduledeployment/platformhealthmanagement/instancerefs";

    String eNS_PREFIX = "instancerefs";

    InstancerefsPackage eINSTANCE = (InstancerefsPackage) MetaModel.pkg(eNS_URI);

    EClass getPhmCheckpointInExecutableInstanceRef();

    EClass getPhmHealthChannelStatusInExecutableInstanceRef();

    interface Literals {
        EClass PHM_CHECKPOINT_IN_EXECUTABLE_INSTANCE_REF = eINSTANCE.getPhmCheckpointInExecutableInstanceRef();
        EClass PHM_HEALTH_CHANNEL_STATUS_IN_EXECUTABLE_INSTANCE_REF = eINSTANCE.getPhmHealthChannelStatusInExecutableInstanceRef();
    }
}
