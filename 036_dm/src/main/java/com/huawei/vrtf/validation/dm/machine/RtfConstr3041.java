/*
 * Reports a DoIpRequestConfiguration whose end address is below its start address, naming both
 * fields in one report. Values outside [0, 65535] are left to Constr3499 and Constr5000, so this
 * rule compares only in-range pairs. doValidate does no printing.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpRequestConfiguration;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Start Address应小于或等于End Address。
 */
public class RtfConstr3041 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        // Always returns true; findings from this rule come out of checkNode.
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DoIpRequestConfiguration.class, (errorList, node) -> {
            Long startAddress = node.getStartAddress();
            Long endAddress = node.getEndAddress();
            // Both ends must be set before they are compared. The values were read above, but they
            // are unboxed only after this guard.
            if (!node.isSetEndAddress() || !node.isSetStartAddress()) {
                return;
            }
            // Skipping out-of-range pairs keeps one bad value from also producing an ordering
            // report.
            if (startAddress < 0 || startAddress > 65535 || endAddress < 0 || endAddress > 65535) {
                return;
            }
            // Equal addresses pass, so a single-address range such as [100, 100] is accepted,
            // while start 100 with end 50 is reported.
            if (endAddress < startAddress) {
                List<String> fieldList = new ArrayList<>();
                fieldList.add("Start Address");
                fieldList.add("End Address");
                ErrorReporter.ErrorReporterBuilder builder = ErrorReporter.builder()
                        .reportEObj(node)
                        .reportFields(fieldList)
                        .reportSuggestion("Modify the Start Address or End Address attribute to "
                                + "ensure that the Start Address is not greater than the End Address.");
                errorList.add(builder);
            }
        });
    }
}
