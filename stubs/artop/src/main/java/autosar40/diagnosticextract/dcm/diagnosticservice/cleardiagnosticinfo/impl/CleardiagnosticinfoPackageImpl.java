// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo.CleardiagnosticinfoPackage;
import autosar40.util.standin.ArPackageImpl;

public class CleardiagnosticinfoPackageImpl extends ArPackageImpl implements CleardiagnosticinfoPackage {
    public CleardiagnosticinfoPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
