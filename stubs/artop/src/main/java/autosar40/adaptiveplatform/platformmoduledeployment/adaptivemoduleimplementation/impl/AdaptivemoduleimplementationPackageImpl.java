// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.impl;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.util.standin.ArPackageImpl;

public class AdaptivemoduleimplementationPackageImpl extends ArPackageImpl implements AdaptivemoduleimplementationPackage {
    public AdaptivemoduleimplementationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
