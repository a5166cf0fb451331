// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.rptscenario.impl;

import autosar40.swcomponent.rptscenario.RptscenarioPackage;
import autosar40.util.standin.ArPackageImpl;

public class RptscenarioPackageImpl extends ArPackageImpl implements RptscenarioPackage {
    public RptscenarioPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop rptscenario package defines several.
     */
    @Override
    protected void declare() {
    }

}
