// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency.impl;

import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPackage;
import autosar40.util.standin.ArPackageImpl;

public class PersistencyPackageImpl extends ArPackageImpl implements PersistencyPackage {
    public PersistencyPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
