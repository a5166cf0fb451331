/*
 * Requires the recovery operation of a PhmRecoveryActionInterface to be fire-and-forget and to
 * declare no arguments, possible errors or error sets. checkNode returns at most one builder, and
 * doValidate returns true without checking.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmRecoveryActionInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PortinterfacePackage;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 以下所有校验项ComponentType的portPrototype中providedRequired只能是PhmSupervisedEntityInterfaces和
 * PhmHealthChannelInterface和PhmRecoveryActionInterface的一个
 * PhmRecoveryActionInterface使用场景
 */
@Validate
public class Constr1730 extends AbstractValidatorDisabled implements PortinterfacePackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        PhmRecoveryActionInterface recoverInterface = null;

        // Other object types return an empty list before any cast.
        if (eObj instanceof PhmRecoveryActionInterface) {
            recoverInterface = (PhmRecoveryActionInterface) eObj;
        } else {
            return errorReporterBuilders;
        }
        ClientServerOperation recovery = recoverInterface.getRecovery();
        // An interface without a recovery operation is not reported; the rule only judges an
        // operation that exists.
        if (recovery == null) {
            return errorReporterBuilders;
        }
        Boolean isFireAndForget = recovery.getFireAndForget();
        // An unset fire-and-forget counts as not fire-and-forget; any one failing condition gives
        // a single report on the recovery feature.
        if ((!Boolean.TRUE.equals(isFireAndForget)) || (recovery.getArguments().size() > 0)
                || (recovery.getPossibleApErrors().size() > 0) || (recovery.getPossibleApErrorSets().size() > 0)) {
            // The builder's object is the operation, while the failing feature is the interface's
            // recovery reference. For example, a fire-and-forget operation with one argument still
            // fails through the second condition.
            ErrorReporter.ErrorReporterBuilder repor = ErrorReporter.builder().reportEObj(recovery)
                    .reportFailedEStructuralFeatures(PHM_RECOVERY_ACTION_INTERFACE__RECOVERY);
            errorReporterBuilders.add(repor);
        }
        return errorReporterBuilders;
    }
}
