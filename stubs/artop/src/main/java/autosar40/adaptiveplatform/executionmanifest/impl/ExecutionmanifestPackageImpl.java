// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest.impl;

import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ExecutionmanifestPackageImpl extends ArPackageImpl implements ExecutionmanifestPackage {
    public ExecutionmanifestPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(Process.class).sup(ARElement.class);
    }

    @Override
    public EClass getProcess() {
        return eclass("Process");
    }
}
