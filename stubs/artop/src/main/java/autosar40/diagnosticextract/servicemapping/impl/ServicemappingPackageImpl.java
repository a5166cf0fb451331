// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.servicemapping.impl;

import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticMapping;
import autosar40.diagnosticextract.servicemapping.DiagnosticSwMapping;
import autosar40.diagnosticextract.servicemapping.ServicemappingPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ServicemappingPackageImpl extends ArPackageImpl implements ServicemappingPackage {
    public ServicemappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticSwMapping.class).abstractClass().impl(DiagnosticSwMappingImpl.class).sup(DiagnosticMapping.class);
    }

    @Override
    public EClass getDiagnosticSwMapping() {
        return eclass("DiagnosticSwMapping");
    }
}
