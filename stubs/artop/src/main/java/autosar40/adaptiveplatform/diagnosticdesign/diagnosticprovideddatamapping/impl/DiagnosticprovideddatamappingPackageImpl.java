// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.impl;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticprovideddatamappingPackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticprovideddatamappingPackageImpl extends ArPackageImpl implements DiagnosticprovideddatamappingPackage {
    public DiagnosticprovideddatamappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
