/*
 * Reports a DoIpRequestConfiguration whose end address is outside [0, 65535]. It mirrors
 * Constr3499 for the other end of the range, building the reporter directly with a field name and
 * suggestion. doValidate does no printing.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpRequestConfiguration;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * End Address超范围告警。
 */
public class Constr5000 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        // Always returns true; findings from this rule come out of checkNode.
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DoIpRequestConfiguration.class, (errorList, node) -> {
            Long endAddress = node.getEndAddress();
            // A missing end address is skipped, and the return also guards the unboxing in the
            // comparison below.
            if (endAddress == null) {
                return;
            }
            if (endAddress < 0 || endAddress > 65535) {
                // Inclusive range: 65535 passes and 65536 is reported, naming the End Address
                // field.
                ErrorReporter.ErrorReporterBuilder build = ErrorReporter.builder()
                        .reportEObj(node)
                        .reportFields("End Address")
                        .reportSuggestion("Set the End Address attribute of the %s to a value in the [0, 65535] "
                                + "range.");
                errorList.add(build);
            }
        });
    }
}
