/*
 * Scans the given resources for DiagnosticServiceDataIdentifierPortMapping elements and reports
 * the instance reference of each one whose target SwcServiceDependency fails either of two
 * conditions. The dependency must sit inside an AdaptiveSwcInternalBehavior, and its service needs
 * must be a DiagnosticValueNeeds. checkNode gives DmValidator the resources, the mapping class
 * literal and a lambda. The lambda filters the received object set and adds one builder per
 * failing mapping.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceDataIdentifierPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.commonstructure.serviceneeds.DiagnosticValueNeeds;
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
 * 1、检查范围：{"AUTOSAR" "DiagnosticServiceDataIdentifierPortMapping" "swcServiceDependencyInExecutable"}<br>
 * 2、所用资源对应的限制：<br>
 * {"AUTOSAR" "AdaptiveSwcInternalBehavior"} 使用 {"AUTOSAR" "DiagnosticValueNeeds"} <br>
 * 要求：<br>
 * {"AUTOSAR" "DiagnosticServiceDataIdentifierPortMapping"} 中，swcServiceDependencyInExecutable
 * 子属性必须是 {"AUTOSAR" "AdaptiveSwcInternalBehavior"} 使用 {"AUTOSAR" "DiagnosticValueNeeds"}<br>
 **/
@Validate
public class Constr1702 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {

    /**
     * Printed through the doValidate callback for each object DmValidator hands to it.
     */
    private final static String WARN_STRING = "The SwcServiceDependency pointed to by swcServiceDependencyInExecutable"
        + " in DiagnosticServiceDataIdentifierPortMapping must"
        + "be AdaptiveSwcInternalBehavior and DiagnosticValueNeeds must be defined.";

    @Override
    public boolean doValidate(EObject eObj) {
        // Relies on the DmValidator singleton and the inherited functionRes; the element argument
        // is ignored.
        DmValidator dmValidator = DmValidator.getInstance();
        return dmValidator.doValidate(functionRes,
            objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The instanceof filter keeps the cast valid, and the null filter drops mappings with no
        // instance reference, so forEach reads the reference directly.
        return DmValidator.checkNode(resources, DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING,
            (builders, objSet) -> objSet.stream()
                .filter(obj -> obj instanceof DiagnosticServiceDataIdentifierPortMapping)
                .map(DiagnosticServiceDataIdentifierPortMapping.class::cast)
                .filter(ele -> ele.getSwcServiceDependencyInExecutable() != null)
                .forEach(ele -> {
                    SwcServiceDependency swcServiceDependency =
                        ele.getSwcServiceDependencyInExecutable().getTargetSwcServiceDependency();
                    // A reference without a resolved target produces no finding.
                    if (swcServiceDependency == null) {
                        return;
                    }
                    // Failing either check is enough; a dependency lacking service needs fails
                    // because instanceof is false for null.
                    if (!(swcServiceDependency.eContainer() instanceof AdaptiveSwcInternalBehavior)
                        || !(swcServiceDependency.getServiceNeeds() instanceof DiagnosticValueNeeds)) {
                        // The finding attaches to the instance reference element, on the
                        // swcServiceDependencyInExecutable feature of this mapping type.
                        builders.add(errorReporter(ele.getSwcServiceDependencyInExecutable(),
                            DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                    }
                })
        );
    }
}
