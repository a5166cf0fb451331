/*
 * Requires the secured area offset and secured area length of a secured IPdu's communication props
 * to be set together or not at all. checkNode inspects one SecuredIPdu and builds a report naming
 * the props object and whichever feature is missing. doValidate hands checkNode and a printing
 * callback to RtfConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationProps;
import autosar40.system.fibex.fibexcore.corecommunication.SecuredIPdu;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Constr3399
 *
 */
public class Constr3399 extends AbstractValidatorDisabled implements CorecommunicationPackage.Literals {
    @Override
    public boolean doValidate(EObject obj) {
        return RtfConstrUtil.doValidate(obj, this::checkNode,
                eObj -> print("The Secured Area Offset and Secure Area Length attributes of a "
                        + "Secure Communication Props in a Secured IPdu must be configured or not configured at "
                        + "the same time.", eObj));
    }

    /**
     * 校验方法实现
     *
     * @param eObj EObject
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorInfo = new ArrayList<>();
        // Any other object type returns an empty list and passes, as does a secured IPdu with no
        // props.
        if (eObj instanceof SecuredIPdu) {
            SecuredIPdu securedIPdu = (SecuredIPdu) eObj;
            SecureCommunicationProps secureCommunicationProps = securedIPdu.getSecureCommunicationProps();
            if (secureCommunicationProps != null) {
                // The test uses the isSet flags, so it asks whether each attribute was configured,
                // not what value it holds.
                boolean isSetSecuredAreaOffset = secureCommunicationProps.isSetSecuredAreaOffset();
                boolean isSetSecuredAreaLength = secureCommunicationProps.isSetSecuredAreaLength();
                // The two branches exclude each other. Offset alone reports the missing length,
                // and length alone reports the missing offset. Both or neither produce nothing, so
                // the list holds at most one entry.
                if (isSetSecuredAreaOffset && !isSetSecuredAreaLength) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(secureCommunicationProps)
                            .reportFailedEStructuralFeatures(
                                    CorecommunicationPackage.Literals.SECURE_COMMUNICATION_PROPS__SECURED_AREA_LENGTH);
                    errorInfo.add(errorReporterBuilder);
                }
                if (!isSetSecuredAreaOffset && isSetSecuredAreaLength) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(secureCommunicationProps)
                            .reportFailedEStructuralFeatures(
                                    CorecommunicationPackage.Literals.SECURE_COMMUNICATION_PROPS__SECURED_AREA_OFFSET);
                    errorInfo.add(errorReporterBuilder);
                }
            }
        }
        // The caller treats an empty list as a pass.
        return errorInfo;
    }
}
