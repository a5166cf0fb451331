/*
 * Reports a SecuredIPdu on its authenticationProps feature when the
 * SecureCommunicationAuthenticationProps it references has a category set. The builder list comes
 * from RtfConstrUtil.checkNode, which selects SecuredIPdu elements.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.SecuredIPdu;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr2512 extends AbstractValidator implements CorecommunicationPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> {
            return this.checkNode(objc);
        }, objc -> {
            this.print("The Category attribute in Secure Communication Authentication Props referenced by "
                + "the Secured IPdu attribute Authentication Props is left empty.", objc);
        });
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SecuredIPdu.class, (builders, ele) -> {
            // Without an authentication props reference there is nothing to check.
            Optional.ofNullable(ele.getAuthenticationProps()).ifPresent(props -> {
                // A set category is the failing case. The error points at the IPdu's reference, so
                // the referencing IPdu is the element that gets flagged.
                if (props.isSetCategory()) {
                    builders.add(errorReporter(ele,
                        SECURED_IPDU__AUTHENTICATION_PROPS));
                }
            });
        });
    }
}
