/*
 * Reports each DiagnosticEnvDataCondition whose dataElement reference is null. checkNode lets
 * DmValidator supply condition objects to a lambda that appends an error builder pointing at the
 * dataElement feature. doValidate passes DmValidator the object, the inherited functionEObj field
 * and a callback that prints WARN_STRING with the object it receives.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvDataCondition;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.EnvironmentalconditionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_1803] Env Data Element Present
 *
 */
@Validate
public class Constr1803 extends AbstractValidatorDisabled implements EnvironmentalconditionPackage.Literals {
    private static final String WARN_STRING = "Please Set Data Element.";

    @Override
    public boolean doValidate(EObject functionEObj) {
        return DmValidator.doValidate(functionEObj, this.functionEObj,
            objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionEObj) {
        return DmValidator.checkNode(functionEObj,
                DiagnosticEnvDataCondition.class, (builders, ecu) -> {
                    // A condition whose data element is set adds nothing to the builder list.
                    if (ecu.getDataElement() == null) {
                        builders.add(errorReporter(ecu, DIAGNOSTIC_ENV_DATA_CONDITION__DATA_ELEMENT));
                    }
                });
    }
}
