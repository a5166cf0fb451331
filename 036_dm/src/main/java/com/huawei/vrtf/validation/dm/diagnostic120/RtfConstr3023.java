package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticTransferExit;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Only one DiagnosticTransferExit can be configured in each DiagnosticContributionSet.
 */
@Validate
public class RtfConstr3023 extends AbstractValidatorDisabled implements DiagnosticcontributionPackage.Literals {
    /**
     * Warning text shown for every contribution set that breaks this rule, so it states the rule
     * itself, not a specific location.
     */
    private static final String WARN_STRING = "Only one DiagnosticTransferExit can be configured in each "
            + "DiagnosticContributionSet.";

    /**
     * started function
     *
     * @param eObj Object in diagnosticContributionSet
     * @return true when remind info generate successfully
     */
    @Override
    public boolean doValidate(EObject eObj) {
        // Per-object entry point: DmValidator runs checkNode on this object and prints the warning
        // for each reported node.
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    /**
     * Main Function
     *
     * @param eObj use to get DiagnosticContributionSet class properties.
     * @return builder list
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Reuses RtfConstr3020.dealWithNode with DiagnosticTransferExit as the counted type, so a
        // change there changes this rule as well.
        return DmValidator.checkNode(eObj, DiagnosticContributionSet.class,
                (builders, set) -> RtfConstr3020.dealWithNode(builders, set, DiagnosticTransferExit.class));
    }
}
