// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.portinterface.impl;

import autosar40.swcomponent.portinterface.PortinterfacePackage;
import autosar40.util.standin.ArPackageImpl;

public class PortinterfacePackageImpl extends ArPackageImpl implements PortinterfacePackage {
    public PortinterfacePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
