/*
 * Checks that SecOC secure-com props outside the listed profile categories set a freshness value
 * length of at most 64. checkNode adds one error builder per failing element, and doValidate
 * prints them through RtfConstrUtil.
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

public class RtfConstr2502 extends AbstractValidatorDisabled implements SecurecommunicationPackage.Literals {
    /**
     * Exempt categories, matched exactly; elements in them are skipped before any check.
     */
    private static final List<String> LIST_CATEGORY = Collections
            .unmodifiableList(Arrays.asList("PROFILE_01", "PROFILE_02", "PROFILE_03"));

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
            (objc) -> print("The value of Freshness Value Length in Sec Oc Secure Com Props is not in the range [0, 64].", objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SecOcSecureComProps.class, (builders, ele) -> {
            if (LIST_CATEGORY.contains(ele.getCategory())) {
                return;
            }
            // An unset length is reported, and the return keeps the comparison from running on it.
            if (!ele.isSetFreshnessValueLength()) {
                builders.add(errorReporter(eObj, SEC_OC_SECURE_COM_PROPS__FRESHNESS_VALUE_LENGTH));
                return;
            }
            Long freshnessValueLength = ele.getFreshnessValueLength();
            // Only the upper bound is compared; e.g. 64 passes and 65 fails.
            if (freshnessValueLength > 64) {
                builders.add(errorReporter(eObj, SEC_OC_SECURE_COM_PROPS__FRESHNESS_VALUE_LENGTH));
            }
        });
    }

}
