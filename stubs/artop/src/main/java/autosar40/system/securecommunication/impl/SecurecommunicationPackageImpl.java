// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.securecommunication.impl;

import autosar40.system.securecommunication.SecurecommunicationPackage;
import autosar40.util.standin.ArPackageImpl;

public class SecurecommunicationPackageImpl extends ArPackageImpl implements SecurecommunicationPackage {
    public SecurecommunicationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
