// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.signalservicetranslation.impl;

import autosar40.commonstructure.signalservicetranslation.SignalservicetranslationPackage;
import autosar40.util.standin.ArPackageImpl;

public class SignalservicetranslationPackageImpl extends ArPackageImpl implements SignalservicetranslationPackage {
    public SignalservicetranslationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
