/*
 * Checks each DiagnosticUploadDownloadPortMapping whose swcServiceDependencyInExecutable resolves
 * to a target SwcServiceDependency. It reports the instance ref when that dependency is not
 * contained in an AdaptiveSwcInternalBehavior, or when its ServiceNeeds is not
 * DiagnosticUploadDownloadNeeds. checkNode collects the error builders over the given resources
 * through DmValidator. doValidate passes the inherited functionRes, with a callback that prints
 * WARN_STRING for each reported object, to the shared DmValidator instance.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticUploadDownloadPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.commonstructure.serviceneeds.DiagnosticUploadDownloadNeeds;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Constr-1704
 * The SwcServiceDependency pointed to by swcServiceDependencyInExecutable in DiagnosticUploadDownloadPortMapping must
 * be AdaptiveSwcInternalBehavior and DiagnosticUploadDownloadNeeds must be defined.
 */
@Validate
public class Constr1704 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {
    private static final String WARN_STRING = "The SwcServiceDependency pointed to by swcServiceDependencyInExecutable in DiagnosticUploadDownloadPortMapping must"
            + "be AdaptiveSwcInternalBehavior and DiagnosticUploadDownloadNeeds must be defined.";

    @Override
    public boolean doValidate(EObject eObj) {
        // The eObj argument is not passed on; what gets validated comes from the inherited
        // functionRes.
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The class literal selects the mapping type for DmValidator, and the instanceof filter
        // below narrows the handed objects to that type before the cast.
        return DmValidator.checkNode(resources, DIAGNOSTIC_UPLOAD_DOWNLOAD_PORT_MAPPING, (builders, objSet) ->
                objSet.stream()
                        .filter(obj -> obj instanceof DiagnosticUploadDownloadPortMapping)
                        .map(DiagnosticUploadDownloadPortMapping.class::cast)
                        .filter(ele -> ele.getSwcServiceDependencyInExecutable() != null)
                        .forEach(ele -> {
                    SwcServiceDependency swcServiceDependency = ele.getSwcServiceDependencyInExecutable()
                            .getTargetSwcServiceDependency();
                    // A reference whose target does not resolve is skipped rather than reported.
                    if (swcServiceDependency == null) {
                        return;
                    }
                    // Either failing condition alone is enough to report; the error points at the
                    // instance ref on the mapping's swcServiceDependencyInExecutable feature, not
                    // at the dependency itself.
                    if (!(swcServiceDependency.eContainer() instanceof AdaptiveSwcInternalBehavior)
                            || !(swcServiceDependency.getServiceNeeds() instanceof DiagnosticUploadDownloadNeeds)) {
                        builders.add(errorReporter(
                                ele.getSwcServiceDependencyInExecutable(),
                                DIAGNOSTIC_UPLOAD_DOWNLOAD_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                    }
        }));
    }
}
