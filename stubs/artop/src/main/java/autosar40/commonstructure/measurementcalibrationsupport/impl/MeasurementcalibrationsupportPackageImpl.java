// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.measurementcalibrationsupport.impl;

import autosar40.commonstructure.measurementcalibrationsupport.MeasurementcalibrationsupportPackage;
import autosar40.util.standin.ArPackageImpl;

public class MeasurementcalibrationsupportPackageImpl extends ArPackageImpl implements MeasurementcalibrationsupportPackage {
    public MeasurementcalibrationsupportPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
