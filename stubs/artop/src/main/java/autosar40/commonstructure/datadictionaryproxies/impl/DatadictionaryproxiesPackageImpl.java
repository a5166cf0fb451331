// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.datadictionaryproxies.impl;

import autosar40.commonstructure.datadictionaryproxies.DatadictionaryproxiesPackage;
import autosar40.util.standin.ArPackageImpl;

public class DatadictionaryproxiesPackageImpl extends ArPackageImpl implements DatadictionaryproxiesPackage {
    public DatadictionaryproxiesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
