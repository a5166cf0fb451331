// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.lifecycles.impl;

import autosar40.genericstructure.lifecycles.LifecyclesPackage;
import autosar40.util.standin.ArPackageImpl;

public class LifecyclesPackageImpl extends ArPackageImpl implements LifecyclesPackage {
    public LifecyclesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Registers no classifiers, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
