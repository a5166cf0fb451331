/*
 * Checks each DiagnosticRequestFileTransferPortMapping whose instance reference points to a target
 * SwcServiceDependency. It first checks where the target sits: its EMF container must be an
 * AdaptiveSwcInternalBehavior. It then checks that the target's service needs are
 * DiagnosticRequestFileTransferNeeds. The implemented Literals interfaces let the feature
 * constants be used without qualification.
 */
package com.huawei.vrtf.validation.dm.diagnostic160;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveinternalbehaviorPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.commonstructure.serviceneeds.DiagnosticRequestFileTransferNeeds;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * DiagnosticRequestFileTransferPortMapping.targetSwcServiceDependency in case of &apos;torneVik&apos;
 * references a SwcServiceDependency that belongs to the AdaptiveSwcInternalBehavior and shall
 * have a DiagnosticRequestFileTransferNeeds configured .
 */
@Validate
public class RtfConstr3703First extends AbstractValidatorDisabled implements
        DiagnosticmappingPackage.Literals,
        AdaptiveinternalbehaviorPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        // Passes the per-object check function and a fixed warning text to DmValidator.
        return DmValidator.doValidate(eObj, functionEObj, objc -> print("The property Target Swc Service Dependency in "
                + "DiagnosticRequestFileTransferPortMapping references SwcServiceDependency belonging to "
                + "AdaptiveSwcInternalBehavior and DiagnosticRequestFileTransferNeeds is configured.", objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (!(eObj instanceof DiagnosticRequestFileTransferPortMapping)) {
            return errorReporterBuilders;
        }
        DiagnosticRequestFileTransferPortMapping diagMapping = (DiagnosticRequestFileTransferPortMapping) eObj;
        // Both the instance reference and its target must be present. If either is null, the
        // mapping is not checked and the list comes back empty.
        if (diagMapping.getSwcServiceDependencyInExecutable() != null
                && diagMapping.getSwcServiceDependencyInExecutable().getTargetSwcServiceDependency() != null) {
            SwcServiceDependency targetSwcServiceDependency = diagMapping.getSwcServiceDependencyInExecutable()
                    .getTargetSwcServiceDependency();
            // A target held by any other container is reported on the mapping's target reference.
            // The method then returns at once, so the service needs of that dependency are never
            // examined.
            if (!(targetSwcServiceDependency.eContainer() instanceof AdaptiveSwcInternalBehavior)) {
                errorReporterBuilders.add(errorReporter(diagMapping,
                        SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE_INSTANCE_REF__TARGET_SWC_SERVICE_DEPENDENCY));
                return errorReporterBuilders;
            }
            // instanceof is false for null, so a dependency with no service needs is reported just
            // like one with a different kind of needs. That error is anchored on the dependency's
            // shortName rather than on the mapping.
            if (!(targetSwcServiceDependency.getServiceNeeds() instanceof DiagnosticRequestFileTransferNeeds)) {
                errorReporterBuilders.add(errorReporter(targetSwcServiceDependency, IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME));
            }
        }
        return errorReporterBuilders;
    }
}
