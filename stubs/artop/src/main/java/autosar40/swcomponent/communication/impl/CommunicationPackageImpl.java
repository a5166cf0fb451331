// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.communication.impl;

import autosar40.swcomponent.communication.CommunicationPackage;
import autosar40.util.standin.ArPackageImpl;

public class CommunicationPackageImpl extends ArPackageImpl implements CommunicationPackage {
    public CommunicationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
