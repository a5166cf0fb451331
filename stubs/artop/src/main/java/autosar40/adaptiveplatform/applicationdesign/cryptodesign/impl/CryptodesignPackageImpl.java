// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.cryptodesign.impl;

import autosar40.adaptiveplatform.applicationdesign.cryptodesign.CryptoKeySlotInterface;
import autosar40.adaptiveplatform.applicationdesign.cryptodesign.CryptodesignPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class CryptodesignPackageImpl extends ArPackageImpl implements CryptodesignPackage {
    public CryptodesignPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(CryptoKeySlotInterface.class).sup(autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotInterface.class);
    }

    @Override
    public EClass getCryptoKeySlotInterface() {
        return eclass("CryptoKeySlotInterface");
    }
}
