/*
 * Sorts the diagnostic common elements of one DiagnosticContributionSet into per-type lists once,
 * at construction, so later code can fetch every element of a given model type without walking the
 * set again. The constructor fills a map keyed by model interface, and the getter reads from it
 * and casts. No element is added after construction, so results reflect the contribution set as it
 * was when the collector was built.
 */
package com.huawei.mdc.generator.diag.collector.impl;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticClearCondition;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticClearConditionGroup;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticTroubleCodeUdsToClearConditionGroupMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticClearConditionPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticMemoryDestinationPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticSecurityLevelPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceDataIdentifierPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticProvidedDataMapping;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.dcm.DiagnosticAccessPermission;
import autosar40.diagnosticextract.dcm.DiagnosticSecurityLevel;
import autosar40.diagnosticextract.dcm.DiagnosticSession;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvironmentalCondition;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticMemoryIdentifier;
import autosar40.diagnosticextract.dem.diagnosticaging.DiagnosticAging;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableCondition;
import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticEnableConditionGroup;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticEvent;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecord;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrame;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEnableConditionPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToDebounceAlgorithmMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToEnableConditionGroupMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToOperationCycleMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToTroubleCodeUdsMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticOperationCyclePortMapping;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycle;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationPrimary;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeGroup;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeUds;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.servicemapping.DiagnosticServiceSwMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * diag condition collector impl
 *
 */
public class DiagConditionCollectorImpl {
    /**
     * Keys are fixed because the unmodifiable wrapper rejects put and remove, yet each ArrayList
     * value stays mutable so the constructor can append to it. The double-brace initializer builds
     * an anonymous HashMap subclass whose instance block runs these puts before the wrapper is
     * applied. HashMap order is unspecified, so the constructor tests keys in no declared order.
     */
    private final Map<Class<?>, List<EObject>> diagCollectorMap = Collections.unmodifiableMap(new HashMap<Class<?>,
        List<EObject>>() {
        {
            // Only types listed here can be fetched later. An element whose type matches none of
            // these keys is dropped without notice, and a new type must be added here before the
            // getter can return it.
            this.put(DiagnosticAccessPermission.class, new ArrayList<>());
            this.put(DiagnosticSession.class, new ArrayList<>());
            this.put(DiagnosticSecurityLevel.class, new ArrayList<>());
            this.put(DiagnosticSecurityLevelPortMapping.class, new ArrayList<>());
            this.put(DiagnosticEnvironmentalCondition.class, new ArrayList<>());
            this.put(DiagnosticServiceSwMapping.class, new ArrayList<>());
            this.put(DiagnosticServiceDataIdentifierPortMapping.class, new ArrayList<>());
            this.put(DiagnosticDataIdentifier.class, new ArrayList<>());
            this.put(DiagnosticEnableCondition.class, new ArrayList<>());
            this.put(DiagnosticEnableConditionPortMapping.class, new ArrayList<>());
            this.put(DiagnosticEnableConditionGroup.class, new ArrayList<>());
            this.put(DiagnosticClearCondition.class, new ArrayList<>());
            this.put(DiagnosticClearConditionPortMapping.class, new ArrayList<>());
            this.put(DiagnosticClearConditionGroup.class, new ArrayList<>());
            this.put(DiagnosticOperationCyclePortMapping.class, new ArrayList<>());
            this.put(DiagnosticOperationCycle.class, new ArrayList<>());
            this.put(DiagnosticAging.class, new ArrayList<>());
            this.put(DiagnosticExtendedDataRecord.class, new ArrayList<>());
            this.put(DiagnosticProvidedDataMapping.class, new ArrayList<>());
            this.put(DiagnosticFreezeFrame.class, new ArrayList<>());
            this.put(DiagnosticTroubleCodeUds.class, new ArrayList<>());
            this.put(DiagnosticTroubleCodeUdsToClearConditionGroupMapping.class, new ArrayList<>());
            this.put(DiagnosticTroubleCodeGroup.class, new ArrayList<>());
            this.put(DiagnosticMemoryDestinationPrimary.class, new ArrayList<>());
            this.put(DiagnosticMemoryDestinationPortMapping.class, new ArrayList<>());
            this.put(DiagnosticEvent.class, new ArrayList<>());
            this.put(DiagnosticEventPortMapping.class, new ArrayList<>());
            this.put(DiagnosticEventToDebounceAlgorithmMapping.class, new ArrayList<>());
            this.put(DiagnosticEventToEnableConditionGroupMapping.class, new ArrayList<>());
            this.put(DiagnosticEventToOperationCycleMapping.class, new ArrayList<>());
            this.put(DiagnosticEventToTroubleCodeUdsMapping.class, new ArrayList<>());
            this.put(DiagnosticMemoryIdentifier.class, new ArrayList<>());
        }
    });

    /**
     * Matching uses Class.isInstance, so an element goes under any listed key that is its own type
     * or one of its supertypes, not just under its most specific type.
     */
    public DiagConditionCollectorImpl(DiagnosticContributionSet contributionSet) {
        EList<DiagnosticCommonElementRefConditional> elements = contributionSet.getElements();
        elements.stream()
            .forEach(element -> {
                // A null common element matches no key, since isInstance(null) is false, so such a
                // reference adds nothing.
                DiagnosticCommonElement diagnosticCommonElement = element.getDiagnosticCommonElement();
                // Every key is tested against the element. For example, an element implementing
                // both a listed interface and a listed subinterface of it is appended to both
                // lists.
                diagCollectorMap.forEach((modelName, modelDatas) -> {
                    if (modelName.isInstance(diagnosticCommonElement)) {
                        modelDatas.add(diagnosticCommonElement);
                        // This return leaves only the current lambda call, not the forEach, so the
                        // remaining keys are still checked for the same element.
                        return;
                    }
                });
            });
    }

    /**
     * get EObjects by class from diagnosticContributionSet
     *
     * @param clazz EObject type
     * @param <T> EObject type
     * @return List<T>
     */
    public <T extends EObject> List<T> getEobjectsFromDiagConditionCollector(Class<T> clazz) {
        // Lookup is by exact Class key, so a type not registered in the map yields null from get
        // and then a NullPointerException, even if it is a subtype of a registered one. Each call
        // streams the stored list, casts every item to clazz and collects into a new list, so
        // callers can modify the result without touching the collector's state.
        return diagCollectorMap.get(clazz).stream().map(clazz::cast).collect(Collectors.toList());
    }
}
