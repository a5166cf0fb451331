/*
 * Reports each DiagnosticServiceTable that lists no service instances, flagging its
 * serviceInstances feature; doValidate runs the per-object check through DmValidator and prints
 * WARN_STRING for each object handed to the callback.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticServiceTable;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * id:Constr_1796 desc:ServiceInstance must be defined in each DiagnosticServiceTable.
 *
 */
@Validate
public class Constr1796 extends AbstractValidatorDisabled
        implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING =
            "ServiceInstance must be defined in each DiagnosticServiceTable.";

    /**
     * doValidate function.
     *
     * @param eObj eObject
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        // The per-object variant: eObj is passed on with the inherited function.
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    /**
     * checkNode function.
     *
     * @param eObj eObject
     * @return List<ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator
                .checkNode(eObj, DiagnosticServiceTable.class, (errorReporterBuilders, node) -> {
                    // Only an empty list is reported; the referenced instances themselves are not
                    // inspected.
                    if (node.getServiceInstances().isEmpty()) {
                        errorReporterBuilders.add(errorReporter(node,
                                DIAGNOSTIC_SERVICE_TABLE__SERVICE_INSTANCES));
                    }
                });
    }
}
