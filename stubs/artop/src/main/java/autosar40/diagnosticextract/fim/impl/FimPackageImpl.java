// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.fim.impl;

import autosar40.diagnosticextract.fim.FimPackage;
import autosar40.util.standin.ArPackageImpl;

public class FimPackageImpl extends ArPackageImpl implements FimPackage {
    public FimPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
