/*
 * Reports TLV data ID definitions in one TransformationPropsToServiceInterfaceElementMapping that
 * point at the same CppImplementationDataTypeElement as their TLV sub-element. checkNode gives
 * each mapping node that RtfConstrUtil finds to dealWithNode. dealWithNode pools the definitions
 * from all of the mapping's definition sets, groups them by sub-element, and adds one error
 * builder for each definition in any group of two or more. doValidate passes checkNode and a
 * printer for the rule text to RtfConstrUtil.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TlvDataIdDefinition;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr1601 extends AbstractValidatorDisabled implements SerializationpropertiesPackage.Literals {

    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc), objc -> print(
            "All CppImplementationDataTypeElements configured in StdCppImplementationDataType referenced by Event of the same TransformationPropsToServiceInterfaceElementMapping attribute can be referenced only once in TlvDataIdDefinition.",
            objc));
    }

    /**
     * @formatter:off
     * Step1: Find TransformationPropsToServiceInterfaceElementMapping element in XML file
     * Step2: Get all TlvDataIdDefinitionSet elements in TransformationPropsToServiceInterfaceElementMapping
     * Step3: Find the TlvDataIdDefinitions in every set.
     * Step4: Group the TlvDataIdDefinitions by their CppImplementationDataTypeElement
     * Step5: If a group has more than one element, an error is reported for each of them; otherwise, the rule is satisfied.
     * @formatter:on
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, TransformationPropsToServiceInterfaceElementMapping.class,
            (builders, node) -> dealWithNode(builders, node));
    }

    private static void dealWithNode(List<ErrorReporter.ErrorReporterBuilder> builders,
        TransformationPropsToServiceInterfaceElementMapping node) {
        // Keys are compared with the elements' equals and hashCode. Each list holds every
        // definition that references that key element.
        Map<CppImplementationDataTypeElement, List<TlvDataIdDefinition>> groupByArgument = new HashMap<>();
        // Definitions from every set of the mapping go into one map, so two definitions in
        // different sets that share a sub-element are also caught.
        node.getTlvDataIdDefinitions().forEach(ele -> {
            // Definitions with no TLV sub-element never enter the map and are never reported.
            ele.getTlvDataIdDefinitions().stream().filter(tlvData -> tlvData.getTlvSubElement() != null)
                .forEach(tlvDataId -> {
                    if (groupByArgument.containsKey(tlvDataId.getTlvSubElement())) {
                        groupByArgument.get(tlvDataId.getTlvSubElement()).add(tlvDataId);
                    } else {
                        // Arrays.asList returns a fixed-size list, so it is wrapped in an
                        // ArrayList; otherwise the add for a later duplicate would fail.
                        groupByArgument.put(tlvDataId.getTlvSubElement(),
                            new ArrayList<>(Arrays.asList(tlvDataId)));
                    }
                });
        });

        // The path name is computed once per mapping and used as the message of every error that
        // this mapping produces.
        String shortname = ValidationUtil.getTransformationPropsToServiceInterfaceElementMappingPathName(node);
        for (Map.Entry<CppImplementationDataTypeElement, List<TlvDataIdDefinition>> argumEntry : groupByArgument
            .entrySet()) {
            // For example, three definitions that share one element give three builders, each
            // marking the tlvSubElement feature. A group of one gives no builder.
            if (argumEntry.getValue().size() > 1) {
                List<TlvDataIdDefinition> tlvDataIdDefinitions = argumEntry.getValue();
                for (TlvDataIdDefinition tlv : tlvDataIdDefinitions) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(tlv)
                        .reportFailedEStructuralFeatures(TLV_DATA_ID_DEFINITION__TLV_SUB_ELEMENT)
                        .reportMessages(shortname);
                    builders.add(errorReporterBuilder);
                }
            }
        }
    }
}
