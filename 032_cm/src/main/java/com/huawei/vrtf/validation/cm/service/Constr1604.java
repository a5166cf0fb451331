/*
 * Checks that when a mapping's TLV data ID definitions reference elements of a
 * CppImplementationDataType, they reference every sub-element of that type. checkNode collects the
 * non-null TLV sub-elements from all definition sets of a mapping and passes them to parseError.
 * parseError checks the owning type of each collected element and stops at the first type that has
 * an unreferenced sub-element. So each mapping gets at most one error, and that error quotes the
 * type's short name.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TlvDataIdDefinitionSet;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr1604 extends AbstractValidatorDisabled implements ApplicationstructurePackage.Literals {

    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
                objc -> print("The Tlv Data Id Definition attribute of the %s is not referenced completely.", objc));
    }

    /**
     * @formatter:off
     * Step1: Find TransformationPropsToServiceInterfaceElementMapping element in XML file
     * Step2: Get all TlvDataIdDefinition elements in TransformationPropsToServiceInterfaceElementMapping
     * Step3: Compare all the CppImplementationDataTypeElement in subElements of CppImplementationDataType with all TlvDataIdDefinitions.
     * Step4: if there is an element that is not found the rule is not satisfied.
     * @formatter:on
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, TransformationPropsToServiceInterfaceElementMapping.class,
            (builders, node) -> {
                EList<TlvDataIdDefinitionSet> definitions = node.getTlvDataIdDefinitions();
                // The list can hold the same element more than once. Later steps only test
                // membership, so duplicates do no harm.
                List<CppImplementationDataTypeElement> subElements =
                    definitions.stream().flatMap(definition -> definition.getTlvDataIdDefinitions().stream())
                        .map(defin -> defin.getTlvSubElement())
                        .filter(subElement -> subElement != null).collect(Collectors.toList());
                // parseError reports when this flag is false, so it starts true, meaning nothing
                // is reported yet. Both values are passed by value, so parseError's changes stay
                // local to it.
                boolean isError = true;
                String errorShortName = "";
                parseError(builders, node, subElements, isError, errorShortName);
            });
    }

    /**
     * Example: the list holds elements a and b of type T, and T's subElements are a, b and c.
     * containsAll fails on c, so isError becomes false, errorShortName becomes T's short name, and
     * one error quoting it is added.
     */
    private void parseError(List<ErrorReporter.ErrorReporterBuilder> builders,
                            TransformationPropsToServiceInterfaceElementMapping node,
                            List<CppImplementationDataTypeElement> subElements, boolean isError,
                            String errorShortName) {
        for (CppImplementationDataTypeElement cppImplementationDataTypeElement : subElements) {
            CppImplementationDataType cppImplementationDataType =
                cppImplementationDataTypeElement.getCppImplementationDataType();
            // Elements with no owning type cannot be checked and are skipped.
            if (cppImplementationDataType == null) {
                continue;
            }
            List<CppImplementationDataTypeElement> tempElements = cppImplementationDataType.getSubElements();
            // Membership uses the elements' equals. A type whose subElements list is empty always
            // passes.
            if (!subElements.containsAll(tempElements)) {
                isError = false;
                errorShortName = cppImplementationDataType.getShortName();
                // Stopping here means only the first incomplete type, in list order, is named,
                // even if several are incomplete.
                break;
            }
        }

        if (!isError) {
            // The error is attached to the mapping node on its tlvDataIdDefinitions feature. The
            // short name is wrapped in double quotes for the message.
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(node)
                .reportFailedEStructuralFeatures(
                    TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__TLV_DATA_ID_DEFINITIONS)
                .reportMessages(new StringBuilder().append("\"")
                    .append(errorShortName).append("\"").toString());
            builders.add(errorReporterBuilder);
        }
    }
}
