/*
 * Checks each service data identifier port mapping against an exactly-one rule: it must reference
 * either a diagnostic data element or a diagnostic data identifier, but not both and not neither.
 * checkNode receives a single object and, through DmValidator, applies the test to mappings of
 * that type. A failing mapping is reported with both reference features marked as failing.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceDataIdentifierPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * WARN_STRING 规则ID[constr_10003]
 */
@Validate
public class Constr10003 extends AbstractValidatorDisabled
        implements DiagnosticmappingPackage.Literals {
    private static final String WARN_STRING = "Configure either Diagnostic Data Element or Diagnostic Data Identifier.";

    @Override
    public boolean doValidate(EObject eObj) {
       // Runs the per-object check through DmValidator; the callback prints the warning text for
       // each object passed to it.
       return DmValidator.doValidate(
                eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(
                eObj, DiagnosticServiceDataIdentifierPortMapping.class, (builders, props) -> {
                    DiagnosticDataElement dadDataElement = props.getDiagnosticDataElement();
                    DiagnosticDataIdentifier identifier = props.getDiagnosticDataIdentifier();
                    // && binds tighter than ||, so this reads as (both set) or (both null).
                    // Element and identifier both present fails, exactly one present passes, and
                    // neither present fails.
                    if (dadDataElement != null && identifier != null || dadDataElement == null && identifier == null) {
                        ErrorReporter.ErrorReporterBuilder repor =
                                ErrorReporter.builder().reportEObj(props)
                                        .reportFailedEStructuralFeatures(
                                                DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_ELEMENT)
                                        .reportFailedEStructuralFeatures(
                                                DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER);
                        // One report per failing mapping names both features, since setting or
                        // clearing either one can satisfy the rule.
                        builders.add(repor);
                    }
                });
    }
}
