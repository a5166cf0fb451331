// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.impl;

import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticdebouncingalgorithmPackage;
import autosar40.util.standin.ArPackageImpl;

public class DiagnosticdebouncingalgorithmPackageImpl extends ArPackageImpl implements DiagnosticdebouncingalgorithmPackage {
    public DiagnosticdebouncingalgorithmPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
