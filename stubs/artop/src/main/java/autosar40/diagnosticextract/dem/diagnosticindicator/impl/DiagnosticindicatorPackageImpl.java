// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticindicator.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dem.diagnosticindicator.DiagnosticIndicator;
import autosar40.diagnosticextract.dem.diagnosticindicator.DiagnosticindicatorPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class DiagnosticindicatorPackageImpl extends ArPackageImpl implements DiagnosticindicatorPackage {
    public DiagnosticindicatorPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticIndicator.class).sup(DiagnosticCommonElement.class);
    }

    @Override
    public EClass getDiagnosticIndicator() {
        return eclass("DiagnosticIndicator");
    }
}
