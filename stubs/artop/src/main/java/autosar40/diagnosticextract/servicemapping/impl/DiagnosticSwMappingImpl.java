// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.servicemapping.impl;

import org.eclipse.emf.ecore.EClass;

import autosar40.diagnosticextract.servicemapping.DiagnosticSwMapping;
import autosar40.diagnosticextract.servicemapping.ServicemappingPackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.impl.ARElementImpl;

/** A mapping of diagnostic services to software. */
public abstract class DiagnosticSwMappingImpl extends ARElementImpl implements DiagnosticSwMapping {
    @Override
    protected EClass eStaticClass() {
        return ServicemappingPackage.Literals.DIAGNOSTIC_SW_MAPPING;
    }
}
