/*
 * Reports each DiagnosticClearConditionPortMapping whose referenced SwcServiceDependency is either
 * not held by an AdaptiveSwcInternalBehavior or lacks a DiagnosticClearConditionNeeds as its
 * service needs. doValidate hands DmValidator the inherited functionEObj and a callback that
 * prints warnString. checkNode hands DmValidator the element, the mapping class and a lambda that
 * appends findings to the builders list. Implementing DiagnosticmappingPackage.Literals lets the
 * feature constant be used unqualified.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.applicationdesign.diagnosticserviceneeds.DiagnosticClearConditionNeeds;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticClearConditionPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * 上下文：
 *
 * 检查范围1：{"AUTOSAR" "DiagnosticClearConditionPortMapping" "swcServiceDependencyInExecutable"}<br>
 * 检查范围2：{"AUTOSAR" "AdaptiveSwcInternalBehavior" "serviceDependency"}<br>
 * 定义检查范围 1 中，我们将其称作 {"AUTOSAR" "SwcServiceDependency"}，检查范围 2 称作 {"AUTOSAR" "AdaptiveSwcInternalBehavior"}.
 *
 * 要求：<br>
 * 检查范围 1 中 {"AUTOSAR" "SwcServiceDependency"} 引用的
 * {"AUTOSAR" "AdaptiveSwcInternalBehavior"} 的 {"AUTOSAR" "serviceDependency"}，必须是 {"AUTOSAR" "DiagnosticClearConditionNeeds"}.
 *
 * 检查问题：<br>
 * 如果既不满足要求，则会报错
 **/
public class Constr1698 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {

    private static String warnString = "The SwcServiceDependency that is referenced in the role"
            + " DiagnosticClearConditionPortMapping.swcServiceDependencyInExecutable"
            + " is not aggregated in the role serviceDependency by an AdaptiveSwcInternalBehavior"
            + " aggregates a DiagnosticClearConditionNeeds.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(warnString, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // The lambda receives the element already typed as a DiagnosticClearConditionPortMapping,
        // together with the list that findings are added to.
        return DmValidator.checkNode(
                eObj,
                DiagnosticClearConditionPortMapping.class,
                (builders, node) -> {
                    SwcServiceDependencyInExecutableInstanceRef executableRef = node.getSwcServiceDependencyInExecutable();
                    // A mapping without an instance reference, or whose reference has no target
                    // below, is not a finding; only a resolved dependency is judged.
                    if (executableRef == null) {
                        return;
                    }

                    SwcServiceDependency swcServiceDependency = executableRef.getTargetSwcServiceDependency();
                    if (swcServiceDependency == null) {
                        return;
                    }

                    // Either failed condition is enough. A dependency under another container
                    // fails even with the right needs, and one under AdaptiveSwcInternalBehavior
                    // fails with any other needs type or with none, since instanceof is false for
                    // null.
                    if (!(swcServiceDependency.eContainer() instanceof AdaptiveSwcInternalBehavior)
                        || !(swcServiceDependency.getServiceNeeds() instanceof DiagnosticClearConditionNeeds)) {
                        // The finding is attached to the mapping itself, on its
                        // swcServiceDependencyInExecutable feature.
                        builders.add(errorReporter(
                            node,
                            DIAGNOSTIC_CLEAR_CONDITION_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                    }
        });
    }

}
