// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology.impl;

import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernettopologyPackage;
import autosar40.util.standin.ArPackageImpl;

public class EthernettopologyPackageImpl extends ArPackageImpl implements EthernettopologyPackage {
    public EthernettopologyPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
