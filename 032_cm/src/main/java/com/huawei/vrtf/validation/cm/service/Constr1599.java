/*
 * Checks that, within one service-interface element mapping, each argument is referenced by at
 * most one TlvDataIdDefinition across all of the mapping's definition sets. dealWithNode groups
 * the mapping's definitions by tlvArgument and reports every definition of any argument referenced
 * twice or more. Each report is placed on the tlvArgument feature, with the mapping's path name as
 * its message. checkNode hands dealWithNode and the mapping class to RtfConstrUtil.checkNode, and
 * doValidate hands checkNode and the rule-text printer to RtfConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TlvDataIdDefinition;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * 检查 1599.
 */
@Validate
public class Constr1599 extends AbstractValidator implements SerializationpropertiesPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> {
            return this.checkNode(objc);
        }, objc -> this.print("All ArgumentDataPrototypes configured in ClientServerOperation referenced by "
                + "Method of the same %s attribute can be referenced only once in TlvDataIdDefinition.", objc));
    }

    /**
     * 检查节点.
     * @param eObj 待检查的EObject
     * @return ErrorReporterBuilder列表
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj,
                TransformationPropsToServiceInterfaceElementMapping.class,
                Constr1599::dealWithNode);
    }

    private static void dealWithNode(List<ErrorReporter.ErrorReporterBuilder> builders,
                                     TransformationPropsToServiceInterfaceElementMapping node) {
        // key: argument
        // value:list<TlvDataIdDefinition>
        Map<ArgumentDataPrototype, List<TlvDataIdDefinition>> groupByArgument = new HashMap<>();
        // Definitions without a tlvArgument are skipped; whether an Id is set plays no part here.
        // Example: d1 in one set and d2 in another, both pointing at argument x, give {x: [d1,
        // d2]}, and both are reported.
        node.getTlvDataIdDefinitions().forEach(ele ->
                ele.getTlvDataIdDefinitions().stream().filter(tlvData -> tlvData.getTlvArgument() != null)
                        .forEach(tlvDataId -> {
                            if (groupByArgument.containsKey(tlvDataId.getTlvArgument())) {
                                groupByArgument.get(tlvDataId.getTlvArgument()).add(tlvDataId);
                            } else {
                                groupByArgument.put(tlvDataId.getTlvArgument(),
                                        new ArrayList<>(Arrays.asList(tlvDataId)));
                            }
                        }));

        // The path name is computed once per mapping and attached to every report raised for it.
        String shortname = ValidationUtil.getTransformationPropsToServiceInterfaceElementMappingPathName(node);
        for (Map.Entry<ArgumentDataPrototype, List<TlvDataIdDefinition>> argumEntry : groupByArgument.entrySet()) {
            // An argument referenced once passes; for one referenced two or more times, every
            // referencing definition gets its own report.
            if (argumEntry.getValue().size() > 1) {
                List<TlvDataIdDefinition> tlvDataIdDefinitions = argumEntry.getValue();
                for (TlvDataIdDefinition tlv : tlvDataIdDefinitions) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(tlv)
                            .reportFailedEStructuralFeatures(TLV_DATA_ID_DEFINITION__TLV_ARGUMENT)
                            .reportMessages(shortname);
                    builders.add(errorReporterBuilder);
                }
            }
        }
    }
}
