// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.impl;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveinternalbehaviorPackage;
import autosar40.util.standin.ArPackageImpl;

public class AdaptiveinternalbehaviorPackageImpl extends ArPackageImpl implements AdaptiveinternalbehaviorPackage {
    public AdaptiveinternalbehaviorPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
