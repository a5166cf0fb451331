// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.transportprotocols.impl;

import autosar40.system.transportprotocols.TransportprotocolsPackage;
import autosar40.util.standin.ArPackageImpl;

public class TransportprotocolsPackageImpl extends ArPackageImpl implements TransportprotocolsPackage {
    public TransportprotocolsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
