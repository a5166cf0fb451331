/*
 * Flags any DiagnosticContributionSet whose element references point to more than one
 * DiagnosticMemoryDestinationPrimary. checkNode uses DmValidator to pick out contribution sets and
 * fills the report list, and doValidate gives DmValidator a callback that prints WARN_STRING for
 * each reported object.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationPrimary;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Validator Constr_1379 implementation
 */
@Validate
public class Constr1379 extends AbstractValidatorDisabled
    implements
        DiagnosticcontributionPackage.Literals,
        CommondiagnosticsPackage.Literals {
    private static final String WARN_STRING = "One DiagnosticContributionSet can contain only one DiagnosticMemoryDestinationPrimary.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> this.print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Primaries are counted in list order and the test sits inside the loop, so from the
        // second primary onward each element adds a report. For elements primary, primary, other,
        // the set gets two reports on its elements feature.
        return DmValidator.checkNode(eObj, DiagnosticContributionSet.class, (result, node) -> {
            int num = 0;
            // An empty element list gives no report.
            if (node.getElements().isEmpty()) {
                return;
            }
            for (DiagnosticCommonElementRefConditional element : node.getElements()) {
                if (element.getDiagnosticCommonElement() instanceof DiagnosticMemoryDestinationPrimary) {
                    num++;
                }
                if (num > 1) {
                    result.add(this.errorReporter(node, DiagnosticcontributionPackage.Literals.DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS));
                }
            }
        });
    }
}
