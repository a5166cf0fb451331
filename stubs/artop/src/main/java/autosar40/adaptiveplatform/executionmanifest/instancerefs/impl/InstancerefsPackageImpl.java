// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest.instancerefs.impl;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.InstancerefsPackage;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class InstancerefsPackageImpl extends ArPackageImpl implements InstancerefsPackage {
    public InstancerefsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(PortPrototypeInExecutableInstanceRef.class).sup(ARObject.class);
    }

    @Override
    public EClass getPortPrototypeInExecutableInstanceRef() {
        return eclass("PortPrototypeInExecutableInstanceRef");
    }
}
