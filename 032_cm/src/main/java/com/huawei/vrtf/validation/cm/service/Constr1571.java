/*
 * Reports AtomicSwComponentTypes whose internal behaviors declare implicit inter-runnable
 * variables typed by a CppImplementationDataType. checkNode visits each atomic component through
 * RtfConstrUtil.checkNode. checkInternalBehavior adds the component to a temporary list once per
 * matching variable, and each entry then becomes an error reporter on the component's ports
 * feature. doValidate combines checkNode with the message printer.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.swcomponent.components.AtomicSwComponentType;
import autosar40.swcomponent.components.ComponentsPackage;
import autosar40.swcomponent.swcinternalbehavior.SwcInternalBehavior;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * RTF校验：Implicit Inter Runnable Variables中使用Cpp Impl Data Type
 */
@Validate
public class Constr1571 extends AbstractValidatorDisabled implements ComponentsPackage.Literals {

    /**
     * 校验
     *
     * @param eObj EObject
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
                objc -> print("The Std Cpp Impl Data Type element can be applied only to the Adaptive Application "
                        + "SwComponentType and Composition SwComponentType elements.", objc));
    }

    /**
     * checkNode
     *
     * @param eObj EObject
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, AtomicSwComponentType.class, (builders, node) -> {
            // A fresh list per component keeps matches from one node from leaking into another
            // node's errors.
            List<AtomicSwComponentType> configurations = new ArrayList<>();
            checkInternalBehavior(node, configurations);
            // A component with two matching variables appears twice in the list and so gets two
            // reporters.
            configurations.forEach(ele -> builders.add(errorReporter(ele, SW_COMPONENT_TYPE__PORTS)));
        });
    }

    private static void checkInternalBehavior(AtomicSwComponentType swc,
            List<AtomicSwComponentType> configurations) {
        EList<SwcInternalBehavior> internalBehaviors = swc.getInternalBehaviors();
        internalBehaviors.forEach(beh -> {
            // Returning inside the forEach lambda skips only this behavior, like a continue.
            if (beh.getImplicitInterRunnableVariables().isEmpty()) {
                return;
            }
            beh.getImplicitInterRunnableVariables().forEach(variable -> {
                // instanceof is false for a null type, so untyped variables are ignored.
                if (variable.getType() instanceof CppImplementationDataType) {
                    configurations.add(swc);
                }
            });
        });
    }
}
