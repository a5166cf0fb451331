/*
 * Checks that the union type selector field size of an ApSomeipTransformationProps is 1, 2 or 4
 * when the attribute is explicitly set. Unlike the length field checks, 0 is not allowed here.
 * doValidate passes checkNode and a message callback to RtfConstrUtil.doValidate. checkNode adds
 * at most one error builder for each typed node.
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
 * 校验ApSomeipTransformationProps中sizeOfUnionTypeSelectorField范围
 *
 */
@Validate
public class Constr3357 extends AbstractValidator implements SerializationpropertiesPackage.Literals {
    /**
     * The print call with its fixed message is passed in as a callback next to checkNode;
     * RtfConstrUtil decides when it runs.
     */
    @Override
    public boolean doValidate(EObject eObj){
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc), objc ->
                print("The value of Size of Union Type Selector Field in "
                        + "ApSomeipTransformationProps is not 1, 2, or 4.", objc));
    }

    /**
     * <p>SizeOfUnionTypeSelectorField的值只可能是 1，2或4</p>
     *
     * @param eObj 待校验的对象
     * @return 异常详细信息
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, ApSomeipTransformationProps.class, (builders, node) -> {
            // The set holds no 0, so a selector size of 0 is reported. The values are Long, so
            // they are compared boxed.
            Set<Long> valueRange = Stream.of(1L, 2L, 4L).collect(Collectors.toSet());
            // An unset attribute is skipped. A set value of 0 or 3 fails, while 2 passes.
            if (node.isSetSizeOfUnionTypeSelectorField()
                    && !valueRange.contains(node.getSizeOfUnionTypeSelectorField())) {
                // The report points at the union type selector field feature of the node.
                builders.add(errorReporter(node, SerializationpropertiesPackage.Literals
                        .AP_SOMEIP_TRANSFORMATION_PROPS__SIZE_OF_UNION_TYPE_SELECTOR_FIELD));
            }
        });
    }
}
