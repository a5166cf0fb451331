/*
 * Flags a DiagnosticTroubleCodeProps that sets maxNumberFreezeFrameRecords while also holding at
 * least one freeze frame reference that resolves to a DiagnosticFreezeFrame. doValidate hands
 * functionEObj to DmValidator with a callback that prints WARN_STRING, and checkNode supplies the
 * per-props test.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrameRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr1352 extends AbstractValidatorDisabled implements DiagnostictroublecodePackage.Literals {
    private static final String WARN_STRING = "The maxNumberFreezeFrameRecords and freezeFrame "
            + "parameters of the same DiagnosticTroubleCodeProps cannot be configured at the same time.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj,
                objc -> print(WARN_STRING, objc));
    }

    @SuppressWarnings("unchecked")
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticTroubleCodeProps.class, (builders, node) -> {
            List<DiagnosticFreezeFrameRefConditional> ref = node.getFreezeFrames();
            boolean isHaveFreezeFrame = false;
            // A reference counts only if its target is non-null, so an empty list, or references
            // with no target, leave the flag false. The loop stops at the first hit.
            for (DiagnosticFreezeFrameRefConditional item : ref) {
                if (item.getDiagnosticFreezeFrame() != null) {
                    isHaveFreezeFrame = true;
                    break;
                }
            }
            // Both conditions must hold. A set maximum with no resolved freeze frame passes, and
            // so do freeze frames with the maximum unset.
            if (node.isSetMaxNumberFreezeFrameRecords() && isHaveFreezeFrame) {
                // One report carries both features, so the two clashing attributes are marked
                // together as a single finding.
                ErrorReporter.ErrorReporterBuilder repor = ErrorReporter.builder().reportEObj(node)
                        .reportFailedEStructuralFeatures(DIAGNOSTIC_TROUBLE_CODE_PROPS__MAX_NUMBER_FREEZE_FRAME_RECORDS)
                        .reportFailedEStructuralFeatures(DIAGNOSTIC_TROUBLE_CODE_PROPS__FREEZE_FRAMES);
                builders.add(repor);
            }
        });

    }
}
