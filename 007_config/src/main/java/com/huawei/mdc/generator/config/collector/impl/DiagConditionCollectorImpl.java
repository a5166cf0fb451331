/*
 * Indexes the diagnostic common elements of one DiagnosticContributionSet by model interface, so
 * later code can ask for all sessions, events, trouble codes, port mappings and similar elements
 * of a given kind. All sorting happens once, in the constructor: each element reference is
 * unwrapped, and its target is appended to the list of every registered interface it implements.
 * getEobjectsFromDiagConditionCollector then returns one of those lists cast to the requested
 * type. Elements cannot be added after construction, so a different contribution set needs a new
 * instance.
 */
package com.huawei.mdc.generator.config.collector.impl;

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
 * 诊断通用元素中condition的数据收集器
 */
public class DiagConditionCollectorImpl {

    /**
     * Maps each of the 32 supported interfaces to the elements found for it. The unmodifiable
     * wrapper fixes the key set and makes put, remove and clear on the map throw
     * UnsupportedOperationException. The lists themselves stay ordinary ArrayLists that the
     * constructor fills. Lookup is by exact Class key, so only the interfaces listed here can be
     * queried.
     */
    private final Map<Class<?>, List<EObject>> diagCollectorMap = Collections.unmodifiableMap(new HashMap<Class<?>, List<EObject>>() {
        {
            // diagnosticextract.dcm
            put(DiagnosticAccessPermission.class, new ArrayList<EObject>());
            // Session, security level and security level port mapping are separate keys. An
            // element is tested against each of them independently, so an object implementing two
            // of these interfaces would be listed under both.
            put(DiagnosticSession.class, new ArrayList<EObject>());
            put(DiagnosticSecurityLevel.class, new ArrayList<EObject>());
            put(DiagnosticSecurityLevelPortMapping.class, new ArrayList<EObject>());
            put(DiagnosticEnvironmentalCondition.class, new ArrayList<EObject>());
            put(DiagnosticServiceSwMapping.class, new ArrayList<EObject>());
            put(DiagnosticServiceDataIdentifierPortMapping.class, new ArrayList<EObject>());
            // Identifiers are collected only when the contribution set lists them directly as
            // elements. Asking for the DID port mapping list does not also return the identifiers
            // those mappings refer to.
            put(DiagnosticDataIdentifier.class, new ArrayList<EObject>());
            // diagnosticextract.dem
            // diagnosticcondition
            put(DiagnosticEnableCondition.class, new ArrayList<EObject>());
            put(DiagnosticEnableConditionPortMapping.class, new ArrayList<EObject>());
            // DiagnosticEnableConditionGroup
            put(DiagnosticEnableConditionGroup.class, new ArrayList<EObject>());
            // DiagnosticClearCondition
            put(DiagnosticClearCondition.class, new ArrayList<EObject>());
            // DiagnosticClearConditionPortMapping
            put(DiagnosticClearConditionPortMapping.class, new ArrayList<EObject>());
            // DiagnosticClearConditionGroup
            put(DiagnosticClearConditionGroup.class, new ArrayList<EObject>());
            // diagnosticoperationcycle
            put(DiagnosticOperationCyclePortMapping.class, new ArrayList<EObject>());
            // The operation cycle and its port mapping are kept apart. Events tied to a cycle come
            // under the DiagnosticEventToOperationCycleMapping key, not here.
            put(DiagnosticOperationCycle.class, new ArrayList<EObject>());
            // DiagnosticAging
            put(DiagnosticAging.class, new ArrayList<EObject>());
            // DiagnosticExtendedDataRecord
            put(DiagnosticExtendedDataRecord.class, new ArrayList<EObject>());
            // DiagnosticProvidedDataMapping
            put(DiagnosticProvidedDataMapping.class, new ArrayList<EObject>());
            // DiagnosticFreezeFrame
            put(DiagnosticFreezeFrame.class, new ArrayList<EObject>());
            // diagnostictroublecode
            put(DiagnosticTroubleCodeUds.class, new ArrayList<EObject>());
            // The constructor never follows references between elements. A clear condition group
            // used by a trouble code appears under its own key only if the contribution set lists
            // it directly.
            put(DiagnosticTroubleCodeUdsToClearConditionGroupMapping.class, new ArrayList<EObject>());
            put(DiagnosticTroubleCodeGroup.class, new ArrayList<EObject>());
            put(DiagnosticMemoryDestinationPrimary.class, new ArrayList<EObject>());
            put(DiagnosticMemoryDestinationPortMapping.class, new ArrayList<EObject>());
            put(DiagnosticEvent.class, new ArrayList<EObject>());
            put(DiagnosticEventPortMapping.class, new ArrayList<EObject>());
            put(DiagnosticEventToDebounceAlgorithmMapping.class, new ArrayList<EObject>());
            put(DiagnosticEventToEnableConditionGroupMapping.class, new ArrayList<EObject>());
            put(DiagnosticEventToOperationCycleMapping.class, new ArrayList<EObject>());
            put(DiagnosticEventToTroubleCodeUdsMapping.class, new ArrayList<EObject>());
            // This memory identifier type comes from the memory-by-address service package. Here
            // it is gathered as a common element of the contribution set.
            put(DiagnosticMemoryIdentifier.class, new ArrayList<EObject>());
        }
    });

    /**
     * contributionSet must be non-null, since getElements is called on it directly. The element
     * list is walked once in its own order, so each result list keeps the contribution set's
     * ordering for its type. Example: elements referencing a DiagnosticEvent, then a
     * DiagnosticSession, then another DiagnosticEvent give an events list of two in that order and
     * a sessions list of one.
     */
    public DiagConditionCollectorImpl(DiagnosticContributionSet contributionSet) {
        // 1.从diagnosticContributionSet里面获取所有元素
        EList<DiagnosticCommonElementRefConditional> elements = contributionSet.getElements();
        // 2.再从每个元素里面找出收集器中登记的类型
        elements.stream().forEach(element -> {
            // Each entry is a conditional reference, and the collected object is the element it
            // points to. A reference with no target gives null, which isInstance rejects for every
            // key, so that entry is skipped without error.
            DiagnosticCommonElement diagnosticCommonElement = element.getDiagnosticCommonElement();
            // Every key is checked for every element, which means 32 isInstance calls per element
            // of the contribution set.
            diagCollectorMap.forEach((modelName, modelDatas) -> {
                if (modelName.isInstance(diagnosticCommonElement)) {
                    modelDatas.add(diagnosticCommonElement);
                    // This return only leaves the current lambda call. forEach still tests the
                    // remaining keys, so an element implementing several registered interfaces is
                    // added to each of their lists.
                    return;
                }
            });
        });
    }

    /**
     * 获取Map里面的元素后，将泛型又化为原来的类别
     */
    public <T extends EObject> List<T> getEobjectsFromDiagConditionCollector(Class<T> clazz) {
        // clazz must be exactly one of the registered interfaces; a subtype or unlisted class
        // makes get return null and stream() throw NullPointerException. The cast cannot fail for
        // a registered key, because every stored object passed isInstance for it. A new list is
        // built on each call, so callers may modify the result without changing the collector.
        return diagCollectorMap.get(clazz).stream().map(clazz::cast).collect(Collectors.toList());
    }
}
