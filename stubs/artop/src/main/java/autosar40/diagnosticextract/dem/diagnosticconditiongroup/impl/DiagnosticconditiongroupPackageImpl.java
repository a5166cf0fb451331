// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticconditiongroup.impl;

import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticconditiongroupPackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticconditiongroupPackageImpl extends ArPackageImpl implements DiagnosticconditiongroupPackage {
    public DiagnosticconditiongroupPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
