// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest.impl;

import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.util.standin.ArPackageImpl;

public class ExecutionmanifestPackageImpl extends ArPackageImpl implements ExecutionmanifestPackage {
    public ExecutionmanifestPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
