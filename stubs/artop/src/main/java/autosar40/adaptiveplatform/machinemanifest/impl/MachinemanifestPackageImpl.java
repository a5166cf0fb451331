// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.machinemanifest.impl;

import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.util.standin.ArPackageImpl;

public class MachinemanifestPackageImpl extends ArPackageImpl implements MachinemanifestPackage {
    public MachinemanifestPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
