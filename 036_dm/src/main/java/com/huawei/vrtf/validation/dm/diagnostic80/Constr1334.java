/*
 * Flags a DiagnosticComControl whose category is one of six fixed communication-control category
 * names while it also carries a nonzero custom sub-function number. checkNode applies this test
 * through DmValidator to each node of that type and reports the node's customSubFunctionNumber
 * feature.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.CommunicationcontrolPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.DiagnosticComControl;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * WARN_STRING 规则 [dcm_constr_1334]
 */
@Validate
public class Constr1334 extends AbstractValidatorDisabled implements CommunicationcontrolPackage.Literals {
    private static final String WARN_STRING =
            "CustomSubFunctionNumber can be set in DiagnosticEcuReset only when "
            + "DiagnosticEcuReset.category is set to a non-standard value.";
    /**
     * Matched by exact, case-sensitive string equality through List.contains; a null or unlisted
     * category never matches, so such a node is never reported.
     */
    private static String[] categorys = {"ENABLE_RX_AND_TX",
            "DISABLE_RX_AND_TX",
            "ENABLE_RX_AND_DISABLE_TX",
            "DISABLE_RX_AND_ENABLE_TX",
            "ENABLE_RX_AND_DISABLE_TX_WITH_ENHANCED_ADDRESS_INFORMATION",
            "ENABLE_RX_AND_TX_WITH_ENHANCED_ADDRESS_INFORMATION"};

    @Override
    public boolean doValidate(EObject eObj) {
        // Same pattern as the other per-object rules: the callback prints the warning text for
        // each object DmValidator passes to it.
        return DmValidator
                .doValidate(eObj, functionEObj, (objc) -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator
                .checkNode(eObj, DiagnosticComControl.class, (builders, node) -> {
                    List<String> list = Arrays.asList(categorys);
                    // A null number and a number equal to zero both pass, so zero is treated the
                    // same as unset. For example, category ENABLE_RX_AND_TX with number 5 is
                    // reported, but with number 0 it is not.
                    if (list.contains(node.getCategory()) && node.getCustomSubFunctionNumber() != null
                            && node.getCustomSubFunctionNumber().longValue() != 0L) {
                        builders.add(errorReporter(node, DIAGNOSTIC_COM_CONTROL__CUSTOM_SUB_FUNCTION_NUMBER));
                    }
                });
    }
}
