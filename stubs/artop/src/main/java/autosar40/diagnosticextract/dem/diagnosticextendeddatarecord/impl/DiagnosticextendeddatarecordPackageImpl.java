// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.impl;

import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticextendeddatarecordPackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticextendeddatarecordPackageImpl extends ArPackageImpl implements DiagnosticextendeddatarecordPackage {
    public DiagnosticextendeddatarecordPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
