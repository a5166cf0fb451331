// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcontribution.impl;

import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticcontributionPackageImpl extends ArPackageImpl implements DiagnosticcontributionPackage {
    public DiagnosticcontributionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
