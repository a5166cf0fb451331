// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticcondition.impl;

import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticconditionPackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticconditionPackageImpl extends ArPackageImpl implements DiagnosticconditionPackage {
    public DiagnosticconditionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
