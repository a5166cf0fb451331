// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictroublecode.impl;

import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnostictroublecodePackageImpl extends ArPackageImpl implements DiagnostictroublecodePackage {
    public DiagnostictroublecodePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
