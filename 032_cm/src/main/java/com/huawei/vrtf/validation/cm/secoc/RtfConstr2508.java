/*
 * Checks the freshness value length and the freshness value Tx length on each
 * SecureCommunicationFreshnessProps of a SecureCommunicationPropsSet whose category is unset. The
 * length rule is checked first. Only when the length is valid is the Tx length compared against
 * it, and an unset Tx length is reported on its own.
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
public class RtfConstr2508 extends AbstractValidator implements CorecommunicationPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> {
            return this.checkNode(objc);
        }, objc -> {
            this.print("Freshness Value Tx Length must be set and must be within the specified range.", objc);
        });
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SecureCommunicationPropsSet.class, (builders, ele) -> {
            Optional.ofNullable(ele.getFreshnessProps()).ifPresent(eList -> {
                eList.forEach(item -> dealWithSecComFreshnessProps(builders, item));
            });
        });
    }

    private static void dealWithSecComFreshnessProps(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                                     SecureCommunicationFreshnessProps item) {
        boolean isSetFreshnessValueLength = item.isSetFreshnessValueLength();
        boolean isSetFreshnessValueTxLength = item.isSetFreshnessValueTxLength();
        Long freshnessValueLength = item.getFreshnessValueLength();
        Long freshnessValueTxLength = item.getFreshnessValueTxLength();
        // A set category exempts the entry from all checks below.
        if (item.isSetCategory()) {
            return;
        }
        // A missing or too large length is reported on the length feature. The Tx comparison is
        // then skipped, because there is no valid length to compare against.
        if (!isSetFreshnessValueLength || freshnessValueLength > 64) {
            errorReporterBuilders.add(errorReporter(item,
                SECURE_COMMUNICATION_FRESHNESS_PROPS__FRESHNESS_VALUE_LENGTH));
        } else {
            // The Tx length may not exceed the length: with a length of 32, a Tx length of 24
            // passes and 40 is reported.
            if (isSetFreshnessValueTxLength && freshnessValueTxLength > freshnessValueLength) {
                errorReporterBuilders.add(errorReporter(item,
                    SECURE_COMMUNICATION_FRESHNESS_PROPS__FRESHNESS_VALUE_TX_LENGTH));
            }
        }
        // This runs after the if/else, so one entry can get two reports, for example when both the
        // length and the Tx length are unset.
        if (!isSetFreshnessValueTxLength) {
            errorReporterBuilders.add(errorReporter(item,
                SECURE_COMMUNICATION_FRESHNESS_PROPS__FRESHNESS_VALUE_TX_LENGTH));
        }
    }
}
