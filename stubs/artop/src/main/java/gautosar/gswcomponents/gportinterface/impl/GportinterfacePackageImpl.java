// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gportinterface.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gswcomponents.gportinterface.GportinterfacePackage;

public class GportinterfacePackageImpl extends ArPackageImpl implements GportinterfacePackage {
    public GportinterfacePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
