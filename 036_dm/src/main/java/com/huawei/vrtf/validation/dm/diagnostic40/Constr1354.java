/*
 * Requires snapshotRecordContents on any DiagnosticTroubleCodeProps that sets
 * maxNumberFreezeFrameRecords or lists freeze frames, and reports the snapshotRecordContents
 * feature when it is empty. doValidate passes functionEObj and a callback that prints WARN_STRING
 * to DmValidator, and checkNode holds the per-props test.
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
public class Constr1354 extends AbstractValidatorDisabled implements DiagnostictroublecodePackage.Literals {
    private static final String WARN_STRING = "If DiagnosticTroubleCodeProps is set to maxNumberFreezeFrameRecords "
            + "or freezeFrame, snapshotRecordContent must be set.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj,
                objc -> print(WARN_STRING, objc));
    }

    @SuppressWarnings("unchecked")
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticTroubleCodeProps.class, (builders, props) -> {
            // Either trigger is enough: props with only a maximum set and no snapshot contents
            // fail, while props with neither trigger pass whatever their contents. Any freeze
            // frame entry counts, resolved or not.
            if ((props.isSetMaxNumberFreezeFrameRecords() || !props.getFreezeFrames().isEmpty())
                    && props.getSnapshotRecordContents().isEmpty()) {
                builders.add(errorReporter(props, DIAGNOSTIC_TROUBLE_CODE_PROPS__SNAPSHOT_RECORD_CONTENTS));
            }
        });
    }
}
