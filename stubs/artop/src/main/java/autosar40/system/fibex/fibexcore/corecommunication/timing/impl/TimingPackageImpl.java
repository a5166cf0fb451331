// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication.timing.impl;

import autosar40.system.fibex.fibexcore.corecommunication.timing.TimingPackage;
import autosar40.util.standin.ArPackageImpl;

public class TimingPackageImpl extends ArPackageImpl implements TimingPackage {
    public TimingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares nothing, unlike Artop's timing package.
     */
    @Override
    protected void declare() {
    }

}
