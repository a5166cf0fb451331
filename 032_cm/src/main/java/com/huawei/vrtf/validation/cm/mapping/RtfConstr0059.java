/*
 * Flags an ISignal whose type is not ARRAY when the system signal it references has dynamic length
 * set to true. The report marks the ISignal's system signal feature, and doValidate prints the
 * rule text through RtfConstrUtil.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.ISignal;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTypeEnum;
import autosar40.system.fibex.fibexcore.corecommunication.SystemSignal;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr0059 extends AbstractValidatorDisabled implements CorecommunicationPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, obj ->
                print("Under an ISignal, when the value of an ISignal Type attribute is not ARRAY, the value of the Dynamic Length attribute of the System Signal referenced by the System Signal attribute shall be False.", obj)
        );
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, ISignal.class, (builders, node) -> {
            // ARRAY signals fall outside this rule and are skipped. A missing system signal or an
            // unset dynamic-length flag also produces no report; only an explicit true fails.
            if (node.getISignalType() == ISignalTypeEnum.ARRAY) {
                return;
            }
            SystemSignal systemSignal = node.getSystemSignal();
            if (systemSignal == null) {
                return;
            }
            if (systemSignal.getDynamicLength() == null) {
                return;
            }
            if (systemSignal.getDynamicLength()) {
                builders.add(errorReporter(node, ISIGNAL__SYSTEM_SIGNAL));
            }
        });
    }

}
