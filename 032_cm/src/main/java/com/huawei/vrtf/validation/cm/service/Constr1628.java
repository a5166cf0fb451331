/*
 * Checks the four SOME/IP length-field sizes of a mapping's transformation props in one of two
 * modes, chosen by a flag. With true, as used here, all four sizes must be above zero. With false,
 * as Constr1629 calls it, all four must be equal. dealWithNode acts only on mappings that have TLV
 * data ID definitions and whose props are ApSomeipTransformationProps; otherwise it adds nothing.
 * Each mapping gets at most one error, attached to the transformationProps feature.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.ApSomeipTransformationProps;
import autosar40.system.transformer.TransformationProps;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr1628 extends AbstractValidatorDisabled implements ApplicationstructurePackage.Literals {

    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
                objc -> print("The values of Size of Array Length Field, Size of String Length Field, Size of Struct Length Field, and Size of Union Length Field of %s are less than 0.",
                        objc));
    }

    /**
     * @formatter:off
     * Step1: Find TransformationPropsToServiceInterfaceElementMapping element in XML file
     * Step2: Check if exist tlvDataIdDefinitions in TransformationPropsToServiceInterfaceElementMapping
     * Step3: Check Field SizeOfArrayLengthField,SizeOfStringLengthField, SizeOfStructLengthField and SizeOfUnionLengthField should > 0.
     * Step4: If all of them are satisfied, check passes; if not, report an error.
     * @formatter:on
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Passing true selects the positive-size mode.
        return RtfConstrUtil.checkNode(eObj, TransformationPropsToServiceInterfaceElementMapping.class,
            (builders, node) -> dealWithNode(builders, node,true));
    }

    /**
     * dealWithNode
     *
     * @param builders ReportCheckErrorBuilder
     * @param node TransformationPropsToServiceInterfaceElementMapping
     * @param isConstr1628 judge is isConstr1628
     */
    protected static void dealWithNode(List<ErrorReporter.ErrorReporterBuilder> builders,
                                       TransformationPropsToServiceInterfaceElementMapping node,
                                       boolean isConstr1628) {
        // Mappings without TLV data ID definitions are out of scope for both modes.
        if (node.getTlvDataIdDefinitions().isEmpty()) {
            return;
        }
        TransformationProps formationProps = node.getTransformationProps();
        // instanceof is false for null as well, so a mapping with no transformation props is also
        // skipped.
        if (!(formationProps instanceof ApSomeipTransformationProps)) {
            return;
        }
        ApSomeipTransformationProps props = (ApSomeipTransformationProps) formationProps;
        Long arrayLength = props.getSizeOfArrayLengthField();
        Long stringLength = props.getSizeOfStringLengthField();
        Long structLength = props.getSizeOfStructLengthField();
        Long unionLength = props.getSizeOfUnionLengthField();
        // An unset union size counts as 4. For example, sizes 4, 4 and 4 with the union size unset
        // pass both the positive and the equal modes.
        if (!props.isSetSizeOfUnionLengthField()) {
            unionLength = 4L;
        }
        if (isConstr1628) {
            // All four sizes must be strictly positive. For example, an array size of 0 falls
            // through to the error below.
            if (arrayLength > 0L && stringLength > 0L && structLength > 0L && unionLength > 0L) {
                return;
            }
        } else {
            // Long.equals compares values, so two separately boxed values of 4 still match. Any
            // single difference, such as 4, 4, 2, 4, gives an error.
            if (arrayLength.equals(stringLength) && stringLength.equals(structLength)
                && structLength.equals(unionLength)) {
                return;
            }
        }

        // This is reached only when the chosen mode's condition failed. The inherited
        // errorReporter helper builds the error on the transformationProps feature.
        builders.add(errorReporter(node, TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__TRANSFORMATION_PROPS));
    }
}
