// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto.impl;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.util.standin.ArPackageImpl;

public class CryptoPackageImpl extends ArPackageImpl implements CryptoPackage {
    public CryptoPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
