package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Checks that the four SOME/IP length field sizes of a TLV-using mapping are equal to each other.
 */
@Validate
public class Constr1629 extends AbstractValidatorDisabled implements ApplicationstructurePackage.Literals {

    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
                objc -> print("The ID of the %s of the %s is missing.", objc));
    }

    /**
     * @formatter:off
     * Step1: Find TransformationPropsToServiceInterfaceElementMapping element in XML file
     * Step2: Check if exists tlvDataIdDefinitions in TransformationPropsToServiceInterfaceElementMapping.
     * Step3: If tlvDataIdDefinitions exist, SizeOfArrayLengthField, SizeOfStringLengthField, SizeOfStructLengthField and SizeOfUnionLengthField shall be equal.
     * Step4: If they are not equal, report an error.
     * @formatter:on
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Reuses the size check of Constr1628 in its equality mode. The skip rules for mappings
        // without TLV definitions or without SOME/IP props, and the default union size of 4, apply
        // here too.
        return RtfConstrUtil.checkNode(eObj, TransformationPropsToServiceInterfaceElementMapping.class,
            (builders, node) -> Constr1628.dealWithNode(builders, node, false));
    }
}
