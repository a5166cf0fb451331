/*
 * Checks that TLV data Ids are unique per direction within one operation. Each TlvDataIdDefinition
 * that has an Id and points at an argument with a set direction is bucketed by direction and Id.
 * Each bucket is then split by the argument's containing object, and every definition in a split
 * group with more than one member is reported on its Id. checkNode runs the whole pass over the
 * resource cache, calling getGroup, then the two get...Method helpers, then the two error...
 * helpers; these share only the maps checkNode creates.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TlvDataIdDefinition;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TlvDataIdDefinitionSet;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 检查 1596.
 */
@Validate
public class Constr1596 extends AbstractValidator implements SerializationpropertiesPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        // Hands checkNode, a printer for the rule text and this class to the shared RtfConstrUtil
        // instance, and returns what it returns.
        return RtfConstrUtil.getInstance().doValidate(this::checkNode,
                objc -> this.print("The property TlvDataIdDefinition.Id should have a unique value for each "
                        + "communication direction of the ArgumentDataPrototype referenced by tlvArgument, that is, a unique "
                        + "value in the IN or OUT direction of the ClientServerOperation.", objc),
                this.getClass());
    }

    /**
     * 检查节点.
     *
     * @param resources resources
     * @return ErrorReporterBuilder列表
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // IN and OUT are kept in separate maps, so an Id used once for an IN argument and once for
        // an OUT argument of the same operation never counts as a clash.
        Map<Long, Map<TlvDataIdDefinition, ArgumentDataPrototype>> groupByIdIn = new HashMap<>();
        Map<Long, Map<TlvDataIdDefinition, ArgumentDataPrototype>> groupByIdOut = new HashMap<>();
        // With no TlvDataIdDefinitionSet in the cache, the method returns the empty list.
        if (resultMap.get(TLV_DATA_ID_DEFINITION_SET) != null) {
            // Definitions without an Id, without a tlvArgument, or whose argument has no direction
            // set are skipped and never take part in a clash; empty sets are dropped before their
            // definitions are streamed.
            resultMap.get(TLV_DATA_ID_DEFINITION_SET).stream()
                    .filter(ele -> ele instanceof TlvDataIdDefinitionSet)
                    .map(TlvDataIdDefinitionSet.class::cast)
                    .filter(ele -> !ele.getTlvDataIdDefinitions().isEmpty())
                    .forEach(tlvSet -> tlvSet.getTlvDataIdDefinitions().
                            stream().filter(ele -> ele.isSetId() && ele.getTlvArgument() != null
                            && ele.getTlvArgument().isSetDirection())
                            .forEach(tlvData -> getGroup(tlvData, groupByIdIn, groupByIdOut)));

            Map<Long, Map<EObject, List<TlvDataIdDefinition>>> groupByInMethod = new HashMap<>();
            // Only an Id shared by at least two definitions can clash, so single-entry buckets are
            // not regrouped. Example: definitions A and B both with Id 7 on IN arguments of the
            // same operation give groupByIdIn {7: {A, B}}, then groupByInMethod {7: {op: [A, B]}},
            // and both are reported. If the two arguments sit in different operations, each list
            // holds one entry and nothing is reported.
            groupByIdIn.entrySet().forEach(item -> {
                if (item.getValue().size() > 1) {
                    getGroupInMethod(item, groupByInMethod);
                }
            });
            errorInMethod(groupByInMethod, errorReporterBuilders);
            Map<Long, Map<EObject, List<TlvDataIdDefinition>>> groupByOutMethod = new HashMap<>();
            groupByIdOut.entrySet().forEach(item -> {
                if (item.getValue().size() > 1) {
                    getGroupOutMethod(item, groupByOutMethod);
                }
            });
            errorOutMethod(groupByOutMethod, errorReporterBuilders);
        }
        return errorReporterBuilders;
    }

    /**
     * Adds one definition to the IN or OUT bucket for its Id, creating the bucket on first use. An
     * argument with any direction other than IN or OUT falls through both branches and is not
     * grouped, so it is never checked.
     */
    private static void getGroup(TlvDataIdDefinition tlvData,
                                 Map<Long, Map<TlvDataIdDefinition, ArgumentDataPrototype>> groupByIdIn,
                                 Map<Long, Map<TlvDataIdDefinition, ArgumentDataPrototype>> groupByIdOut) {
        if (tlvData.getTlvArgument().getDirection() == ArgumentDirectionEnum.IN) {
            if (groupByIdIn.containsKey(tlvData.getId())) {
                groupByIdIn.get(tlvData.getId()).put(tlvData, tlvData.getTlvArgument());
            } else {
                Map<TlvDataIdDefinition, ArgumentDataPrototype> inMap = new HashMap<>();
                inMap.put(tlvData, tlvData.getTlvArgument());
                groupByIdIn.put(tlvData.getId(), inMap);
            }
        } else if (tlvData.getTlvArgument().getDirection() == ArgumentDirectionEnum.OUT) {
            if (groupByIdOut.containsKey(tlvData.getId())) {
                groupByIdOut.get(tlvData.getId()).put(tlvData, tlvData.getTlvArgument());
            } else {
                Map<TlvDataIdDefinition, ArgumentDataPrototype> outMap = new HashMap<>();
                outMap.put(tlvData, tlvData.getTlvArgument());
                groupByIdOut.put(tlvData.getId(), outMap);
            }
        }
    }

    /**
     * Regroups one Id bucket by the eContainer of each referenced argument, so definitions sharing
     * an Id land in one list only when their arguments have the same container. The per-Id entry
     * is created before any definition is added.
     */
    private static void getGroupInMethod(Map.Entry<Long, Map<TlvDataIdDefinition, ArgumentDataPrototype>> item,
                                         Map<Long, Map<EObject, List<TlvDataIdDefinition>>> groupByInMethod) {
        Map<EObject, List<TlvDataIdDefinition>> map = groupByInMethod.computeIfAbsent(item.getKey(),
                ele -> new HashMap<>());
        item.getValue().entrySet().forEach(ele -> {
            if (map.containsKey(ele.getValue().eContainer())) {
                map.get(ele.getValue().eContainer()).add(ele.getKey());
            } else {
                map.put(ele.getValue().eContainer(), new ArrayList<>(Arrays.asList(ele.getKey())));
            }
        });
    }

    /**
     * Reports every definition in each container group that holds two or more definitions, passing
     * each one with the Id feature to errorReporter. A group of one is the only use of that Id in
     * that container and passes.
     */
    private static void errorInMethod(Map<Long, Map<EObject, List<TlvDataIdDefinition>>> groupByInMethod,
                                      List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        groupByInMethod.values().forEach(map -> map.entrySet().forEach(methodTlv -> {
            if (methodTlv.getValue().size() > 1) {
                methodTlv.getValue().forEach(
                        ele -> errorReporterBuilders.add(errorReporter(ele, TLV_DATA_ID_DEFINITION__ID)));
            }
        }));
    }

    /**
     * Same regrouping as getGroupInMethod, applied to the OUT buckets.
     */
    private static void getGroupOutMethod(Map.Entry<Long, Map<TlvDataIdDefinition, ArgumentDataPrototype>> item,
                                          Map<Long, Map<EObject, List<TlvDataIdDefinition>>> groupByOutMethod) {
        Map<EObject, List<TlvDataIdDefinition>> map = groupByOutMethod.computeIfAbsent(item.getKey(),
                ele -> new HashMap<>());
        item.getValue().entrySet().forEach(ele -> {
            if (map.containsKey(ele.getValue().eContainer())) {
                map.get(ele.getValue().eContainer()).add(ele.getKey());
            } else {
                map.put(ele.getValue().eContainer(),
                        new ArrayList<>(Arrays.asList(ele.getKey())));
            }
        });
    }
    /**
     * Same reporting as errorInMethod, applied to the OUT groups and appended to the same list
     * after the IN reports.
     */
    private static void errorOutMethod(Map<Long, Map<EObject, List<TlvDataIdDefinition>>> groupByOutMethod,
                                       List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        groupByOutMethod.values().forEach(map -> map.entrySet().forEach(methodTlv -> {
            if (methodTlv.getValue().size() > 1) {
                methodTlv.getValue().forEach(
                        ele -> errorReporterBuilders.add(errorReporter(ele, TLV_DATA_ID_DEFINITION__ID)));
            }
        }));
    }

}
