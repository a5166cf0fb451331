// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.impl;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticclearconditionPackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticclearconditionPackageImpl extends ArPackageImpl implements DiagnosticclearconditionPackage {
    public DiagnosticclearconditionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
