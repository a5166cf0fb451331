/*
 * Scans the given resources for DiagnosticMemoryDestinationPortMapping elements and reports the
 * instance reference of each one whose target SwcServiceDependency fails either of two conditions.
 * The dependency must be held by an AdaptiveSwcInternalBehavior, and its service needs must be a
 * DiagnosticEventInfoNeeds. checkNode hands DmValidator the resources, the mapping class literal
 * and a lambda. The lambda filters the object set it receives and adds one builder per failing
 * mapping.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticMemoryDestinationPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.commonstructure.serviceneeds.DiagnosticEventInfoNeeds;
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
 * 上下文： <br>
 * 1、检查范围：{"AUTOSAR" "DiagnosticMemoryDestinationPortMapping" "swcServiceDependencyInExecutable"}<br>
 * 2、所用资源对应的限制：<br>
 * {"AUTOSAR" "AdaptiveSwcInternalBehavior"} 使用 {"AUTOSAR" "DiagnosticEventInfoNeeds"} <br>
 * 要求：<br>
 * {"AUTOSAR" "DiagnosticMemoryDestinationPortMapping"} 中，swcServiceDependencyInExecutable
 * 子属性必须是 {"AUTOSAR" "AdaptiveSwcInternalBehavior"} 使用 {"AUTOSAR" "DiagnosticEventInfoNeeds"}<br>
 **/
@Validate
public class Constr1700 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {

    /**
     * Printed through the doValidate callback for each object DmValidator hands to it.
     */
    private final static String WARN_STRING = "The SwcServiceDependency pointed to by swcServiceDependencyInExecutable"
        + " in DiagnosticMemoryDestinationPortMapping must"
        + "be AdaptiveSwcInternalBehavior and DiagnosticEventInfoNeeds must be defined.";

    @Override
    public boolean doValidate(EObject eObj) {
        // Uses the DmValidator singleton and the inherited functionRes; the element argument is
        // not read here.
        DmValidator dmValidator = DmValidator.getInstance();
        return dmValidator.doValidate(functionRes,
            objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The instanceof filter guards the cast, and mappings with no instance reference are
        // dropped, so forEach can read the reference without a null check.
        return DmValidator.checkNode(resources, DIAGNOSTIC_MEMORY_DESTINATION_PORT_MAPPING,
            (builders, objSet) -> objSet.stream()
                .filter(obj -> obj instanceof DiagnosticMemoryDestinationPortMapping)
                .map(DiagnosticMemoryDestinationPortMapping.class::cast)
                .filter(ele -> ele.getSwcServiceDependencyInExecutable() != null)
                .forEach(ele -> {
                    SwcServiceDependency swcServiceDependency =
                        ele.getSwcServiceDependencyInExecutable().getTargetSwcServiceDependency();
                    // An instance reference without a resolved target is skipped, not reported.
                    if (swcServiceDependency == null) {
                        return;
                    }
                    // A dependency under any other container fails even with
                    // DiagnosticEventInfoNeeds, and null needs fail because instanceof is false
                    // for null.
                    if (!(swcServiceDependency.eContainer() instanceof AdaptiveSwcInternalBehavior)
                        || !(swcServiceDependency.getServiceNeeds() instanceof DiagnosticEventInfoNeeds)) {
                        // The finding is attached to the instance reference element, on the
                        // mapping's swcServiceDependencyInExecutable feature.
                        builders.add(errorReporter(ele.getSwcServiceDependencyInExecutable(),
                            DIAGNOSTIC_MEMORY_DESTINATION_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                    }
                })
        );
    }
}
