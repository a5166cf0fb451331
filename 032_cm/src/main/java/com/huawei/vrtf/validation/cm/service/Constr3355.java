/*
 * Checks that the union length field size of an ApSomeipTransformationProps is 0, 1, 2 or 4 when
 * the attribute is explicitly set. doValidate passes checkNode and a message callback to
 * RtfConstrUtil.doValidate. checkNode has RtfConstrUtil.checkNode hand the object over as an
 * ApSomeipTransformationProps and adds at most one error builder for it.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.serializationproperties.ApSomeipTransformationProps;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;

/**
 * 校验ApSomeipTransformationProps中sizeOfUnionLengthField范围
 *
 */
@Validate
public class Constr3355 extends AbstractValidator implements SerializationpropertiesPackage.Literals {
    /**
     * The print call with its fixed message is passed in as a callback next to checkNode;
     * RtfConstrUtil decides when it runs.
     */
    @Override
    public boolean doValidate(EObject eObj){
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc), objc ->
                print("The value of Size of Union Length Field in "
                        + "ApSomeipTransformationProps is not 0, 1, 2, or 4.", objc));
    }

    /**
     * <p>SizeOfUnionLengthField的值只可能是 0，1，2或4</p>
     *
     * @param eObj 待校验的对象
     * @return 异常详细信息
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, ApSomeipTransformationProps.class, (buliders, node) -> {
            // The allowed sizes are Long values, so the attribute value is compared as a boxed
            // Long.
            Set<Long> valueRange = Stream.of(0L, 1L, 2L, 4L).collect(Collectors.toSet());
            // An unset attribute is skipped, so a default value is never checked. A set value of 3
            // is not in the set and is reported, while 1 passes.
            if (node.isSetSizeOfUnionLengthField()
                    && !valueRange.contains(node.getSizeOfUnionLengthField())) {
                // The report points at the union length field feature, so the error names that
                // attribute on the node.
                buliders.add(errorReporter(node, SerializationpropertiesPackage.Literals
                        .AP_SOMEIP_TRANSFORMATION_PROPS__SIZE_OF_UNION_LENGTH_FIELD));
            }
        });
    }
}
