// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.impl;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class DiagnosticmappingPackageImpl extends ArPackageImpl implements DiagnosticmappingPackage {
    public DiagnosticmappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(SwcServiceDependencyInExecutableInstanceRef.class).sup(ARObject.class);
    }

    @Override
    public EClass getSwcServiceDependencyInExecutableInstanceRef() {
        return eclass("SwcServiceDependencyInExecutableInstanceRef");
    }
}
