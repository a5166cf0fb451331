// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticevent.impl;

import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticeventPackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticeventPackageImpl extends ArPackageImpl implements DiagnosticeventPackage {
    public DiagnosticeventPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
