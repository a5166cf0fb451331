/*
 * Reports each DiagnosticDebounceAlgorithmProps that sets debounceCounterStorage while its
 * debounce algorithm is absent or is not a DiagEventDebounceCounterBased. checkNode visits props
 * objects through DmValidator.checkNode and adds a report per offending object, and doValidate
 * routes those reports to a callback that prints WARN_STRING.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.commonstructure.serviceneeds.DiagEventDebounceCounterBased;
import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceAlgorithmProps;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Check description: The debounceCounterStorage of DiagnosticDebounceAlgorithmProps shall only be set
 * when the debounce algorithm is counter based.
 */
@Validate
public class Constr1359 extends AbstractValidatorDisabled
    implements DiagnosticcontributionPackage.Literals, CommondiagnosticsPackage.Literals {
    private static final String WARN_STRING = "One DiagnosticContributionSet can contain only one DiagnosticMemoryDestinationPrimary.";

    @Override
    public boolean doValidate(EObject obj) {
        return DmValidator.doValidate(obj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject obj) {
        return
            DmValidator.checkNode(
                obj,
                DiagnosticDebounceAlgorithmProps.class,
                (builders, props) -> {
                    // With no algorithm at all, a set debounceCounterStorage has no counter-based
                    // algorithm to belong to, so it is reported; both branches anchor the report
                    // on DIAGNOSTIC_CONTRIBUTION_SET__COMMON_PROPERTIES.
                    if (props.getDebounceAlgorithm() == null && props.isSetDebounceCounterStorage()) {
                        builders.add(errorReporter(props, DIAGNOSTIC_CONTRIBUTION_SET__COMMON_PROPERTIES));
                    }
                    // The null and non-null conditions exclude each other, so one props object
                    // yields at most one report; a counter-based algorithm, or storage left unset,
                    // yields none.
                    if (props.getDebounceAlgorithm() != null
                        && !(props.getDebounceAlgorithm() instanceof DiagEventDebounceCounterBased)
                        && props.isSetDebounceCounterStorage()) {
                        builders.add(errorReporter(props, DIAGNOSTIC_CONTRIBUTION_SET__COMMON_PROPERTIES));
                    }
                });
    }
}
