/*
 * Reports each SecureCommunicationAuthenticationProps of a SecureCommunicationPropsSet that has no
 * category and either has no auth algorithm or has one outside the accepted list. checkNode walks
 * the authentication props of each props set, and the helper adds at most one report per entry, on
 * the authAlgorithm feature.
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
public class RtfConstr2509 extends AbstractValidator implements CorecommunicationPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> {
            return this.checkNode(objc);
        }, objc -> {
            this.print("Auth Algorithm mandatory and can only be set to CMAC-AES-128 or SIP-HASH-2-4.", objc);
        });
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SecureCommunicationPropsSet.class, (builders, ele) -> {
            // A null list of authentication props gives no reports.
            Optional.ofNullable(ele.getAuthenticationProps()).ifPresent(eList -> {
                eList.forEach(item -> dealWithSecComFreshnessProps(builders, item));
            });
        });
    }

    private static void dealWithSecComFreshnessProps(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                                     SecureCommunicationAuthenticationProps item) {
        boolean isSetAuthAlgorithm = item.isSetAuthAlgorithm();
        String authAlgorithm = item.getAuthAlgorithm();
        // Entries with a set category are not checked.
        if (item.isSetCategory()) {
            return;
        }
        // The accepted values are exactly these three literals, compared case-sensitively through
        // List.contains. A null algorithm is not in the list, so it is reported.
        if (!isSetAuthAlgorithm || !Arrays.asList("AES-128",
            "CMAC-AES-128", "SIP-HASH-2-4").contains(authAlgorithm)) {
            errorReporterBuilders.add(
                errorReporter(item, SECURE_COMMUNICATION_AUTHENTICATION_PROPS__AUTH_ALGORITHM));
        }
    }
}
