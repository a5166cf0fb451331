// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticaging.impl;

import autosar40.diagnosticextract.dem.diagnosticaging.DiagnosticagingPackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticagingPackageImpl extends ArPackageImpl implements DiagnosticagingPackage {
    public DiagnosticagingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
