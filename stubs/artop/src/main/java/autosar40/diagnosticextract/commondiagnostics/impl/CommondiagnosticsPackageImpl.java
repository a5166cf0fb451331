// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics.impl;

import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class CommondiagnosticsPackageImpl extends ArPackageImpl implements CommondiagnosticsPackage {
    public CommondiagnosticsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticCommonElement.class).abstractClass().sup(ARElement.class);
    }

    @Override
    public EClass getDiagnosticCommonElement() {
        return eclass("DiagnosticCommonElement");
    }
}
