// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4can.cancommunication.impl;

import autosar40.system.fibex.fibex4can.cancommunication.CancommunicationPackage;
import autosar40.util.standin.ArPackageImpl;

public class CancommunicationPackageImpl extends ArPackageImpl implements CancommunicationPackage {
    public CancommunicationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
