// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticClearCondition;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticClearConditionPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticIndicatorPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticMemoryDestinationPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticSecurityLevelPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceDataIdentifierPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceGenericMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticUploadDownloadPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.dcm.DiagnosticSecurityLevel;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dem.diagnosticindicator.DiagnosticIndicator;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestination;
import autosar40.diagnosticextract.servicemapping.DiagnosticSwMapping;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.composition.SwComponentPrototype;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class DiagnosticmappingPackageImpl extends ArPackageImpl implements DiagnosticmappingPackage {
    public DiagnosticmappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(SwcServiceDependencyInExecutableInstanceRef.class).sup(ARObject.class)
            .ref("contextRootComponent", RootSwComponentPrototype.class)
            .refs("contextComponents", SwComponentPrototype.class).xml("CONTEXT-COMPONENT-REF").flat()
            .ref("targetSwcServiceDependency", SwcServiceDependency.class);
        type(DiagnosticClearConditionPortMapping.class).sup(DiagnosticSwMapping.class)
            .ref("clearCondition", DiagnosticClearCondition.class)
            .ref("process", ProcessDesign.class)
            .contain("swcServiceDependencyInExecutable", SwcServiceDependencyInExecutableInstanceRef.class).xml("SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF");
        type(DiagnosticIndicatorPortMapping.class).sup(DiagnosticSwMapping.class)
            .ref("indicator", DiagnosticIndicator.class)
            .ref("process", ProcessDesign.class)
            .contain("swcServiceDependencyInExecutable", SwcServiceDependencyInExecutableInstanceRef.class).xml("SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF");
        type(DiagnosticMemoryDestinationPortMapping.class).sup(DiagnosticSwMapping.class)
            .ref("memoryDestination", DiagnosticMemoryDestination.class)
            .ref("process", ProcessDesign.class)
            .contain("swcServiceDependencyInExecutable", SwcServiceDependencyInExecutableInstanceRef.class).xml("SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF");
        type(DiagnosticSecurityLevelPortMapping.class).sup(DiagnosticSwMapping.class)
            .ref("securityLevel", DiagnosticSecurityLevel.class)
            .ref("process", ProcessDesign.class)
            .contain("swcServiceDependencyInExecutable", SwcServiceDependencyInExecutableInstanceRef.class).xml("SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF");
        type(DiagnosticServiceDataIdentifierPortMapping.class).sup(DiagnosticSwMapping.class)
            .ref("diagnosticDataElement", DiagnosticDataElement.class)
            .ref("diagnosticDataIdentifier", DiagnosticDataIdentifier.class)
            .ref("process", ProcessDesign.class)
            .contain("swcServiceDependencyInExecutable", SwcServiceDependencyInExecutableInstanceRef.class).xml("SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF");
        type(DiagnosticServiceGenericMapping.class).sup(DiagnosticSwMapping.class)
            .ref("diagnosticServiceInstance", DiagnosticServiceInstance.class)
            .ref("process", ProcessDesign.class)
            .contain("swcServiceDependencyInExecutable", SwcServiceDependencyInExecutableInstanceRef.class).xml("SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF");
        type(DiagnosticUploadDownloadPortMapping.class).sup(DiagnosticSwMapping.class)
            .ref("process", ProcessDesign.class)
            .contain("swcServiceDependencyInExecutable", SwcServiceDependencyInExecutableInstanceRef.class).xml("SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF")
            .ref("serviceInstance", DiagnosticServiceInstance.class);
    }

    @Override
    public EClass getSwcServiceDependencyInExecutableInstanceRef() {
        return eclass("SwcServiceDependencyInExecutableInstanceRef");
    }

    @Override
    public EReference getSwcServiceDependencyInExecutableInstanceRef_ContextRootComponent() {
        return reference("SwcServiceDependencyInExecutableInstanceRef", "contextRootComponent");
    }

    @Override
    public EReference getSwcServiceDependencyInExecutableInstanceRef_TargetSwcServiceDependency() {
        return reference("SwcServiceDependencyInExecutableInstanceRef", "targetSwcServiceDependency");
    }

    @Override
    public EClass getDiagnosticClearConditionPortMapping() {
        return eclass("DiagnosticClearConditionPortMapping");
    }

    @Override
    public EReference getDiagnosticClearConditionPortMapping_SwcServiceDependencyInExecutable() {
        return reference("DiagnosticClearConditionPortMapping", "swcServiceDependencyInExecutable");
    }

    @Override
    public EClass getDiagnosticIndicatorPortMapping() {
        return eclass("DiagnosticIndicatorPortMapping");
    }

    @Override
    public EReference getDiagnosticIndicatorPortMapping_SwcServiceDependencyInExecutable() {
        return reference("DiagnosticIndicatorPortMapping", "swcServiceDependencyInExecutable");
    }

    @Override
    public EClass getDiagnosticMemoryDestinationPortMapping() {
        return eclass("DiagnosticMemoryDestinationPortMapping");
    }

    @Override
    public EReference getDiagnosticMemoryDestinationPortMapping_SwcServiceDependencyInExecutable() {
        return reference("DiagnosticMemoryDestinationPortMapping", "swcServiceDependencyInExecutable");
    }

    @Override
    public EClass getDiagnosticSecurityLevelPortMapping() {
        return eclass("DiagnosticSecurityLevelPortMapping");
    }

    @Override
    public EReference getDiagnosticSecurityLevelPortMapping_SwcServiceDependencyInExecutable() {
        return reference("DiagnosticSecurityLevelPortMapping", "swcServiceDependencyInExecutable");
    }

    @Override
    public EClass getDiagnosticServiceDataIdentifierPortMapping() {
        return eclass("DiagnosticServiceDataIdentifierPortMapping");
    }

    @Override
    public EReference getDiagnosticServiceDataIdentifierPortMapping_DiagnosticDataElement() {
        return reference("DiagnosticServiceDataIdentifierPortMapping", "diagnosticDataElement");
    }

    @Override
    public EReference getDiagnosticServiceDataIdentifierPortMapping_DiagnosticDataIdentifier() {
        return reference("DiagnosticServiceDataIdentifierPortMapping", "diagnosticDataIdentifier");
    }

    @Override
    public EReference getDiagnosticServiceDataIdentifierPortMapping_SwcServiceDependencyInExecutable() {
        return reference("DiagnosticServiceDataIdentifierPortMapping", "swcServiceDependencyInExecutable");
    }

    @Override
    public EClass getDiagnosticServiceGenericMapping() {
        return eclass("DiagnosticServiceGenericMapping");
    }

    @Override
    public EReference getDiagnosticServiceGenericMapping_SwcServiceDependencyInExecutable() {
        return reference("DiagnosticServiceGenericMapping", "swcServiceDependencyInExecutable");
    }

    @Override
    public EClass getDiagnosticUploadDownloadPortMapping() {
        return eclass("DiagnosticUploadDownloadPortMapping");
    }

    @Override
    public EReference getDiagnosticUploadDownloadPortMapping_SwcServiceDependencyInExecutable() {
        return reference("DiagnosticUploadDownloadPortMapping", "swcServiceDependencyInExecutable");
    }

    @Override
    public EReference getDiagnosticUploadDownloadPortMapping_ServiceInstance() {
        return reference("DiagnosticUploadDownloadPortMapping", "serviceInstance");
    }
}
