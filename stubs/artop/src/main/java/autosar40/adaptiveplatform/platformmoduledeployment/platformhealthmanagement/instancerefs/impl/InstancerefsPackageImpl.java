// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmCheckpoint;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmHealthChannelStatus;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.InstancerefsPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmCheckpointInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmHealthChannelStatusInExecutableInstanceRef;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.composition.SwComponentPrototype;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class InstancerefsPackageImpl extends ArPackageImpl implements InstancerefsPackage {
    public InstancerefsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(PhmCheckpointInExecutableInstanceRef.class).impl(PhmCheckpointInExecutableInstanceRefImpl.class).sup(ARObject.class)
            .ref("contextRootSwComponentPrototype", RootSwComponentPrototype.class)
            .refs("contextComponentPrototypes", SwComponentPrototype.class).xml("CONTEXT-COMPONENT-PROTOTYPE-REF").flat()
            .ref("contextRPortPrototype", RPortPrototype.class)
            .ref("targetPhmCheckpoint", PhmCheckpoint.class);
        type(PhmHealthChannelStatusInExecutableInstanceRef.class).impl(PhmHealthChannelStatusInExecutableInstanceRefImpl.class).sup(ARObject.class)
            .ref("contextRootSwComponentPrototype", RootSwComponentPrototype.class)
            .refs("contextComponentPrototypes", SwComponentPrototype.class).xml("CONTEXT-COMPONENT-PROTOTYPE-REF").flat()
            .ref("contextRPortPrototype", RPortPrototype.class)
            .ref("targetStatus", PhmHealthChannelStatus.class);
    }

    @Override
    public EClass getPhmCheckpointInExecutableInstanceRef() {
        return eclass("PhmCheckpointInExecutableInstanceRef");
    }

    @Override
    public EClass getPhmHealthChannelStatusInExecutableInstanceRef() {
        return eclass("PhmHealthChannelStatusInExecutableInstanceRef");
    }
}
