// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4lin.lincommunication.impl;

import autosar40.system.fibex.fibex4lin.lincommunication.LincommunicationPackage;
import autosar40.util.standin.ArPackageImpl;

public class LincommunicationPackageImpl extends ArPackageImpl implements LincommunicationPackage {
    public LincommunicationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Registers no types, unlike the real Artop package.
     */
    @Override
    protected void declare() {
    }

}
