/*
 * Checks the auth algorithm of SecOC secure-com props whose category is not one of the listed
 * profiles: the algorithm must be set and be AES-128, CMAC-AES-128 or SIP-HASH-2-4. checkNode
 * collects at most one error builder per element, and doValidate routes them through RtfConstrUtil
 * with the message printer.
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

public class RtfConstr2500 extends AbstractValidatorDisabled implements SecurecommunicationPackage.Literals {
    /**
     * Categories exempt from the check; matching is exact, so a null or differently cased category
     * is still checked.
     */
    private static final List<String> LIST_CATEGORY = Collections
            .unmodifiableList(Arrays.asList("PROFILE_01", "PROFILE_02", "PROFILE_03"));

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
            (objc) -> print("The value of Auth Algorithm in Sec Oc Secure Com Props is not CMAC-AES-128 or SIP-HASH-2-4.", objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SecOcSecureComProps.class, (builders, ele) -> {
            if (LIST_CATEGORY.contains(ele.getCategory())) {
                return;
            }
            // An unset algorithm is an error by itself, and returning here avoids also testing its
            // value.
            if (!ele.isSetAuthAlgorithm()) {
                builders.add(errorReporter(eObj, SEC_OC_SECURE_COM_PROPS__AUTH_ALGORITHM));
                return;
            }
            // Names are matched exactly; e.g. "cmac-aes-128" in lower case fails.
            if (!Arrays.asList("AES-128", "CMAC-AES-128", "SIP-HASH-2-4").contains(ele.getAuthAlgorithm())) {
                builders.add(errorReporter(eObj, SEC_OC_SECURE_COM_PROPS__AUTH_ALGORITHM));
            }
        });
    }

}
