/*
 * Flags any secured I-PDU whose use-as-cryptographic-IPdu flag is set. doValidate hands checkNode
 * and a message callback to the shared RtfConstrUtil helper, and checkNode collects one error
 * builder per matching element, aimed at that flag's feature.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.SecuredIPdu;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr3555 extends AbstractValidatorDisabled implements CorecommunicationPackage.Literals {

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
            (objc) -> print("Set Use As Cryp To Graphic IPdu to True for the %s attribute.", objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SecuredIPdu.class, (list, ele) -> {
            // A true flag is the failing case; false adds nothing, so the list stays empty for
            // this element.
            if (ele.getUseAsCryptographicIPdu()) {
                list.add(errorReporter(ele, SECURED_IPDU__USE_AS_CRYPTOGRAPHIC_IPDU));
            }
        });
    }
}
