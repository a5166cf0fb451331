/*
 * For a provided SOME/IP service instance, reports the signal mappings of a root data prototype
 * when those mappings leave some leaf of the prototype's C++ implementation data type unmapped.
 * checkNode groups a ServiceInstanceToSignalMapping's triggering mappings by root data prototype.
 * For the first mapping of each root, parseDataType flattens the root's type into a list of leaf
 * targets. Each mapping, including that first one, then removes its own target from the list.
 * Every field and event element mapping of a root whose list stays non-empty is reported. All
 * state lives in maps local to one call.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeContextTarget;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElementQualifier;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.general.PortInterfaceElementInImplementationDatatypeRef;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.signalbasedcommunication.AbstractSignalBasedToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedEventElementToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedFieldToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalbasedcommunicationPackage;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * [constr_3552] For a provided SOME/IP service instance, when the signal mappings of a root Data Prototype
 * do not cover every leaf element of its structured data type, each of those signal mappings is reported.
 */
@Validate
public class Constr3552 extends AbstractValidatorDisabled implements SignalbasedcommunicationPackage.Literals {

    /**
     * Delegates to RtfConstrUtil, with checkNode as the check and a callback that prints the fixed
     * message for each reported object.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, obj -> print("An ISignal IPDU can reference at " +
                "most one dynamic ISignal, and the Start Position attribute of the Signal Mapping that references this " +
                "ISignal in the ISignal IPDU is set to the largest value.", obj));
    }

    /**
     * check constr_3552
     *
     * @param eObj the mapping to check
     * @return report error builder
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, ServiceInstanceToSignalMapping.class, ((builders, node) -> {
            AdaptivePlatformServiceInstance serviceInstance = node.getServiceInstance();
            // Required instances and null instances are skipped, so only provided SOME/IP
            // instances are checked.
            if (!(serviceInstance instanceof ProvidedSomeipServiceInstance)) {
                return;
            }

            // dataTypeMap holds the leaf targets of each root that no mapping seen so far covers.
            // rootDataProToTriggerMap holds every mapping seen for each root, so that all of them
            // can be reported together.
            Map<AutosarDataPrototype, List<CppImplementationDataTypeContextTarget>> dataTypeMap = new HashMap<>();
            Map<AutosarDataPrototype, List<AbstractSignalBasedToISignalTriggeringMapping>> rootDataProToTriggerMap =
                    new HashMap<>();
            for (AbstractSignalBasedToISignalTriggeringMapping mapping : MappingUtil.getTriggeringMappings(node)) {
                PortInterfaceElementInImplementationDatatypeRef elementInImplDatatype =
                        MappingUtil.getElementInImpl(mapping);
                if (elementInImplDatatype == null) {
                    continue;
                }

                AutosarDataPrototype rootDataPrototype = elementInImplDatatype.getRootDataPrototype();
                if (rootDataPrototype == null) {
                    continue;
                }

                // The mapping is recorded before the type checks below, so it is reported whenever
                // its root ends up with uncovered leaves.
                List<AbstractSignalBasedToISignalTriggeringMapping> triggeringMappings =
                        rootDataProToTriggerMap.getOrDefault(rootDataPrototype, new ArrayList<>());
                triggeringMappings.add(mapping);
                rootDataProToTriggerMap.put(rootDataPrototype, triggeringMappings);

                List<CppImplementationDataTypeContextTarget> list = dataTypeMap.get(rootDataPrototype);

                // A present list means the root was already flattened. An empty one is already
                // fully covered, so only a non-empty list needs this mapping's target removed.
                if (list != null) {
                    if (list.isEmpty()) {
                        continue;
                    }
                    removetargetDataPrototype(rootDataPrototype, elementInImplDatatype, list);
                    continue;
                }

                AutosarDataType type = rootDataPrototype.getType();

                // A root whose type is not a StdCppImplementationDataType gets no dataTypeMap
                // entry. It is therefore re-examined for each of its mappings and never reported.
                if (!(type instanceof StdCppImplementationDataType)) {
                    continue;
                }

                StdCppImplementationDataType stdCppImplementationDataType = (StdCppImplementationDataType) type;
                ArrayList<CppImplementationDataTypeContextTarget> returnList = new ArrayList<>();
                parseDataType(stdCppImplementationDataType, new HashSet<>(), returnList);

                dataTypeMap.put(rootDataPrototype, returnList);

                // remove the element mapped by this mapping from the unmapped leaves
                removetargetDataPrototype(rootDataPrototype, elementInImplDatatype, returnList);
            }

            // Worked example: a root of STRUCTURE type S, with member a of a VALUE type and member
            // b of STRUCTURE type T holding c and d, flattens to [a, c, d]. Mappings targeting a
            // and c leave [d], so both mappings are reported.
            dataTypeMap.entrySet().stream()
                    .filter(entry -> !entry.getValue().isEmpty())
                    .forEach(entry -> {
                        rootDataProToTriggerMap.getOrDefault(entry.getKey(), new ArrayList<>())
                                .forEach(trigger -> {
                                    // Mapping kinds other than field and event element mappings
                                    // stay in the map but produce no report.
                                    if (trigger instanceof SignalBasedFieldToISignalTriggeringMapping) {
                                        builders.add(errorReporter(trigger,
                                                SIGNAL_BASED_FIELD_TO_ISIGNAL_TRIGGERING_MAPPING__DATA_PROTOTYPE_IN_SERVICE_INTERFACE_REF));
                                    }
                                    if (trigger instanceof SignalBasedEventElementToISignalTriggeringMapping) {
                                        builders.add(errorReporter(trigger,
                                                SIGNAL_BASED_EVENT_ELEMENT_TO_ISIGNAL_TRIGGERING_MAPPING__DATA_PROTOTYPE_IN_SERVICE_INTERFACE_REF));
                                    }
                                });
                    });
        }));
    }

    /**
     * List.remove drops only the first equal entry, so a leaf listed twice, as when two members
     * share one structure type, needs two mappings to clear. A null target removes nothing.
     */
    private static void removetargetDataPrototype(AutosarDataPrototype rooDataPrototype,
            PortInterfaceElementInImplementationDatatypeRef elementInImplDatatype,
            List<CppImplementationDataTypeContextTarget> list) {
        CppImplementationDataTypeContextTarget targetDataPrototype = elementInImplDatatype.getTargetDataPrototype();
        if (targetDataPrototype != null) {
            list.remove(targetDataPrototype);
        }
    }

    /**
     * Appends leaf targets to returnList. A non-structure member adds the sub-element itself; a
     * non-structure TYPE_REFERENCE or any other category adds the data type itself. set holds the
     * types on the current path and stops recursion into a type already being expanded.
     */
    private static void parseDataType(final StdCppImplementationDataType stdCppImplementationDataType,
            final Set<CppImplementationDataTypeContextTarget> set,
            final List<CppImplementationDataTypeContextTarget> returnList) {
        if (!set.add(stdCppImplementationDataType)) {
            return;
        }
        String category = stdCppImplementationDataType.getCategory();
        // A member without a type reference, or whose referenced type is not a
        // StdCppImplementationDataType, adds no leaf.
        if ("STRUCTURE".equals(category)) {
            EList<CppImplementationDataTypeElement> subElements = stdCppImplementationDataType.getSubElements();
            for (CppImplementationDataTypeElement cppImplementationDataTypeElement : subElements) {
                CppImplementationDataTypeElementQualifier typeReference =
                        cppImplementationDataTypeElement.getTypeReference();
                if (typeReference == null) {
                    continue;
                }

                CppImplementationDataType cppImplementationDataType = typeReference.getTypeReference();
                if (cppImplementationDataType instanceof StdCppImplementationDataType) {
                    if ("STRUCTURE".equals(cppImplementationDataType.getCategory())) {
                        // Each sub-structure gets a copy of set, so a structure type used by two
                        // sibling members is expanded for both, while a type that contains itself
                        // is still cut off.
                        parseDataType((StdCppImplementationDataType) cppImplementationDataType, new HashSet<>(set),
                                returnList);
                    } else {
                        returnList.add(cppImplementationDataTypeElement);
                    }
                }
            }
        } else if ("TYPE_REFERENCE".equals(category)) {
            CppImplementationDataType typeReference = stdCppImplementationDataType.getTypeReference();
            if (!(typeReference instanceof StdCppImplementationDataType)) {
                return;
            }
            if ("STRUCTURE".equals(typeReference.getCategory())) {
                parseDataType((StdCppImplementationDataType) typeReference, set, returnList);
            } else {
                // The referencing type is added, not its target, so a mapping must target this
                // TYPE_REFERENCE type to cover it.
                returnList.add(stdCppImplementationDataType);
            }
        } else {
            // A root of any other category, such as a plain value type, is its own single leaf.
            returnList.add(stdCppImplementationDataType);
        }
    }
}
