/*
 * Scans the given resources for DiagnosticSecurityLevelPortMapping elements and reports the
 * instance reference of each one whose target SwcServiceDependency fails either of two conditions.
 * The dependency must be contained in an AdaptiveSwcInternalBehavior, and its service needs must
 * be a DiagnosticsCommunicationSecurityNeeds. checkNode passes DmValidator the resources, the
 * mapping class literal and a lambda. The lambda narrows the object set to these mappings and
 * appends builders for failures.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticSecurityLevelPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.commonstructure.serviceneeds.DiagnosticsCommunicationSecurityNeeds;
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
 * 1、检查范围：{"AUTOSAR" "DiagnosticSecurityLevelPortMapping" "swcServiceDependencyInExecutable"}<br>
 * 2、所用资源对应的限制：<br>
 * {"AUTOSAR" "AdaptiveSwcInternalBehavior"} 使用 {"AUTOSAR" "DiagnosticsCommunicationSecurityNeeds"} <br>
 * 要求：<br>
 * {"AUTOSAR" "DiagnosticSecurityLevelPortMapping"} 中，swcServiceDependencyInExecutable
 * 子属性必须是 {"AUTOSAR" "AdaptiveSwcInternalBehavior"} 使用 {"AUTOSAR" "DiagnosticsCommunicationSecurityNeeds"}<br>
 **/
@Validate
public class Constr1701 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {

    /**
     * Printed through the doValidate callback for each object DmValidator hands to it.
     */
    private final static String WARN_STRING = "The SwcServiceDependency pointed to by swcServiceDependencyInExecutable"
        + " in DiagnosticSecurityLevelPortMapping must"
        + "be AdaptiveSwcInternalBehavior and DiagnosticsCommunicationSecurityNeeds must be defined.";

    @Override
    public boolean doValidate(EObject eObj) {
        // Takes the DmValidator singleton and works on the inherited functionRes; the element
        // argument is not used.
        DmValidator dmValidator = DmValidator.getInstance();
        return dmValidator.doValidate(functionRes,
            objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The instanceof filter makes the cast hold, and the null filter guarantees an instance
        // reference before its target is read in forEach.
        return DmValidator.checkNode(resources, DIAGNOSTIC_SECURITY_LEVEL_PORT_MAPPING,
            (builders, objSet) -> objSet.stream()
                .filter(obj -> obj instanceof DiagnosticSecurityLevelPortMapping)
                .map(DiagnosticSecurityLevelPortMapping.class::cast)
                .filter(ele -> ele.getSwcServiceDependencyInExecutable() != null)
                .forEach(ele -> {
                    SwcServiceDependency swcServiceDependency =
                        ele.getSwcServiceDependencyInExecutable().getTargetSwcServiceDependency();
                    // A reference whose target is not resolved is skipped without a finding.
                    if (swcServiceDependency == null) {
                        return;
                    }
                    // Both conditions must hold; a dependency with no service needs fails here,
                    // since instanceof is false for null.
                    if (!(swcServiceDependency.eContainer() instanceof AdaptiveSwcInternalBehavior)
                        || !(swcServiceDependency.getServiceNeeds() instanceof DiagnosticsCommunicationSecurityNeeds)) {
                        // The reporter points at the instance reference element, not at the
                        // mapping, using the swcServiceDependencyInExecutable feature literal.
                        builders.add(errorReporter(ele.getSwcServiceDependencyInExecutable(),
                            DIAGNOSTIC_SECURITY_LEVEL_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                    }
                })
        );
    }
}
