/*
 * Reports a DiagnosticTroubleCodeProps whose memoryDestinations list holds more than two entries,
 * marking that feature. doValidate passes functionEObj and a callback that prints WARN_STRING to
 * DmValidator, and checkNode supplies the per-props size test.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr1376 extends AbstractValidatorDisabled implements DiagnostictroublecodePackage.Literals {
    private static final String WARN_STRING = "The DiagnosticTroubleCodeProps.memoryDestination "
            + "can contain a maximum of two memoryDestinations.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj,
                objc -> print(WARN_STRING, objc));
    }

    @SuppressWarnings("unchecked")
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticTroubleCodeProps.class, (builders, props) -> {
            // Two destinations pass and three fail, and entries are counted whatever their type.
            // An empty list is caught by the first test and never reaches the size comparison.
            if (!props.getMemoryDestinations().isEmpty()
                    && props.getMemoryDestinations().size() > 2) {
                builders.add(errorReporter(props, DIAGNOSTIC_TROUBLE_CODE_PROPS__MEMORY_DESTINATIONS));
            }
        });
    }
}
