// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.rteevents.impl;

import autosar40.swcomponent.swcinternalbehavior.rteevents.RteeventsPackage;
import autosar40.util.standin.ArPackageImpl;

public class RteeventsPackageImpl extends ArPackageImpl implements RteeventsPackage {
    public RteeventsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop rteevents package defines several.
     */
    @Override
    protected void declare() {
    }

}
