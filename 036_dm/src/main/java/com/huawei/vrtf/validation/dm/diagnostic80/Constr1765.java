/*
 * Checks that a DiagnosticServiceGenericMapping's swcServiceDependencyInExecutable targets an
 * SwcServiceDependency whose assigned ports all use the interface that matches its ServiceNeeds.
 * The pairs are: no needs with DiagnosticCommunicationControlInterface, DiagnosticRoutineNeeds
 * with DiagnosticRoutineInterface, and DiagnosticControlNeeds with DiagnosticEcuResetInterface.
 * checkNode hands each instance ref to dealWithNode, which filters by containing feature and
 * delegates the port test to isMatch. A failure adds one error builder on that instance ref, and
 * doValidate runs the same check through DmValidator, printing WARN_STRING for each reported
 * object.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticCommunicationControlInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticEcuResetInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticRoutineInterface;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.commonstructure.serviceneeds.DiagnosticControlNeeds;
import autosar40.commonstructure.serviceneeds.DiagnosticRoutineNeeds;
import autosar40.commonstructure.serviceneeds.ServiceNeeds;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.RoleBasedPortAssignment;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Constr-1765
 * The SwcServiceDependency specified by DiagnosticServiceGenericMapping.swcServiceDependencyInExecutable must correspond
 * to DiagnosticRoutineInterface and DiagnosticEcuResetInterface. (The port referenced by
 * SwcServiceDependency.RoleBasedPortAssignment can only point to the preceding two interfaces.) and the corresponding
 * ServiceNeeds are DiagnosticRoutineNeeds and DiagnosticControlNeeds.
 */
@Validate
public class Constr1765 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {
    private static final String WARN_STRING = "The SwcServiceDependency specified by DiagnosticServiceGenericMapping.swcServiceDependencyInExecutable must correspond"
            + " to DiagnosticRoutineInterface and DiagnosticEcuResetInterface. (The port referenced by"
            + " SwcServiceDependency.RoleBasedPortAssignment can only point to the preceding two interfaces.)"
            + " and the corresponding ServiceNeeds are DiagnosticRoutineNeeds and DiagnosticControlNeeds.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Visits every SwcServiceDependencyInExecutableInstanceRef found under the object and
        // checks the ones of a generic mapping in dealWithNode.
        return DmValidator.checkNode(eObj, SwcServiceDependencyInExecutableInstanceRef.class,
                (builders, node) -> dealWithNode(builders, node));
    }

    /**
     * Reports the instance ref of a generic mapping when any assigned port's interface does not fit
     * the dependency's ServiceNeeds; an unresolved target, or an instance ref held by another
     * mapping, is skipped.
     */
    private static void dealWithNode(final List<ErrorReporter.ErrorReporterBuilder> builders,
                                     final SwcServiceDependencyInExecutableInstanceRef swcServiceDependencyInExecutable) {
        // Comparing the containing feature, rather than the container's type, is what excludes
        // instance refs of the same class that are stored under other mappings' features.
        if (swcServiceDependencyInExecutable.eContainingFeature()
                != DIAGNOSTIC_SERVICE_GENERIC_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE) {
            return;
        }
        SwcServiceDependency swcServiceDependency = swcServiceDependencyInExecutable.getTargetSwcServiceDependency();
        if (swcServiceDependency == null) {
            return;
        }
        // ServiceNeeds may be null here; isMatch treats that case as requiring
        // DiagnosticCommunicationControlInterface rather than as an error by itself.
        ServiceNeeds serviceNeeds = swcServiceDependency.getServiceNeeds();
        EList<RoleBasedPortAssignment> assignedPorts = swcServiceDependency.getAssignedPorts();
        if (!isMatch(assignedPorts, serviceNeeds)) {
            builders.add(errorReporter(swcServiceDependencyInExecutable,
                    DIAGNOSTIC_SERVICE_GENERIC_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
        }
    }

    /**
     * Returns true only when the list is non-empty and every assignment names a P or R port whose
     * interface fits the needs; the first entry that fails ends the loop with false. For example,
     * DiagnosticRoutineNeeds with one PPort on a DiagnosticRoutineInterface and one RPort on a
     * DiagnosticEcuResetInterface yields false at the second entry.
     */
    private static boolean isMatch(final EList<RoleBasedPortAssignment> roleList, final ServiceNeeds needs) {
        // A dependency without assigned ports fails, so it is reported.
        if (roleList.isEmpty()) {
            return false;
        }
        for (RoleBasedPortAssignment role : roleList) {
            if (role == null) {
                return false;
            }
            // A null port, or a port that is neither P nor R, fails because both instanceof tests
            // are false; likewise a null interface fails every interface test below.
            PortPrototype portPrototype = role.getPortPrototype();
            PortInterface portInterface;
            if (portPrototype instanceof PPortPrototype) {
                PPortPrototype pPort = (PPortPrototype) portPrototype;
                portInterface = pPort.getProvidedInterface();
            } else if (portPrototype instanceof RPortPrototype) {
                RPortPrototype rPort = (RPortPrototype) portPrototype;
                portInterface = rPort.getRequiredInterface();
            } else {
                return false;
            }
            // The needs test is repeated for each port because every port's interface must match
            // on its own.
            if (needs == null) {
                if (!(portInterface instanceof DiagnosticCommunicationControlInterface)) {
                    return false;
                }
            } else if (needs instanceof DiagnosticRoutineNeeds) {
                if (!(portInterface instanceof DiagnosticRoutineInterface)) {
                    return false;
                }
            } else if (needs instanceof DiagnosticControlNeeds){
                if (!(portInterface instanceof DiagnosticEcuResetInterface)) {
                    return false;
                }
            } else {
                // Any other ServiceNeeds subtype fails regardless of the port interfaces.
                return false;
            }
        }
        return true;
    }
}
