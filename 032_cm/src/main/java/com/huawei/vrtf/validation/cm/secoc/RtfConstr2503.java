/*
 * Checks that SecOC secure-com props outside the listed profile categories set a freshness value
 * TX length no larger than the freshness value length. checkNode returns at most one error builder
 * per element, and doValidate prints them through RtfConstrUtil.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecOcSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class RtfConstr2503 extends AbstractValidatorDisabled implements SecurecommunicationPackage.Literals {
    private static final List<String> LIST_CATEGORY = Collections
            .unmodifiableList(Arrays.asList("PROFILE_01", "PROFILE_02", "PROFILE_03"));

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
            (objc) -> print("The value of Freshness Value Tx Length in Sec Oc Secure Com Props is not in the range [0, {0}].", objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SecOcSecureComProps.class, (builders, ele) -> {
            if (LIST_CATEGORY.contains(ele.getCategory())) {
                return;
            }
            // A missing TX length is an error on its own.
            if (!ele.isSetFreshnessValueTxLength()) {
                builders.add(errorReporter(eObj, SEC_OC_SECURE_COM_PROPS__FRESHNESS_VALUE_TX_LENGTH));
                return;
            }
            // Without a freshness value length there is nothing to compare against, so the element
            // passes here.
            if (!ele.isSetFreshnessValueLength()) {
                return;
            }
            Long freshnessValueLength = ele.getFreshnessValueLength();
            // A length above 64 is already flagged by the freshness value length check in this
            // package, so the comparison is skipped.
            if (freshnessValueLength > 64) {
                return;
            }
            Long freshnessValueTxLength = ele.getFreshnessValueTxLength();
            // For example, length 32 with TX length 24 passes, while TX length 40 fails.
            if (freshnessValueTxLength > freshnessValueLength) {
                builders.add(errorReporter(eObj, SEC_OC_SECURE_COM_PROPS__FRESHNESS_VALUE_TX_LENGTH));
            }
        });
    }

}
