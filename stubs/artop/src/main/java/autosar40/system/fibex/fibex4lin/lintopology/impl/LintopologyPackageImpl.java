// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4lin.lintopology.impl;

import autosar40.system.fibex.fibex4lin.lintopology.LintopologyPackage;
import autosar40.util.standin.ArPackageImpl;

public class LintopologyPackageImpl extends ArPackageImpl implements LintopologyPackage {
    public LintopologyPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Registers no types, unlike the real Artop package.
     */
    @Override
    protected void declare() {
    }

}
