// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.computationmethod.impl;

import autosar40.swcomponent.datatype.computationmethod.ComputationmethodPackage;
import autosar40.util.standin.ArPackageImpl;

public class ComputationmethodPackageImpl extends ArPackageImpl implements ComputationmethodPackage {
    public ComputationmethodPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
