// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gdatatype.gcomputationmethod.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gswcomponents.gdatatype.gcomputationmethod.GcomputationmethodPackage;

public class GcomputationmethodPackageImpl extends ArPackageImpl implements GcomputationmethodPackage {
    public GcomputationmethodPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
