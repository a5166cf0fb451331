/*
 * Reports each Field whose getter, setter and notifier flags are all absent or false. checkNode
 * gives RtfConstrUtil a per-node check for Field instances, and doValidate pairs that check with a
 * printer for the constraint message.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PortinterfacePackage;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Constr_1673
 */
public class Constr1673 extends AbstractValidatorDisabled implements PortinterfacePackage.Literals {
    public boolean doValidate(EObject functionRes) {
        return RtfConstrUtil.doValidate(functionRes,
                this::checkNode,
                objc -> print("At least one of the Has Getter, Has Setter, and Has Notifier attributes of the Field aggregation attribute under the Service Interface"
                        + " element shall be configured.", objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionRes) {
        return RtfConstrUtil.checkNode(functionRes, Field.class, (builders, node) -> {
            // The flags are Boolean wrappers that may be null when unset. Null counts the same as
            // false, and any single true flag ends the check for this field without a report.
            if(node.getHasNotifier() != null && node.getHasNotifier()) {
                return;
            }
            if(node.getHasGetter() != null && node.getHasGetter()) {
                return;
            }
            if(node.getHasSetter() != null && node.getHasSetter()) {
                return;
            }
            // All three flag features go on one report, so a field with no accessor yields a
            // single report covering getter, notifier and setter.
            LinkedList<EStructuralFeature> features = new LinkedList<>();
            features.add(FIELD__HAS_GETTER);
            features.add(FIELD__HAS_NOTIFIER);
            features.add(FIELD__HAS_SETTER);
            builders.add(errorReporter(node, features));
        });
    }
}
