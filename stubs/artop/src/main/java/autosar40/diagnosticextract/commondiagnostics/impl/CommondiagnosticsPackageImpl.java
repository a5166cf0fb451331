// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics.impl;

import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.util.standin.ArPackageImpl;

public class CommondiagnosticsPackageImpl extends ArPackageImpl implements CommondiagnosticsPackage {
    public CommondiagnosticsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
