/*
 * Reports each SwcServiceDependencyInExecutableInstanceRef held in a
 * DiagnosticOperationCyclePortMapping's swcServiceDependencyInExecutable role whose target
 * dependency is not contained in an AdaptiveSwcInternalBehavior or lacks
 * DiagnosticOperationCycleNeeds. checkNode visits instance refs one at a time through
 * DmValidator.checkNode, and doValidate prints WARN_STRING for each report.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.commonstructure.serviceneeds.DiagnosticOperationCycleNeeds;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Check description: The SwcServiceDependency referenced by a SwcServiceDependencyInExecutableInstanceRef
 * shall be aggregated by an AdaptiveSwcInternalBehavior and define DiagnosticOperationCycleNeeds.
 */
@Validate
public class Constr1501 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {
    private static final String WARN_STRING =
        "The SwcServiceDependency pointed to by DiagnosticOperationCyclePortMapping.swcServiceDependencyInExecutable " +
        "should belong to AdaptiveSwcInternalBehavior, and DiagnosticOperationCycleNeeds is defined.";

    @Override
    public boolean doValidate(EObject obj) {
        return DmValidator.doValidate(obj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject obj) {
        // Checks each instance reference held by an operation-cycle port mapping.
        return
            DmValidator.checkNode(obj, SwcServiceDependencyInExecutableInstanceRef.class, (builders, node) -> {
                // Instance refs of this class also sit in other roles, such as the event port
                // mapping's swcServiceDependencyInExecutable; comparing the containing feature to
                // this exact feature limits the check to operation-cycle mappings.
                if (node.eContainingFeature() != DIAGNOSTIC_OPERATION_CYCLE_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE) {
                    return;
                }
                SwcServiceDependency swcServiceDependency = node.getTargetSwcServiceDependency();
                // An unresolved target dependency is skipped, so no report is made for it.
                if (swcServiceDependency == null) {
                    return;
                }
                // Failing either condition adds one report; only a dependency under an
                // AdaptiveSwcInternalBehavior that also carries DiagnosticOperationCycleNeeds adds
                // none.
                if (!(swcServiceDependency.eContainer() instanceof AdaptiveSwcInternalBehavior) ||
                    !(swcServiceDependency.getServiceNeeds() instanceof DiagnosticOperationCycleNeeds)) {
                    builders.add(errorReporter(node,
                        DIAGNOSTIC_OPERATION_CYCLE_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                }
            });
    }
}
