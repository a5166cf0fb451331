/*
 * Looks for port clashes among diagnostic port mappings of eight kinds: event, operation cycle,
 * enable condition, clear condition, indicator, memory destination, security level and service
 * data identifier. checkNode reads a resource cache keyed by EClass and passes each kind that is
 * present to its own checkValidation method, and all of them append to one shared report list.
 * Each of those methods compares every mapping of its kind with every other mapping of the same
 * kind. extracted resolves a mapping to the assigned ports of its target service dependency, and
 * sameList says whether two such port lists share a port prototype. Mappings of different kinds
 * are never compared with each other.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticClearConditionPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticIndicatorPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticMemoryDestinationPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticSecurityLevelPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceDataIdentifierPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEnableConditionPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticOperationCyclePortMapping;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.RoleBasedPortAssignment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * WARN_STRING 规则ID[constr_10002]
 */
@Validate
public class Constr10002 extends AbstractValidatorDisabled
        implements DiagnosticmappingPackage.Literals, autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage.Literals {
    private static final String WARN_STRING = "DiagnosticDataByIdentifier dataIdentifier configuration requirements."
            + "In the complete diagnosis configuration, DiagnosticDataByIdentifier must be set to dataIdentifier.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // One cache lookup serves all eight kinds; each entry holds the cached objects of one
        // EClass.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> eventSet = resultMap.get(DIAGNOSTIC_EVENT_PORT_MAPPING);
        // Map.get yields null for a kind with no entry, so each null check skips a kind absent
        // from the resources. The eight checks are independent of each other; their order only
        // fixes the order of the reports.
        if (eventSet != null) {
            checkValidation1(eventSet, errorReporterBuilders);
        }
        Set<EObject> operationSet = resultMap.get(DIAGNOSTIC_OPERATION_CYCLE_PORT_MAPPING);
        if (operationSet != null) {
            checkValidation2(operationSet, errorReporterBuilders);
        }
        Set<EObject> enableSet = resultMap.get(DIAGNOSTIC_ENABLE_CONDITION_PORT_MAPPING);
        if (enableSet != null) {
            checkValidation3(enableSet, errorReporterBuilders);
        }
        Set<EObject> clearSet = resultMap.get(DIAGNOSTIC_CLEAR_CONDITION_PORT_MAPPING);
        if (clearSet != null) {
            checkValidation4(clearSet, errorReporterBuilders);
        }
        Set<EObject> indicatorSet = resultMap.get(DIAGNOSTIC_INDICATOR_PORT_MAPPING);
        if (indicatorSet != null) {
            checkValidation5(indicatorSet, errorReporterBuilders);
        }
        Set<EObject> memorySet = resultMap.get(DIAGNOSTIC_MEMORY_DESTINATION_PORT_MAPPING);
        if (memorySet != null) {
            checkValidation6(memorySet, errorReporterBuilders);
        }
        Set<EObject> secSet = resultMap.get(DIAGNOSTIC_SECURITY_LEVEL_PORT_MAPPING);
        if (secSet != null) {
            checkValidation7(secSet, errorReporterBuilders);
        }
        Set<EObject> serviceSet = resultMap.get(DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING);
        if (serviceSet != null) {
            checkValidation8(serviceSet, errorReporterBuilders);
        }
        return errorReporterBuilders;
    }

    private static
    void checkValidation8(Set<EObject> serviceSet, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        // The cached set is typed as EObject, so the stream narrows it to the mapping type,
        // dropping anything else, before the pairwise loop.
        Set<DiagnosticServiceDataIdentifierPortMapping> eSet = serviceSet.stream()
                .filter(obj -> obj instanceof DiagnosticServiceDataIdentifierPortMapping)
                .map(DiagnosticServiceDataIdentifierPortMapping.class::cast)
                .collect(Collectors.toSet());
        // Scans all ordered pairs, n·(n−1) comparisons for n mappings. Because sameList gives the
        // same answer in both directions, a clashing pair is reported twice, once from each side,
        // and a mapping that clashes with k others gets k reports. For example, three mappings
        // that all share one port give six reports.
        for (DiagnosticServiceDataIdentifierPortMapping group : eSet) {
            // Resolved once per outer mapping rather than once per pair; the result is null when
            // the mapping has no instance ref or no target dependency.
            EList<RoleBasedPortAssignment> list1 = extracted(group.getSwcServiceDependencyInExecutable());
            for (DiagnosticServiceDataIdentifierPortMapping mapping : eSet) {
                // Skips the self-comparison; without it, any mapping with an assigned port would
                // match itself and always be reported.
                if (group.equals(mapping)) continue;
                EList<RoleBasedPortAssignment> list2 = extracted(mapping.getSwcServiceDependencyInExecutable());
                Boolean isSame = sameList(list1, list2);
                if (isSame) {
                    // The report points at the mapping's instance ref rather than at the mapping
                    // itself.
                    errorReporterBuilders.add(errorReporter(group.getSwcServiceDependencyInExecutable(),
                            DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                }
            }
        }
    }

    private static
    void checkValidation7(Set<EObject> secSet, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Set<DiagnosticSecurityLevelPortMapping> eSet = secSet.stream()
                .filter(obj -> obj instanceof DiagnosticSecurityLevelPortMapping)
                .map(DiagnosticSecurityLevelPortMapping.class::cast)
                .collect(Collectors.toSet());
        // Same ordered-pair scan as for service data identifier mappings; a clash is reported on
        // the security level mapping's instance ref.
        for (DiagnosticSecurityLevelPortMapping group : eSet) {
            EList<RoleBasedPortAssignment> list1 = extracted(group.getSwcServiceDependencyInExecutable());
            for (DiagnosticSecurityLevelPortMapping mapping : eSet) {
                if (group.equals(mapping)) continue;
                EList<RoleBasedPortAssignment> list2 = extracted(mapping.getSwcServiceDependencyInExecutable());
                Boolean isSame = sameList(list1, list2);
                if (isSame) {
                    errorReporterBuilders.add(errorReporter(group.getSwcServiceDependencyInExecutable(),
                            DIAGNOSTIC_SECURITY_LEVEL_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                }
            }
        }
    }

    private static
    void checkValidation6(Set<EObject> memorySet, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Set<DiagnosticMemoryDestinationPortMapping> eSet = memorySet.stream()
                .filter(obj -> obj instanceof DiagnosticMemoryDestinationPortMapping)
                .map(DiagnosticMemoryDestinationPortMapping.class::cast)
                .collect(Collectors.toSet());
        // Same ordered-pair scan; a clash is reported on the memory destination mapping's instance
        // ref.
        for (DiagnosticMemoryDestinationPortMapping group : eSet) {
            EList<RoleBasedPortAssignment> list1 = extracted(group.getSwcServiceDependencyInExecutable());
            for (DiagnosticMemoryDestinationPortMapping mapping : eSet) {
                if (group.equals(mapping)) continue;
                EList<RoleBasedPortAssignment> list2 = extracted(mapping.getSwcServiceDependencyInExecutable());
                Boolean isSame = sameList(list1, list2);
                if (isSame) {
                    errorReporterBuilders.add(errorReporter(group.getSwcServiceDependencyInExecutable(),
                            DIAGNOSTIC_MEMORY_DESTINATION_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                }
            }
        }
    }

    private static
    void checkValidation5(Set<EObject> indicatorSet, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Set<DiagnosticIndicatorPortMapping> eSet = indicatorSet.stream()
                .filter(obj -> obj instanceof DiagnosticIndicatorPortMapping)
                .map(DiagnosticIndicatorPortMapping.class::cast)
                .collect(Collectors.toSet());
        // Same ordered-pair scan; a clash is reported on the indicator mapping's instance ref.
        for (DiagnosticIndicatorPortMapping group : eSet) {
            EList<RoleBasedPortAssignment> list1 = extracted(group.getSwcServiceDependencyInExecutable());
            for (DiagnosticIndicatorPortMapping mapping : eSet) {
                if (group.equals(mapping)) continue;
                EList<RoleBasedPortAssignment> list2 = extracted(mapping.getSwcServiceDependencyInExecutable());
                Boolean isSame = sameList(list1, list2);
                if (isSame) {
                    errorReporterBuilders.add(errorReporter(group.getSwcServiceDependencyInExecutable(),
                            DIAGNOSTIC_INDICATOR_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                }
            }
        }
    }

    private static
    void checkValidation4(Set<EObject> clearSet, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Set<DiagnosticClearConditionPortMapping> eSet = clearSet.stream()
                .filter(obj -> obj instanceof DiagnosticClearConditionPortMapping)
                .map(DiagnosticClearConditionPortMapping.class::cast)
                .collect(Collectors.toSet());
        for (DiagnosticClearConditionPortMapping group : eSet) {
            EList<RoleBasedPortAssignment> list1 = extracted(group.getSwcServiceDependencyInExecutable());
            for (DiagnosticClearConditionPortMapping mapping : eSet) {
                if (group.equals(mapping)) continue;
                EList<RoleBasedPortAssignment> list2 = extracted(mapping.getSwcServiceDependencyInExecutable());
                Boolean isSame = sameList(list1, list2);
                if (isSame) {
                    // Unlike the event, operation cycle, indicator, memory destination, security
                    // level and service data identifier checks, this one reports the clear
                    // condition mapping object itself, with the instance ref feature named as the
                    // failing feature.
                    errorReporterBuilders.add(errorReporter(group,
                            DIAGNOSTIC_CLEAR_CONDITION_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                }
            }
        }
    }

    private static
    void checkValidation3(Set<EObject> enableSet, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Set<DiagnosticEnableConditionPortMapping> eSet = enableSet.stream()
                .filter(obj -> obj instanceof DiagnosticEnableConditionPortMapping)
                .map(DiagnosticEnableConditionPortMapping.class::cast)
                .collect(Collectors.toSet());
        for (DiagnosticEnableConditionPortMapping group : eSet) {
            EList<RoleBasedPortAssignment> list1 = extracted(group.getSwcServiceDependencyInExecutable());
            for (DiagnosticEnableConditionPortMapping mapping : eSet) {
                if (group.equals(mapping)) continue;
                EList<RoleBasedPortAssignment> list2 = extracted(mapping.getSwcServiceDependencyInExecutable());
                Boolean isSame = sameList(list1, list2);
                if (isSame) {
                    // Like the clear condition check, this reports the enable condition mapping
                    // itself rather than its instance ref.
                    errorReporterBuilders.add(errorReporter(group,
                            DIAGNOSTIC_ENABLE_CONDITION_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                }
            }
        }
    }

    private static
    void checkValidation2(Set<EObject> operationSet, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Set<DiagnosticOperationCyclePortMapping> eSet = operationSet.stream()
                .filter(obj -> obj instanceof DiagnosticOperationCyclePortMapping)
                .map(DiagnosticOperationCyclePortMapping.class::cast)
                .collect(Collectors.toSet());
        // Same ordered-pair scan; a clash is reported on the operation cycle mapping's instance
        // ref.
        for (DiagnosticOperationCyclePortMapping group : eSet) {
            EList<RoleBasedPortAssignment> list1 = extracted(group.getSwcServiceDependencyInExecutable());
            for (DiagnosticOperationCyclePortMapping mapping : eSet) {
                if (group.equals(mapping)) continue;
                EList<RoleBasedPortAssignment> list2 = extracted(mapping.getSwcServiceDependencyInExecutable());
                Boolean isSame = sameList(list1, list2);
                if (isSame) {
                    errorReporterBuilders.add(errorReporter(group.getSwcServiceDependencyInExecutable(),
                            DIAGNOSTIC_OPERATION_CYCLE_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                }
            }
        }
    }

    private static void checkValidation1(Set<EObject> eventSet, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Set<DiagnosticEventPortMapping> eSet = eventSet.stream()
                .filter(obj -> obj instanceof DiagnosticEventPortMapping)
                .map(DiagnosticEventPortMapping.class::cast)
                .collect(Collectors.toSet());
        // Same ordered-pair scan; a clash is reported on the event mapping's instance ref.
        for (DiagnosticEventPortMapping group : eSet) {
            EList<RoleBasedPortAssignment> list1 = extracted(group.getSwcServiceDependencyInExecutable());
            for (DiagnosticEventPortMapping mapping : eSet) {
                if (group.equals(mapping)) continue;
                EList<RoleBasedPortAssignment> list2 = extracted(mapping.getSwcServiceDependencyInExecutable());
                Boolean isSame = sameList(list1, list2);
                if (isSame) {
                    errorReporterBuilders.add(errorReporter(group.getSwcServiceDependencyInExecutable(),
                            DIAGNOSTIC_EVENT_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE));
                }
            }
        }
    }

    /**
     * Two guards return null when either the instance ref or its target dependency is missing.
     * sameList treats null as no clash, so such a mapping is never reported and never causes a
     * report on another mapping.
     */
    private static EList<RoleBasedPortAssignment> extracted(SwcServiceDependencyInExecutableInstanceRef ref) {
        EList<RoleBasedPortAssignment> list1 = null;
        if (ref == null) {
            return list1;
        }
        if (ref.getTargetSwcServiceDependency() == null) {
            return list1;
        }
        return ref.getTargetSwcServiceDependency().getAssignedPorts();
    }

    /**
     * Returns true when some port in list1 has a non-null port prototype equal to the prototype of
     * some port in list2; null or empty lists give false. Example: prototypes [A, null] against
     * [B, A] give true through the A–A pair, while [null] against [null] gives false.
     */
    private static Boolean sameList(EList<RoleBasedPortAssignment> list1, EList<RoleBasedPortAssignment> list2) {
        if (list1 == null || list2 == null) {
            return false;
        }
        Boolean isSame = false;
        for (RoleBasedPortAssignment port1 : list1) {
            for (RoleBasedPortAssignment port2 : list2) {
                // A null prototype on the first side is skipped, so two ports that both lack a
                // prototype do not count as a clash; a null prototype on the second side never
                // equals a non-null one.
                if (port1.getPortPrototype() == null) continue;
                // The loops do not stop at the first match. The flag only goes from false to true,
                // so later pairs cannot undo it.
                if (port1.getPortPrototype().equals(port2.getPortPrototype())) {
                    isSame = true;
                }
            }
        }
        return isSame;
    }

}
