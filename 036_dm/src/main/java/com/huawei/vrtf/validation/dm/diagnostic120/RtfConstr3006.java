/*
 * Checks each DiagnosticControlDTCSetting on its own and adds an error builder on its
 * dtcSettingParameter feature when the parameter is set to a value other than 1 or 2. doValidate
 * runs the rule per object through DmValidator with a callback that prints WARN_STRING.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.ControldtcsettingPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.DiagnosticControlDTCSetting;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The check of M2 model.
 */

@Validate
public class RtfConstr3006 extends AbstractValidatorDisabled
        implements ControldtcsettingPackage.Literals {

    private static final String WARN_STRING = "The value of Dtc Setting Parameter "
                                            + "in DiagnosticControlDTCSetting is 1 or 2.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // An unset dtcSettingParameter passes; any value other than 1 or 2,
        // including 0, is reported.
        return DmValidator.checkNode(eObj, DiagnosticControlDTCSetting.class, (builders, node) -> {
            // The parameter is compared as a number through longValue. For example, 2 passes and 3
            // is reported.
            if (node.getDtcSettingParameter() != null
                    && node.getDtcSettingParameter().longValue() != 1L
                    && node.getDtcSettingParameter().longValue() != 2L) {
                builders.add(
                        errorReporter(node, DIAGNOSTIC_CONTROL_DTC_SETTING__DTC_SETTING_PARAMETER));
            }
        });
    }

}
