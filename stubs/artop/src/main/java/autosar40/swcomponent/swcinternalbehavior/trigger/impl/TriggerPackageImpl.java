// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.trigger.impl;

import autosar40.swcomponent.swcinternalbehavior.trigger.TriggerPackage;
import autosar40.util.standin.ArPackageImpl;

public class TriggerPackageImpl extends ArPackageImpl implements TriggerPackage {
    public TriggerPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop trigger package defines several.
     */
    @Override
    protected void declare() {
    }

}
