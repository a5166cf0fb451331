// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticoperationcycle.impl;

import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticoperationcyclePackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticoperationcyclePackageImpl extends ArPackageImpl implements DiagnosticoperationcyclePackage {
    public DiagnosticoperationcyclePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
