/*
 * Reports each SecureCommunicationFreshnessProps under a SecureCommunicationPropsSet that has no
 * category and either has no freshness value length or has one above 64. checkNode lets
 * RtfConstrUtil select the props set and supply the builder list, and dealWithSecComFreshnessProps
 * adds at most one report per failing entry.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationFreshnessProps;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationPropsSet;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr2507 extends AbstractValidator implements CorecommunicationPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> {
            return this.checkNode(objc);
        }, objc -> {
            this.print("Freshness Value Length is mandatory and ranges from 0 to 64.", objc);
        });
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SecureCommunicationPropsSet.class, (builders, ele) -> {
            // A null freshness-props list means there are no entries to check.
            Optional.ofNullable(ele.getFreshnessProps()).ifPresent(eList -> {
                eList.forEach(item -> dealWithSecComFreshnessProps(builders, item));
            });
        });
    }

    private static void dealWithSecComFreshnessProps(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                                     SecureCommunicationFreshnessProps freshnessProps) {
        boolean isSetFreshnessValueLength = freshnessProps.isSetFreshnessValueLength();
        Long freshnessValueLength = freshnessProps.getFreshnessValueLength();
        // An entry with a category set is skipped entirely, whatever its length.
        if (freshnessProps.isSetCategory()) {
            return;
        }
        // Only the upper bound is checked: 64 passes and 65 is reported. An unset length is
        // reported whatever value is stored, and the short-circuit means the unset value is never
        // compared.
        if (!isSetFreshnessValueLength || freshnessValueLength > 64) {
            errorReporterBuilders.add(errorReporter(freshnessProps,
                SECURE_COMMUNICATION_FRESHNESS_PROPS__FRESHNESS_VALUE_LENGTH));
        }
    }
}
