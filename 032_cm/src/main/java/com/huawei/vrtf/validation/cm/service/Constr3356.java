/*
 * Checks that the Alignment of an ApSomeipTransformationProps is 8, 16, 32, 64, 128 or 256 when
 * the attribute is explicitly set. doValidate passes checkNode and a message callback to
 * RtfConstrUtil.doValidate. checkNode has RtfConstrUtil.checkNode hand each typed object to the
 * static helper dealWithNode, which adds at most one error builder.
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
 * 校验ApSomeipTransformationProps中Alignment的范围
 *
 */
@Validate
public class Constr3356 extends AbstractValidator implements SerializationpropertiesPackage.Literals {
    /**
     * 校验入口
     * @param eObj 发起校验的元素
     */
    @Override
    public boolean doValidate(EObject eObj){
        // The print call with its fixed message is passed in as a callback next to checkNode;
        // RtfConstrUtil decides when it runs.
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc), objc ->
                print("The value of Alignment in "
                        + "ApSomeipTransformationProps is not 8, 16, 32, 64, 128, or 256.", objc));
    }

    /**
     * <p>Alignment的值只可能是 8, 16, 32, 64, 128或256</p>
     *
     * @param eObj 待校验的对象
     * @return 异常详细信息
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, ApSomeipTransformationProps.class,
            (builders, node) -> dealWithNode(builders, node));
    }

    /**
     * This method is static, so the errorReporter it calls must be static in the base class. It
     * only adds to the list it is given.
     */
    private static void dealWithNode(List<ErrorReporter.ErrorReporterBuilder> builders,
        ApSomeipTransformationProps node) {
        // The allowed values are Long values, so the alignment is compared as a boxed Long.
        Set<Long> valueRange = Stream.of(8L, 16L, 32L, 64L, 128L, 256L).collect(Collectors.toSet());
        // An unset alignment is skipped. A set value of 24 is not in the set and is reported,
        // while 64 passes.
        if (node.isSetAlignment()
            && !valueRange.contains(node.getAlignment())) {
            // The report points at the alignment feature of the node.
            builders.add(errorReporter(node, SerializationpropertiesPackage.Literals
                .AP_SOMEIP_TRANSFORMATION_PROPS__ALIGNMENT));
        }
    }
}
