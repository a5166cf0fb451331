// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.measurementandcalibration.interpolationroutinemappingset.impl;

import autosar40.swcomponent.measurementandcalibration.interpolationroutinemappingset.InterpolationroutinemappingsetPackage;
import autosar40.util.standin.ArPackageImpl;

public class InterpolationroutinemappingsetPackageImpl extends ArPackageImpl implements InterpolationroutinemappingsetPackage {
    public InterpolationroutinemappingsetPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop, whose package defines the interpolation routine mapping
     * classes.
     */
    @Override
    protected void declare() {
    }

}
