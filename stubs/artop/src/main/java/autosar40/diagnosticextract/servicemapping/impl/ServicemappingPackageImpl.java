// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.servicemapping.impl;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticMapping;
import autosar40.diagnosticextract.servicemapping.DiagnosticServiceSwMapping;
import autosar40.diagnosticextract.servicemapping.DiagnosticSwMapping;
import autosar40.diagnosticextract.servicemapping.ServicemappingPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class ServicemappingPackageImpl extends ArPackageImpl implements ServicemappingPackage {
    public ServicemappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticSwMapping.class).abstractClass().impl(DiagnosticSwMappingImpl.class).sup(DiagnosticMapping.class);
        type(DiagnosticServiceSwMapping.class).sup(DiagnosticSwMapping.class)
            .contain("mappedSwcServiceDependencyInExecutable", SwcServiceDependencyInExecutableInstanceRef.class).xml("MAPPED-SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF")
            .ref("process", ProcessDesign.class)
            .ref("serviceInstance", DiagnosticServiceInstance.class);
    }

    @Override
    public EClass getDiagnosticSwMapping() {
        return eclass("DiagnosticSwMapping");
    }

    @Override
    public EClass getDiagnosticServiceSwMapping() {
        return eclass("DiagnosticServiceSwMapping");
    }

    @Override
    public EReference getDiagnosticServiceSwMapping_ServiceInstance() {
        return reference("DiagnosticServiceSwMapping", "serviceInstance");
    }
}
