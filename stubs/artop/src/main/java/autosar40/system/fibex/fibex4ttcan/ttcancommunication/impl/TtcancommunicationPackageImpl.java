// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ttcan.ttcancommunication.impl;

import autosar40.system.fibex.fibex4ttcan.ttcancommunication.TtcancommunicationPackage;
import autosar40.util.standin.ArPackageImpl;

public class TtcancommunicationPackageImpl extends ArPackageImpl implements TtcancommunicationPackage {
    public TtcancommunicationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Registers no types, unlike the real Artop package.
     */
    @Override
    protected void declare() {
    }

}
