/*
 * Reports a DoIpRequestConfiguration whose start address is outside [0, 65535]. It builds the
 * reporter directly, with a field name and a suggestion text, instead of using a warning string.
 * doValidate does no printing.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpRequestConfiguration;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Start Address超范围告警。
 */
public class Constr3499 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        // Always returns true; findings from this rule come out of checkNode.
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DoIpRequestConfiguration.class, (errorList, node) -> {
            Long startAddress = node.getStartAddress();
            // A missing start address is not this rule's concern, and returning here also keeps
            // the comparisons below from unboxing null.
            if (startAddress == null) {
                return;
            }
            if (startAddress < 0 || startAddress > 65535) {
                // Inclusive range: 0 and 65535 pass, while -1 or 65536 produce one report naming
                // the Start Address field.
                ErrorReporter.ErrorReporterBuilder builder = ErrorReporter.builder()
                        .reportEObj(node)
                        .reportFields("Start Address")
                        .reportSuggestion("Set the Start Address attribute of the %s to a value in the [0, 65535] "
                                + "range.");
                errorList.add(builder);
            }
        });
    }
}
