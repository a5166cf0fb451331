/*
 * Checks the auth info Tx length on each SecureCommunicationAuthenticationProps without a category
 * under a SecureCommunicationPropsSet, with an allowed range that depends on the auth algorithm.
 * The algorithm is checked first against the same accepted list as the auth-algorithm check. Only
 * a valid algorithm leads on to the range check, and an unset Tx length is reported separately.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationAuthenticationProps;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationPropsSet;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr2510 extends AbstractValidator implements CorecommunicationPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, objc -> {
            this.print("Auth Info Tx Length must be set and must be within the specified range.", objc);
        });
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SecureCommunicationPropsSet.class, (builders, node) -> {
            Optional.ofNullable(node.getAuthenticationProps()).ifPresent(eList -> {
                eList.forEach(props -> dealWithSecComFreshnessProps(builders, props));
            });
        });
    }

    private static void dealWithSecComFreshnessProps(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                                     SecureCommunicationAuthenticationProps item) {
        boolean isSetAuthAlgorithm = item.isSetAuthAlgorithm();
        String authAlgorithm = item.getAuthAlgorithm();
        boolean isSetAuthInfoTxLength = item.isSetAuthInfoTxLength();
        Long authInfoTxLength = item.getAuthInfoTxLength();
        if (item.isSetCategory()) {
            return;
        }
        // A missing or unlisted algorithm is reported on authAlgorithm, and the range check is
        // skipped because the range is chosen by algorithm.
        if (!isSetAuthAlgorithm || !Arrays.asList("AES-128", "CMAC-AES-128", "SIP-HASH-2-4").contains(
            authAlgorithm)) {
            errorReporterBuilders.add(
                errorReporter(item, SECURE_COMMUNICATION_AUTHENTICATION_PROPS__AUTH_ALGORITHM));
        } else {
            if (isSetAuthInfoTxLength) {
                // The two AES names allow 1 to 128: 128 passes, while 0 and 129 are reported.
                if (Arrays.asList("AES-128",
                    "CMAC-AES-128").contains(authAlgorithm) && (authInfoTxLength < 1 || authInfoTxLength > 128)) {
                    errorReporterBuilders.add(
                        errorReporter(item, SECURE_COMMUNICATION_AUTHENTICATION_PROPS__AUTH_INFO_TX_LENGTH));
                }
                // SIP-HASH-2-4 allows 1 to 64: 64 passes and 65 is reported. The two algorithm
                // conditions exclude each other, so an entry gets at most one range report.
                if ("SIP-HASH-2-4".equals(authAlgorithm) && (authInfoTxLength < 1 || authInfoTxLength > 64)) {
                    errorReporterBuilders.add(
                        errorReporter(item, SECURE_COMMUNICATION_AUTHENTICATION_PROPS__AUTH_INFO_TX_LENGTH));
                }
            }
        }
        // This check does not depend on the algorithm branch, so an entry with a bad algorithm and
        // no Tx length gets two reports.
        if (!isSetAuthInfoTxLength) {
            errorReporterBuilders.add(
                errorReporter(item, SECURE_COMMUNICATION_AUTHENTICATION_PROPS__AUTH_INFO_TX_LENGTH));
        }
    }
}
