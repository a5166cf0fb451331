// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.calibrationparameter.impl;

import autosar40.commonstructure.calibrationparameter.CalibrationparameterPackage;
import autosar40.util.standin.ArPackageImpl;

public class CalibrationparameterPackageImpl extends ArPackageImpl implements CalibrationparameterPackage {
    public CalibrationparameterPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
