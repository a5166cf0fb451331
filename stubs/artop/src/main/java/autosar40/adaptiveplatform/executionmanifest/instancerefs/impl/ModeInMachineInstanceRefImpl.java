// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest.instancerefs.impl;

import org.eclipse.emf.ecore.EClass;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.InstancerefsPackage;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.genericstructure.generaltemplateclasses.arobject.impl.ARObjectImpl;

/** An instance reference to a mode of a function group of a machine. */
public abstract class ModeInMachineInstanceRefImpl extends ARObjectImpl implements ModeInMachineInstanceRef {
    @Override
    protected EClass eStaticClass() {
        return InstancerefsPackage.Literals.MODE_IN_MACHINE_INSTANCE_REF;
    }
}
