/*
 * Reports each DiagnosticEnableConditionPortMapping whose swcServiceDependencyInExecutable ref
 * points to a SwcServiceDependency that is not contained in an AdaptiveSwcInternalBehavior or
 * whose service needs are not DiagnosticEnableConditionNeeds. checkNode starts from the mapping
 * rather than from the instance ref, so no containing-feature test is needed. doValidate passes
 * each mapping to DmValidator with a callback that prints warnString for each report.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.commonstructure.serviceneeds.DiagnosticEnableConditionNeeds;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEnableConditionPortMapping;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 *  checkDescription:The SwcServiceDependency referenced by
 *  DiagnosticEnableConditionPortMapping.swcServiceDependencyInExecutable shall be aggregated by an
 *  AdaptiveSwcInternalBehavior and define DiagnosticEnableConditionNeeds.
 */
public class Constr1502 extends AbstractValidatorDisabled
    implements DiagnosticmappingPackage.Literals, autosar40.diagnosticextract.dem.diagnosticmapping.
    DiagnosticmappingPackage.Literals  {
    private static String warnString = "The SwcServiceDependency that is referenced in the role " +
        "DiagnosticEnableConditionPortMapping.swcServiceDependencyInExecutable is not aggregated in the role " +
        "serviceDependency by an AdaptiveSwcInternalBehavior aggregates a DiagnosticEnableConditionNeeds";


    @Override
    public boolean doValidate(EObject obj) {
        return DmValidator.doValidate(obj, functionEObj, objc -> print(warnString, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject obj) {
        return
            DmValidator.checkNode(obj, DiagnosticEnableConditionPortMapping.class,
                (builders, node) -> {
                    SwcServiceDependencyInExecutableInstanceRef dependencyInExecutableRef =
                        node.getSwcServiceDependencyInExecutable();
                    // A mapping without an instance ref produces no report here.
                    if (dependencyInExecutableRef == null) {
                        return;
                    }
                    SwcServiceDependency swcServiceDependency = dependencyInExecutableRef.
                        getTargetSwcServiceDependency();
                    // Likewise, an instance ref whose target does not resolve produces no report.
                    if (swcServiceDependency == null) {
                        return;
                    }
                    // A dependency under an AdaptiveSwcInternalBehavior but with other needs, or
                    // DiagnosticEnableConditionNeeds under another container, fails one condition
                    // and yields one report; only both together pass.
                    if (!(swcServiceDependency.eContainer() instanceof AdaptiveSwcInternalBehavior) ||
                        !(swcServiceDependency.getServiceNeeds() instanceof DiagnosticEnableConditionNeeds)) {
                        // The report is placed on the mapping node and its
                        // swcServiceDependencyInExecutable feature, not on the instance ref.
                        builders.add(errorReporter(node,
                            DIAGNOSTIC_ENABLE_CONDITION_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                    }
                });
    }
}
