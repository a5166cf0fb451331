/*
 * Checks every DiagnosticEventPortMapping across all resources that holds a
 * swcServiceDependencyInExecutable instance ref. It follows the ref to its target
 * SwcServiceDependency and reports the ref when that dependency is not contained in an
 * AdaptiveSwcInternalBehavior or its service needs are neither DiagnosticEventInfoNeeds nor
 * DiagnosticEventNeeds. checkNode collects the mappings through DmValidator.checkNode, and
 * doValidate runs on functionRes, printing WARN_STRING for each reported object.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.commonstructure.serviceneeds.DiagnosticEventInfoNeeds;
import autosar40.commonstructure.serviceneeds.DiagnosticEventNeeds;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Check description: The SwcServiceDependency referenced by DiagnosticEventPortMapping.swcServiceDependencyInExecutable
 * shall be aggregated by an AdaptiveSwcInternalBehavior and define DiagnosticEventInfoNeeds or DiagnosticEventNeeds.
 */
@Validate
public class Constr1500 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {
    private static final String WARN_STRING =
        "Modify DiagnosticEventToTroubleCodeUdsMapping to ensure that the value cannot be the same as the value of DiagnosticTroubleCodeUds.";
    @Override
    public boolean doValidate(EObject obj) {
        return DmValidator.getInstance()
            .doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, DIAGNOSTIC_EVENT_PORT_MAPPING,
            (builders, objSet) -> {
            // The passed objects are narrowed to port mappings and then to those holding an
            // instance ref before each is checked.
            objSet.stream()
                .filter(obj -> obj instanceof DiagnosticEventPortMapping)
                .map(DiagnosticEventPortMapping.class::cast)
                .filter(ele -> ele.getSwcServiceDependencyInExecutable() != null)
                .forEach(ele -> {
                    SwcServiceDependencyInExecutableInstanceRef dependencyInExecutableRef =
                        ele.getSwcServiceDependencyInExecutable();
                    if (dependencyInExecutableRef == null) {
                        return;
                    }
                    // A ref that does not resolve to a target dependency is skipped rather than
                    // reported.
                    SwcServiceDependency swcServiceDependency = dependencyInExecutableRef.getTargetSwcServiceDependency();
                    if (swcServiceDependency == null) {
                        return;
                    }
                    // Either needs type satisfies this part of the rule; any other needs, or none,
                    // makes isFlag false.
                    Boolean isFlag = swcServiceDependency.getServiceNeeds() instanceof DiagnosticEventInfoNeeds ||
                        swcServiceDependency.getServiceNeeds() instanceof DiagnosticEventNeeds;
                    // Both parts must hold: a dependency inside an AdaptiveSwcInternalBehavior
                    // with DiagnosticEventNeeds passes, while the same needs under another
                    // container, or that container with other needs, is reported.
                    if (!(swcServiceDependency.eContainer() instanceof AdaptiveSwcInternalBehavior) || !isFlag) {
                        // The report names the instance ref object itself, with the mapping's
                        // swcServiceDependencyInExecutable feature as the location.
                        builders.add(errorReporter(ele.getSwcServiceDependencyInExecutable(),
                            DIAGNOSTIC_EVENT_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                    }
                });
        });
    }
}
