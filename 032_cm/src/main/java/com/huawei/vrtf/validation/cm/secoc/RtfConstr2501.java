/*
 * Checks that the auth info TX length of SecOC secure-com props lies in a range set by the auth
 * algorithm: 1 to 128 for AES-128 and CMAC-AES-128, and 1 to 64 for SIP-HASH-2-4. checkNode yields
 * the error builders. doValidate does not go through RtfConstrUtil.doValidate; it picks the upper
 * bound from the same algorithm names and has buildErrorList print the message once per builder
 * with that bound filled in.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecOcSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class RtfConstr2501 extends AbstractValidatorDisabled implements SecurecommunicationPackage.Literals {
    /**
     * MessageFormat fills {0} with the bound chosen in doValidate, such as 128.
     */
    private static final String WARN_STRING = "The value of Auth Info Tx Length in Sec Oc Secure Com Props is not in"
            + " the range [1, {0}].";
    private static final List<String> LIST_CATEGORY = Collections
            .unmodifiableList(Arrays.asList("PROFILE_01", "PROFILE_02", "PROFILE_03"));

    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders =
                new ArrayList<ErrorReporter.ErrorReporterBuilder>();
        String maxNum = "";
        // Objects of other types leave the list empty, so the method returns true without
        // printing.
        if (eObj instanceof SecOcSecureComProps) {
            SecOcSecureComProps secOcSecureComProp = (SecOcSecureComProps) eObj;
            errorReporterBuilders = checkNode(secOcSecureComProp);
            String authAlgorithm = secOcSecureComProp.getAuthAlgorithm();
            // This bound must match checkNode's limits; e.g. SIP-HASH-2-4 sets 64, so the message
            // reads [1, 64].
            if (Arrays.asList("AES-128", "CMAC-AES-128").contains(authAlgorithm)) {
                maxNum = "128";
            }
            if ("SIP-HASH-2-4".equals(authAlgorithm)) {
                maxNum = "64";
            }
        }
        boolean isErrorEmpty = true;
        return buildErrorList(errorReporterBuilders, maxNum, isErrorEmpty);
    }

    /**
     * Returns the incoming flag when the list is empty, and false once any builder exists,
     * printing each builder's object.
     */
    private boolean buildErrorList(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, String maxNum,
            boolean isErrorEmpty) {
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            isErrorEmpty = false;
            print(MessageFormat.format(WARN_STRING, maxNum), errorReporterBuilder.geteObj());
        }
        return isErrorEmpty;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SecOcSecureComProps.class, (builders, ele) -> {
            if (LIST_CATEGORY.contains(ele.getCategory())) {
                return;
            }
            // An unset length is an error whatever the algorithm, and the return skips the range
            // tests.
            if (!ele.isSetAuthInfoTxLength()) {
                builders.add(errorReporter(eObj, SEC_OC_SECURE_COM_PROPS__AUTH_INFO_TX_LENGTH));
                return;
            }

            String authAlgorithm = ele.getAuthAlgorithm();
            Long authInfoTxLength = ele.getAuthInfoTxLength();

            // An algorithm outside both name sets passes, since neither range test applies. For
            // example, length 200 with AES-128 fails, and length 65 with SIP-HASH-2-4 fails at the
            // next test.
            if (Arrays.asList("AES-128", "CMAC-AES-128").contains(authAlgorithm) && (authInfoTxLength < 1 || authInfoTxLength > 128)) {
                builders.add(errorReporter(eObj, SEC_OC_SECURE_COM_PROPS__AUTH_INFO_TX_LENGTH));
            }
            if ("SIP-HASH-2-4".equals(authAlgorithm) && (authInfoTxLength < 1 || authInfoTxLength > 64)) {
                builders.add(errorReporter(eObj, SEC_OC_SECURE_COM_PROPS__AUTH_INFO_TX_LENGTH));
            }
        });
    }

}
