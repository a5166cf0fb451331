/*
 * Flags a trouble-code properties element when two distinct freeze frames it references carry the
 * same record number text, but only when the element has at least one memory destination.
 * doValidate hands the checking to DmValidator together with a print callback. checkNode does the
 * scan and returns one report builder per repeated record number, so an empty list means the
 * element passed.
 */
package com.huawei.vrtf.validation.dm.diagnostic160;

import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrame;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrameRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Reports DiagnosticTroubleCodeProps with memory destinations whose referenced freeze frames share a record number.
 */
@Validate
public class Constr1512 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        // Delegates to DmValidator with the inherited functionEObj; the callback passes each
        // object handed back to print, with no message text of its own.
        return DmValidator.doValidate(eObj, functionEObj, objc -> print("", objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();
        if (!(eObj instanceof DiagnosticTroubleCodeProps)) {
            return errors;
        }
        DiagnosticTroubleCodeProps diagnosticTroubleCodeProps = (DiagnosticTroubleCodeProps) eObj;

        // Elements with no memory destination are not checked at all.
        if (diagnosticTroubleCodeProps.getMemoryDestinations().isEmpty()) {
            return errors;
        }

        EList<DiagnosticFreezeFrameRefConditional> freezeFrames = diagnosticTroubleCodeProps.getFreezeFrames();
        HashSet<String> recordNumbers = new HashSet<>();
        HashSet<DiagnosticFreezeFrame> diagnosticFreezeFrames = new HashSet<>();
        for (DiagnosticFreezeFrameRefConditional diagnosticFreezeFrameRefConditional : freezeFrames) {
            DiagnosticFreezeFrame diagnosticFreezeFrame = diagnosticFreezeFrameRefConditional.getDiagnosticFreezeFrame();
            if (diagnosticFreezeFrame == null) {
                continue;
            }
            // Frames are deduplicated first, so one frame referenced twice is not taken for two
            // frames that share a number.
            if (!diagnosticFreezeFrames.add(diagnosticFreezeFrame)) {
                continue;
            }
            PositiveIntegerValueVariationPoint recordNumber = diagnosticFreezeFrame.getRecordNumber();
            if (recordNumber == null) {
                continue;
            }
            String mixedText = recordNumber.getMixedText();
            if (mixedText.isEmpty()) {
                continue;
            }
            // add returns false once the text is already present, so record numbers are compared
            // as exact strings. For example, frames A "1", B "2" and C "1" give one report when C
            // is reached, while "1" and "01" count as different. Every further repeat adds another
            // report, each pointing at the freezeFrames feature.
            if (recordNumbers.add(mixedText)) {
                continue;
            }
            errors.add(ErrorReporter
                        .builder()
                        .reportEObj(diagnosticTroubleCodeProps)
                        .reportFailedEStructuralFeatures(DiagnostictroublecodePackage.Literals.DIAGNOSTIC_TROUBLE_CODE_PROPS__FREEZE_FRAMES));
        }
        return errors;
    }
}
