// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictestresult.impl;

import autosar40.diagnosticextract.dem.diagnostictestresult.DiagnostictestresultPackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnostictestresultPackageImpl extends ArPackageImpl implements DiagnostictestresultPackage {
    public DiagnostictestresultPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
