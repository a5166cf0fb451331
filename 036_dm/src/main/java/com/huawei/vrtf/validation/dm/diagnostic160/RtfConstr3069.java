/*
 * Reports an AdaptiveApplicationSwComponentType that aggregates more than one internal behavior.
 * checkNode hands DmValidator.checkNode the component class and a callback that adds the report to
 * the builders list. doValidate runs the check with functionEObj and prints WARN_STRING through
 * the callback.
 */
package com.huawei.vrtf.validation.dm.diagnostic160;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_3069]internalBehavior aggregation is specified to have at most one aggregated element.
 */
@Validate
public class RtfConstr3069 extends AbstractValidatorDisabled implements ApplicationstructurePackage.Literals {
    private static final String WARN_STRING =
            "Multiple AdaptiveSwcInternalBehavior elements are configured in the aggregation attribute Internal Behavior.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, obj -> print(WARN_STRING, obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, AdaptiveApplicationSwComponentType.class, (builders, node) -> {
            // A null list, or zero or one behavior, passes. With two or more behaviors, a single
            // report marks the whole internal behaviors feature, not each extra element.
            if (node.getInternalBehaviors() != null && node.getInternalBehaviors().size() > 1) {
                builders.add(errorReporter(node, ADAPTIVE_APPLICATION_SW_COMPONENT_TYPE__INTERNAL_BEHAVIORS));
            }
        });
    }
}
