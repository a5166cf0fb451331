// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceDiscovery;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.genericstructure.generaltemplateclasses.arobject.impl.ARObjectImpl;

/** A SOME/IP service discovery configuration; its machine design is the one that holds it. */
public abstract class SomeipServiceDiscoveryImpl extends ARObjectImpl implements SomeipServiceDiscovery {
    @Override
    protected EClass eStaticClass() {
        return ServiceinterfacedeploymentPackage.Literals.SOMEIP_SERVICE_DISCOVERY;
    }

    @Override
    public MachineDesign getMachineDesign() {
        EObject container = eContainer();
        return container instanceof MachineDesign ? (MachineDesign) container : null;
    }
}
