/*
 * Checks each DiagnosticTroubleCodeProps that has exactly one memory destination against that
 * destination's freeze frame record numeration type. If the type is CALCULATED,
 * maxNumberFreezeFrameRecords must be set. If the type is CONFIGURED, at least one freeze frame
 * reference must resolve to a freeze frame. doValidate hands the per-object checkNode to
 * DmValidator, and checkNode returns the error builders for one object. Each builder names the
 * failing feature.
 */
package com.huawei.vrtf.validation.dm.diagnostic160;

import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrame;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrameRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestination;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTypeOfFreezeFrameRecordNumerationEnum;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Constr 3071 : If the DiagnosticMemoryDestination.typeOfFreezeFrameRecordNumeration is set to Calculated,
 * then the DiagnosticTroubleCodeProps need to set a value for maxNumberFreezeFrameRecords.
 * If the DiagnosticMemoryDestination.typeOfFreezeFrameRecordNumeration is set to Configured,
 * then at least one DiagnosticFreezeFrame shall be referenced.
 *
 */
@Validate
public class RtfConstr3071 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        // Delegates to DmValidator with the per-object check function, and uses an empty message
        // for the print callback.
        return DmValidator.doValidate(eObj, functionEObj,
                objc -> print("", objc));
    }

    /**
     * Check the attributes.
     *
     * @param eObj Objects that need to be checked.
     * @return error info
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();
        // Any other object type gives an empty list, so this check can be called on every model
        // object.
        if (!(eObj instanceof DiagnosticTroubleCodeProps)) {
            return errors;
        }
        DiagnosticTroubleCodeProps diagnosticTroubleCodeProps = (DiagnosticTroubleCodeProps) eObj;
        EList<DiagnosticMemoryDestination> memoryDestinations = diagnosticTroubleCodeProps.getMemoryDestinations();
        // Only props with exactly one memory destination are checked. With zero or several
        // destinations, the list comes back empty and nothing is reported.
        if (memoryDestinations.size() != 1) {
            return errors;
        }
        DiagnosticTypeOfFreezeFrameRecordNumerationEnum typeOfFreezeFrameRecordNumeration = memoryDestinations.get(0)
                .getTypeOfFreezeFrameRecordNumeration();
        if (typeOfFreezeFrameRecordNumeration == DiagnosticTypeOfFreezeFrameRecordNumerationEnum.CALCULATED) {
            // The test is whether the feature is set, not what number it holds.
            if (!diagnosticTroubleCodeProps.isSetMaxNumberFreezeFrameRecords()) {
                errors.add(ErrorReporter.builder().reportEObj(diagnosticTroubleCodeProps).reportFailedEStructuralFeatures(
                        DiagnostictroublecodePackage.Literals.DIAGNOSTIC_TROUBLE_CODE_PROPS__MAX_NUMBER_FREEZE_FRAME_RECORDS));
            }
        } else if (typeOfFreezeFrameRecordNumeration == DiagnosticTypeOfFreezeFrameRecordNumerationEnum.CONFIGURED) {
            EList<DiagnosticFreezeFrameRefConditional> freezeFrames = diagnosticTroubleCodeProps.getFreezeFrames();
            // The first reference whose target freeze frame is non-null ends the check with no
            // error. For example, references [null target, frame F] return empty at F. References
            // [null, null], or no references at all, fall through to a single error on
            // freezeFrames.
            for (DiagnosticFreezeFrameRefConditional diagnosticFreezeFrameRefConditional : freezeFrames) {
                DiagnosticFreezeFrame diagnosticFreezeFrame = diagnosticFreezeFrameRefConditional.getDiagnosticFreezeFrame();
                if (diagnosticFreezeFrame != null) {
                    return errors;
                }
            }
            errors.add(ErrorReporter.builder().reportEObj(diagnosticTroubleCodeProps).reportFailedEStructuralFeatures(
                    DiagnostictroublecodePackage.Literals.DIAGNOSTIC_TROUBLE_CODE_PROPS__FREEZE_FRAMES));
        }
        // Any other numeration value, including null, leaves the list empty. In every case the
        // list holds at most one builder.
        return errors;
    }
}
