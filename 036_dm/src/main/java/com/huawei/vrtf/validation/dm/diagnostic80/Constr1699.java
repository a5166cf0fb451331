/*
 * Scans the given resources for DiagnosticIndicatorPortMapping elements. For each one whose target
 * SwcServiceDependency is not held by an AdaptiveSwcInternalBehavior or does not carry
 * DiagnosticIndicatorNeeds, it reports the mapping's instance reference. doValidate passes the
 * DmValidator instance the inherited functionRes and a callback that prints WARN_STRING. checkNode
 * passes DmValidator the resources, the mapping class literal and a lambda that receives a set of
 * objects and the builders list.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.applicationdesign.diagnosticserviceneeds.DiagnosticIndicatorNeeds;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticIndicatorPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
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
 * 1、检查范围：{"AUTOSAR" "DiagnosticIndicatorPortMapping" "swcServiceDependencyInExecutable"}<br>
 * 2、所用资源对应的限制：<br>
 * {"AUTOSAR" "AdaptiveSwcInternalBehavior"} 使用 {"AUTOSAR" "DiagnosticIndicatorNeeds"} <br>
 * 要求：<br>
 * {"AUTOSAR" "DiagnosticIndicatorPortMapping"} 中，Target Swc Service Dependency 子属性必须是
 * {"AUTOSAR" "AdaptiveSwcInternalBehavior"} 使用 {"AUTOSAR" "DiagnosticIndicatorNeeds"}<br>
 **/
@Validate
public class Constr1699 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {

    /**
     * Printed through the doValidate callback for each object DmValidator hands to it.
     */
    private final static String WARN_STRING = "The element configured for the Target Swc Service Dependency sub-attribute is not configured in the AdaptiveSwcInternalBehavior element, or not configured with the DiagnosticIndicatorNeeds element.";

    @Override
    public boolean doValidate(EObject eObj) {
        DmValidator dmValidator = DmValidator.getInstance();
        return dmValidator.doValidate(functionRes,
            objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The instanceof filter guards the cast. Mappings with no instance reference are dropped
        // before the target is read, so every mapping reaching forEach has one.
        return DmValidator.checkNode(resources, DIAGNOSTIC_INDICATOR_PORT_MAPPING,
            (builders, objSet) -> objSet.stream()
                .filter(obj -> obj instanceof DiagnosticIndicatorPortMapping)
                .map(DiagnosticIndicatorPortMapping.class::cast)
                .filter(ele -> ele.getSwcServiceDependencyInExecutable() != null)
                .forEach(ele -> {
                    SwcServiceDependency swcServiceDependency =
                        ele.getSwcServiceDependencyInExecutable().getTargetSwcServiceDependency();
                    // An instance reference with no target is skipped rather than reported.
                    if (swcServiceDependency == null) {
                        return;
                    }
                    // A missing service needs value also fails, because instanceof is false for
                    // null.
                    if (!(swcServiceDependency.eContainer() instanceof AdaptiveSwcInternalBehavior)
                        || !(swcServiceDependency.getServiceNeeds() instanceof DiagnosticIndicatorNeeds)) {
                        // The finding is attached to the instance reference element rather than
                        // the mapping, on the swcServiceDependencyInExecutable feature.
                        builders.add(errorReporter(ele.getSwcServiceDependencyInExecutable(),
                            DIAGNOSTIC_INDICATOR_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                    }
                })
        );
    }
}
