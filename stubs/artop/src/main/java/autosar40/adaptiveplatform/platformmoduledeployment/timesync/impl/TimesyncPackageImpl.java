// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.timesync.impl;

import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimesyncPackage;
import autosar40.util.standin.ArPackageImpl;

public class TimesyncPackageImpl extends ArPackageImpl implements TimesyncPackage {
    public TimesyncPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
