// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.impl;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticmappingPackageImpl extends ArPackageImpl implements DiagnosticmappingPackage {
    public DiagnosticmappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
