/*
 * Checks TLS secure-com props whose category is TLS_SERVER: each cipher suite must carry either a
 * certificate or a PSK identity that has a pre-shared key. checkNode walks the cipher suites and
 * adds one error builder for each suite that has neither, and doValidate routes the builders
 * through RtfConstrUtil with the message printer.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.system.securecommunication.SecurecommunicationPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.cm.service.RtfTrustRingUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

@Validate
public class Constr5048 extends AbstractValidatorDisabled implements SecurecommunicationPackage.Literals {

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, (objc) -> print(""
            + "The value of Category in the %s attribute is TLS_SERVER, and the value of"
            + " Certificate in the Tls Cipher Suite attribute is not Crypto Service"
            + " Certificate, or the Pre Shared Key of the Tls Psk Identity attribute"
            + " referenced by the Psk Identity attribute does not reference the Crypto"
            + " Service Key.",
            objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, TlsSecureComProps.class, (list, ele) -> {
            // Exact, case-sensitive match; any other category, including null, skips the element.
            if ("TLS_SERVER".equals(ele.getCategory())) {
                // Props that RtfTrustRingUtil reports as in the LWATP trust ring are exempt from
                // the cipher-suite check.
                if (RtfTrustRingUtil.isTrustRing(ele, "LWATP")) {
                    return;
                }
                // A null suite list is treated like an empty one and gives no errors.
                Optional.ofNullable(ele.getTlsCipherSuites())
                    .ifPresent(props -> props.forEach(i -> {
                        // A suite passes if it has a certificate, or a PSK identity whose
                        // pre-shared key is set; e.g. no certificate plus an identity without a
                        // key fails.
                        if (i.getCertificate() == null
                            && (i.getPskIdentity() == null || i.getPskIdentity().getPreSharedKey() == null)) {
                            // Both features go into one error, so the report points at either way
                            // of meeting the rule.
                            final LinkedList<EStructuralFeature> features = new LinkedList<>();
                            features.add(TLS_CRYPTO_CIPHER_SUITE__CERTIFICATE);
                            features.add(TLS_CRYPTO_CIPHER_SUITE__PSK_IDENTITY);
                            list.add(errorReporter(i, features));
                        }
                    }));
            }
        });
    }

}
