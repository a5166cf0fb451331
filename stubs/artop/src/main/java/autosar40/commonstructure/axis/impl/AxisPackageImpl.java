// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.axis.impl;

import autosar40.commonstructure.axis.AxisPackage;
import autosar40.util.standin.ArPackageImpl;

public class AxisPackageImpl extends ArPackageImpl implements AxisPackage {
    public AxisPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
