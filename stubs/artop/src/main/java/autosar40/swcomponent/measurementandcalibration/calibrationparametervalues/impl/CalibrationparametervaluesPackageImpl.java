// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.measurementandcalibration.calibrationparametervalues.impl;

import autosar40.swcomponent.measurementandcalibration.calibrationparametervalues.CalibrationparametervaluesPackage;
import autosar40.util.standin.ArPackageImpl;

public class CalibrationparametervaluesPackageImpl extends ArPackageImpl implements CalibrationparametervaluesPackage {
    public CalibrationparametervaluesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop, whose package defines the calibration parameter value
     * classes.
     */
    @Override
    protected void declare() {
    }

}
