// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.calibrationvalue.impl;

import autosar40.commonstructure.calibrationvalue.CalibrationvaluePackage;
import autosar40.util.standin.ArPackageImpl;

public class CalibrationvaluePackageImpl extends ArPackageImpl implements CalibrationvaluePackage {
    public CalibrationvaluePackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
