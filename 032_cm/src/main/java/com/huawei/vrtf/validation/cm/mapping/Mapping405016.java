/*
 * Validates the PortInterfaceElementInImplementationDatatypeRef inside each event element and
 * field mapping of a ServiceInstanceToSignalMapping against the C++ implementation data types it
 * points into. Three checks run in order, each only when the one before returned true: the root
 * data prototype must belong to the mapped service interface, each context entry must be the
 * root's structure type or a structure-typed element nested in it, and the target must be
 * reachable from the root or sit as a non-structure element directly in a context entry. Each
 * failure adds an error builder listing failed and sometimes passed features.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeContextTarget;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.general.GeneralPackage;
import autosar40.adaptiveplatform.general.PortInterfaceElementInImplementationDatatypeRef;
import autosar40.adaptiveplatform.signalbasedcommunication.AbstractSignalBasedToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedEventElementToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedFieldToISignalTriggeringMapping;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * RTF[Mapping_4050_16]
 */
public class Mapping405016 extends AbstractValidatorDisabled implements GeneralPackage.Literals {
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Each triggering mapping is checked on its own; a mapping whose element reference is
        // missing produces no report.
        return RtfConstrUtil.checkNode(
                eObj, ServiceInstanceToSignalMapping.class,
                (builders, node) -> MappingUtil.getTriggeringMappings(node).forEach(mapping -> {
                    PortInterfaceElementInImplementationDatatypeRef ref = MappingUtil.getElementInImpl(mapping);
                    if (ref == null) {
                        return;
                    }
                    // A ref with no root, no context entries and no target counts as unset and
                    // passes instead of being reported.
                    if (checkIsAllNull(ref)) {
                        return;
                    }
                    checkDataPro(ref, mapping, builders);
                    return;
                })
        );
    }

    /**
     * True only when all three parts are absent; a ref with any one part set goes on to
     * checkDataPro.
     */
    private boolean checkIsAllNull(PortInterfaceElementInImplementationDatatypeRef ref) {
        if (ref.getRootDataPrototype() == null
                && ref.getContextDataPrototypes().isEmpty()
                && ref.getTargetDataPrototype() == null) {
            return true;
        }
        return false;
    }

    /**
     * When there are no context entries, checkContextDataPro already runs the target check and
     * returns its result. The target check adds a report only when it returns false, so the second
     * run after a true result reports nothing more.
     */
    private void checkDataPro(
            PortInterfaceElementInImplementationDatatypeRef datatypeRef,
            AbstractSignalBasedToISignalTriggeringMapping mapping,
            List<ErrorReporter.ErrorReporterBuilder> builders) {
        boolean flag = checkRootDataPro(datatypeRef, mapping, builders);
        if (flag) {
            flag = checkContextDataPro(datatypeRef, mapping, builders);
        }
        if (flag) {
            checkTargetDataPro(datatypeRef, mapping, builders);
        }
    }

    /**
     * A missing root passes here; checkIsAllSet or checkTargetDataPro reports it when context
     * entries or a target need a root.
     */
    private boolean checkRootDataPro(PortInterfaceElementInImplementationDatatypeRef datatypeRef,
                                     AbstractSignalBasedToISignalTriggeringMapping mapping,
                                     List<ErrorReporter.ErrorReporterBuilder> builders) {
        if (datatypeRef.getRootDataPrototype() == null) {
            return true;
        }
        // The interface is reached through the mapping's ServiceInstanceToSignalMapping, service
        // instance and deployment; if any link is missing the root cannot be checked and is
        // reported as failed.
        ServiceInterface serviceInterface = getServiceInterface(mapping);
        if (serviceInterface == null) {
            builders.add(creatErrorReporterBuilder(datatypeRef, null,
                    Collections.singletonList(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__ROOT_DATA_PROTOTYPE),
                    Arrays.asList(mapping, serviceInterface)));
            return false;
        }
        // A field mapping's root must be one of the interface's fields, and an event element
        // mapping's root one of its events.
        if (mapping instanceof SignalBasedFieldToISignalTriggeringMapping
                && !serviceInterface.getFields().contains(datatypeRef.getRootDataPrototype())) {
            builders.add(creatErrorReporterBuilder(datatypeRef, null,
                    Collections.singletonList(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__ROOT_DATA_PROTOTYPE),
                    Arrays.asList(mapping, serviceInterface)));
            return false;
        }
        if (mapping instanceof SignalBasedEventElementToISignalTriggeringMapping
                && !serviceInterface.getEvents().contains(datatypeRef.getRootDataPrototype())) {
            builders.add(creatErrorReporterBuilder(datatypeRef, null,
                    Collections.singletonList(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__ROOT_DATA_PROTOTYPE),
                    Arrays.asList(mapping, serviceInterface)));
            return false;
        }
        return true;
    }

    /**
     * Returns false only when a context entry lies outside the allowed set, which skips the target
     * check. When root or target is missing, checkIsAllSet makes the report and true is returned,
     * so checkDataPro still runs the target check.
     */
    private boolean checkContextDataPro(
            PortInterfaceElementInImplementationDatatypeRef datatypeRef,
            AbstractSignalBasedToISignalTriggeringMapping mapping,
            List<ErrorReporter.ErrorReporterBuilder> builders) {
        EList<CppImplementationDataTypeContextTarget> contextDataPrototypes
                = datatypeRef.getContextDataPrototypes();
        // With no context entries, the target must instead be reachable from the root, which
        // checkTargetDataPro decides.
        if (contextDataPrototypes.isEmpty()) {
            return checkTargetDataPro(datatypeRef, mapping, builders);
        }
        if (!checkIsAllSet(datatypeRef, mapping, builders)) {
            return true;
        }
        // Non-null here, because checkIsAllSet returned true.
        AutosarDataPrototype rootDataPrototype = datatypeRef.getRootDataPrototype();
        Set<CppImplementationDataTypeContextTarget> structContexts = new HashSet<>();
        // Allowed entries are the root's own type plus every structure-typed element reachable
        // through nested structures. Example: root type S (STRUCTURE) has element a pointing to
        // structure T and element c pointing to a uint32 type; the set is {S, a}, so contexts [S,
        // a] pass and [c] fails. A root type that is not a structure leaves the set empty, so
        // every context entry fails.
        if (checkRootDataProType(rootDataPrototype.getType(), MappingUtil.STRUCTURE)) {
            ((Set) structContexts).add((StdCppImplementationDataType) rootDataPrototype.getType());
            structContexts.addAll(filterStructContextTargets((StdCppImplementationDataType) rootDataPrototype.getType()));
        }
        boolean anyMatch = contextDataPrototypes.stream().anyMatch(pro -> !structContexts.contains(pro));
        if (anyMatch) {
            builders.add(creatErrorReporterBuilder(datatypeRef, null,
                    Collections.singletonList(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__CONTEXT_DATA_PROTOTYPES),
                    Collections.singletonList(mapping)));
        }
        return !anyMatch;
    }

    /**
     * Only called with context entries present, so that feature always goes to the passed list;
     * target and root go to passed or failed depending on whether they are set. Returns true only
     * when both are set; otherwise one report lists both groups.
     */
    private boolean checkIsAllSet(
            PortInterfaceElementInImplementationDatatypeRef datatypeRef,
            AbstractSignalBasedToISignalTriggeringMapping mapping,
            List<ErrorReporter.ErrorReporterBuilder> builders) {
        List<EStructuralFeature> passFeatures = new ArrayList<>();
        passFeatures.add(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__CONTEXT_DATA_PROTOTYPES);
        List<EStructuralFeature> failFeatures = new ArrayList<>();
        if (datatypeRef.getTargetDataPrototype() != null) {
            passFeatures.add(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__TARGET_DATA_PROTOTYPE);
        } else {
            failFeatures.add(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__TARGET_DATA_PROTOTYPE);
        }
        if (datatypeRef.getRootDataPrototype() != null) {
            passFeatures.add(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__ROOT_DATA_PROTOTYPE);
        } else {
            failFeatures.add(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__ROOT_DATA_PROTOTYPE);
        }
        if (!failFeatures.isEmpty()) {
            builders.add(creatErrorReporterBuilder(datatypeRef,
                    passFeatures, failFeatures, Collections.singletonList(mapping)));
        }
        return failFeatures.isEmpty();
    }

    /**
     * Passes when no target is set. With context entries, the target must be a non-structure
     * element directly inside one of them. Without context entries it needs a root, and passes
     * when it equals the root's type or is among the elements reachable from that type. Every
     * failing case reports the context or root feature as passed and the target as failed.
     */
    private boolean checkTargetDataPro(
            PortInterfaceElementInImplementationDatatypeRef datatypeRef,
            AbstractSignalBasedToISignalTriggeringMapping mapping,
            List<ErrorReporter.ErrorReporterBuilder> builders) {
        if (datatypeRef.getTargetDataPrototype() == null) {
            return true;
        }
        if (!datatypeRef.getContextDataPrototypes().isEmpty()) {
            if (!checkNotStructTargetIsClude(datatypeRef)) {
                builders.add(creatErrorReporterBuilder(datatypeRef,
                        Collections.singletonList(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__CONTEXT_DATA_PROTOTYPES),
                        Collections.singletonList(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__TARGET_DATA_PROTOTYPE),
                        Collections.singletonList(mapping))
                );
                return false;
            }
            return true;
        }
        AutosarDataPrototype rootDataPrototype = datatypeRef.getRootDataPrototype();
        if (rootDataPrototype == null) {
            builders.add(creatErrorReporterBuilder(datatypeRef,
                    Collections.singletonList(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__ROOT_DATA_PROTOTYPE),
                    Collections.singletonList(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__TARGET_DATA_PROTOTYPE),
                    Collections.singletonList(mapping)));
            return false;
        }
        if (datatypeRef.getTargetDataPrototype().equals(rootDataPrototype.getType())) {
            return true;
        }
        // Only a StdCppImplementationDataType root type can be walked for elements, so any other
        // root type fails once the target is not the type itself.
        if (!(rootDataPrototype.getType() instanceof StdCppImplementationDataType)) {
            builders.add(creatErrorReporterBuilder(datatypeRef,
                    Collections.singletonList(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__ROOT_DATA_PROTOTYPE),
                    Collections.singletonList(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__TARGET_DATA_PROTOTYPE),
                    Collections.singletonList(mapping)));
            return false;
        }
        StdCppImplementationDataType rootType = (StdCppImplementationDataType) rootDataPrototype.getType();
        Set<CppImplementationDataTypeContextTarget> allTargets = new HashSet<>();
        getTargetDataPro(rootType, allTargets);
        if (!allTargets.contains(datatypeRef.getTargetDataPrototype())) {
            builders.add(creatErrorReporterBuilder(datatypeRef,
                    Collections.singletonList(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__ROOT_DATA_PROTOTYPE),
                    Collections.singletonList(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__TARGET_DATA_PROTOTYPE),
                    Collections.singletonList(mapping)
            ));
            return false;
        }
        return true;
    }

    /**
     * A TYPE_REFERENCE type is followed to the type it references, and a STRUCTURE type adds each
     * sub-element and then follows that element's referenced type. Only elements are added, never
     * types. A null type or any other category ends the walk, because checkRootDataProType is
     * false for it. Example: a TYPE_REFERENCE root leading to structure S with elements x (uint32)
     * and y (structure T with element z) gives {x, y, z}.
     */
    private void getTargetDataPro(CppImplementationDataType dataType,
                                  Set<CppImplementationDataTypeContextTarget> allTargets) {
        if (checkRootDataProType(dataType, MappingUtil.TYPE_REFERENCE)) {
            getTargetDataPro(dataType.getTypeReference(), allTargets);
        }
        if (checkRootDataProType(dataType, MappingUtil.STRUCTURE)) {
            dataType.getSubElements().stream().forEach(sub -> {
                allTargets.add(sub);
                if (sub.getTypeReference() == null) {
                    return;
                }
                getTargetDataPro(sub.getTypeReference().getTypeReference(), allTargets);
            });
        }
    }

    /**
     * Collects the sub-elements of each context entry: those of the entry itself when it is a
     * type, or of its referenced type when it is an element. It keeps those with a type reference
     * whose referenced type is not a STRUCTURE, and returns true as soon as the target is among
     * them for any entry. An element whose referenced type is null still counts as non-structure,
     * while one with no type reference is dropped.
     */
    private boolean checkNotStructTargetIsClude(PortInterfaceElementInImplementationDatatypeRef elementInImplDatatype) {
        boolean flag = false;
        for (CppImplementationDataTypeContextTarget pro : elementInImplDatatype.getContextDataPrototypes()) {
            List<CppImplementationDataTypeElement> subList = new ArrayList<>();
            if (pro instanceof StdCppImplementationDataType) {
                subList = ((StdCppImplementationDataType) pro).getSubElements();
            }
            if (pro instanceof CppImplementationDataTypeElement) {
                CppImplementationDataTypeElement cpp = (CppImplementationDataTypeElement) pro;
                if (cpp.getTypeReference() != null && cpp.getTypeReference().getTypeReference() != null) {
                    subList = cpp.getTypeReference().getTypeReference().getSubElements();
                }
            }
            List<CppImplementationDataTypeElement> collect = subList.stream()
                    .filter(sub -> sub.getTypeReference() != null
                            && !checkRootDataProType(sub.getTypeReference().getTypeReference(), MappingUtil.STRUCTURE))
                    .collect(Collectors.toList());
            if (collect.contains(elementInImplDatatype.getTargetDataPrototype())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Reports on the object returned by getDataPrototypeInServiceInterfaceRef rather than on the
     * ref itself. Feature lists are copied into new LinkedLists, and a null argument leaves that
     * part of the report unset.
     */
    private ErrorReporter.ErrorReporterBuilder creatErrorReporterBuilder(
            PortInterfaceElementInImplementationDatatypeRef eObj, List<EStructuralFeature> passFeatures,
            List<EStructuralFeature> failFeatures, List<EObject> relatedEObjects) {
        ErrorReporter.ErrorReporterBuilder errorReporter = ErrorReporter.builder()
                .reportEObj(eObj.getDataPrototypeInServiceInterfaceRef());
        if (failFeatures != null) {
            errorReporter.reportFailedEStructuralFeatures(new LinkedList<>(failFeatures));
        }
        if (passFeatures != null) {
            errorReporter.reportPassedEStructuralFeatures(new LinkedList<>(passFeatures));
        }
        if (relatedEObjects != null) {
            errorReporter.setRelatedObjects(relatedEObjects);
        }
        return errorReporter;
    }

    /**
     * Returns sub-elements whose referenced type is a STRUCTURE, recursing into each such
     * structure; the cast holds because checkRootDataProType is true only for
     * StdCppImplementationDataType. Elements without a type reference are skipped.
     */
    private Set<CppImplementationDataTypeContextTarget> filterStructContextTargets(
            StdCppImplementationDataType dataType) {
        Set<CppImplementationDataTypeContextTarget> res = new HashSet<>();
        if (dataType.getSubElements().isEmpty()) {
            return res;
        }
        dataType.getSubElements().stream()
                .filter(sub -> sub.getTypeReference() != null)
                .forEach(sub -> {
                    if (checkRootDataProType(sub.getTypeReference().getTypeReference(), MappingUtil.STRUCTURE)) {
                        res.add(sub);
                        res.addAll(filterStructContextTargets(
                                (StdCppImplementationDataType) sub.getTypeReference().getTypeReference()));
                    }
                });
        return res;
    }

    /**
     * True only for a non-null StdCppImplementationDataType whose category exactly equals type;
     * type itself must be non-null.
     */
    private boolean checkRootDataProType(AutosarDataType dataType, String type) {
        if (dataType != null && StdCppImplementationDataType.class.isInstance(dataType)) {
            return type.equals(dataType.getCategory());
        }
        return false;
    }

    /**
     * Only event element and field mappings carry a ServiceInstanceToSignalMapping; any other
     * mapping kind, or a missing instance or deployment, yields null.
     */
    private ServiceInterface getServiceInterface(AbstractSignalBasedToISignalTriggeringMapping mapping) {
        ServiceInstanceToSignalMapping signalMapping = null;
        if (mapping instanceof SignalBasedEventElementToISignalTriggeringMapping) {
            SignalBasedEventElementToISignalTriggeringMapping eventElementToISignalTriggeringMapping
                    = (SignalBasedEventElementToISignalTriggeringMapping) mapping;
            signalMapping = eventElementToISignalTriggeringMapping
                    .getServiceInstanceToSignalMapping();
        }
        if (mapping instanceof SignalBasedFieldToISignalTriggeringMapping) {
            SignalBasedFieldToISignalTriggeringMapping fieldToISignalTriggeringMapping
                    = (SignalBasedFieldToISignalTriggeringMapping) mapping;
            signalMapping = fieldToISignalTriggeringMapping
                    .getServiceInstanceToSignalMapping();
        }
        if (signalMapping == null || signalMapping.getServiceInstance() == null
                || signalMapping.getServiceInstance().getServiceInterfaceDeployment() == null) {
            return null;
        }
        return signalMapping.getServiceInstance().getServiceInterfaceDeployment().getServiceInterface();
    }
}
