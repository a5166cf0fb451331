// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.InstancerefsPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmHealthChannelStatusInExecutableInstanceRef;
import autosar40.genericstructure.generaltemplateclasses.arobject.impl.ARObjectImpl;

/** An instance reference to a status of a health channel port; its base is the executable that holds the context root prototype. */
public abstract class PhmHealthChannelStatusInExecutableInstanceRefImpl extends ARObjectImpl implements PhmHealthChannelStatusInExecutableInstanceRef {
    @Override
    protected EClass eStaticClass() {
        return InstancerefsPackage.Literals.PHM_HEALTH_CHANNEL_STATUS_IN_EXECUTABLE_INSTANCE_REF;
    }

    @Override
    public Executable getBase() {
        RootSwComponentPrototype root = getContextRootSwComponentPrototype();
        EObject container = root == null ? null : root.eContainer();
        return container instanceof Executable ? (Executable) container : null;
    }
}
