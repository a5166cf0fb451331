// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.diagnosticconnection.impl;

import autosar40.system.diagnosticconnection.DiagnosticconnectionPackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticconnectionPackageImpl extends ArPackageImpl implements DiagnosticconnectionPackage {
    public DiagnosticconnectionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
