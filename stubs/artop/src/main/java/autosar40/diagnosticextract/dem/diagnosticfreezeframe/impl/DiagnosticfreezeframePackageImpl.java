// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticfreezeframe.impl;

import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticfreezeframePackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticfreezeframePackageImpl extends ArPackageImpl implements DiagnosticfreezeframePackage {
    public DiagnosticfreezeframePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
