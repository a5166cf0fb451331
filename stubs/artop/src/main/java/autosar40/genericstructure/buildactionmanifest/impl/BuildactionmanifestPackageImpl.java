// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.buildactionmanifest.impl;

import autosar40.genericstructure.buildactionmanifest.BuildactionmanifestPackage;
import autosar40.util.standin.ArPackageImpl;

public class BuildactionmanifestPackageImpl extends ArPackageImpl implements BuildactionmanifestPackage {
    public BuildactionmanifestPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
