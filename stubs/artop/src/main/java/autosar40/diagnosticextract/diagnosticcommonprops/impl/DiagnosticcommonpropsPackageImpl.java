// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcommonprops.impl;

import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticcommonpropsPackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticcommonpropsPackageImpl extends ArPackageImpl implements DiagnosticcommonpropsPackage {
    public DiagnosticcommonpropsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
