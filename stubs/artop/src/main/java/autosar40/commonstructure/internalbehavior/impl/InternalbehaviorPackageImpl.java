// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.internalbehavior.impl;

import autosar40.commonstructure.internalbehavior.InternalbehaviorPackage;
import autosar40.util.standin.ArPackageImpl;

public class InternalbehaviorPackageImpl extends ArPackageImpl implements InternalbehaviorPackage {
    public InternalbehaviorPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop's internalbehavior package.
     */
    @Override
    protected void declare() {
    }

}
