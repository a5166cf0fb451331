// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticmapping.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class DiagnosticmappingPackageImpl extends ArPackageImpl implements DiagnosticmappingPackage {
    public DiagnosticmappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticMapping.class).abstractClass().sup(DiagnosticCommonElement.class);
    }

    @Override
    public EClass getDiagnosticMapping() {
        return eclass("DiagnosticMapping");
    }
}
