/*
 * Requires the auth data freshness length and the auth data freshness start position of a
 * SecuredIPdu's secure communication props to be set together or left unset together. For each
 * SecuredIPdu, checkNode reads both isSet flags and reports the missing attribute on the props
 * object.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.SecuredIPdu;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

public class RtfConstr2517 extends AbstractValidatorDisabled implements CorecommunicationPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> {
            return this.checkNode(objc);
        }, objc -> {
            this.print("The AuthData FreshnessLength and AuthData Freshness Start Position attributes must be "
                + "configured at the same time or not configured at the same time.", objc);
        });
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SecuredIPdu.class, (builders, ele) -> {
            // IPdus without secure communication props are skipped.
            Optional.ofNullable(ele.getSecureCommunicationProps()).ifPresent(props -> {
                boolean isSetFreshnessLength = props.isSetAuthDataFreshnessLength();
                boolean isSetStartPosition = props.isSetAuthDataFreshnessStartPosition();
                // Each mismatch is reported on the attribute that is missing. A length without a
                // start position flags the start position, and the next check flags the length in
                // the reverse case. Both set or both unset gives no report, and at most one of the
                // two checks can fire.
                if (isSetFreshnessLength && !isSetStartPosition) {
                    builders.add(errorReporter(props,
                        SECURE_COMMUNICATION_PROPS__AUTH_DATA_FRESHNESS_START_POSITION));
                }
                if (isSetStartPosition && !isSetFreshnessLength) {
                    builders.add(errorReporter(props,
                        SECURE_COMMUNICATION_PROPS__AUTH_DATA_FRESHNESS_LENGTH));
                }
            });
        });
    }
}
