/*
 * Counts how many DiagnosticTroubleCodeUdsToClearConditionGroupMapping elements across all
 * resources reference each DiagnosticTroubleCodeUds, and reports every trouble code that is
 * referenced more than once. checkNode receives all the mappings as one set through
 * DmValidator.checkNode, and doValidate runs on functionRes, printing WARN_STRING for each report.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticclearconditionPackage;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeUds;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Check description: Each DiagnosticTroubleCodeUds shall be mapped to maximum one ClearConditionGroup.
 */
@Validate
public class Constr1658 extends AbstractValidatorDisabled implements DiagnosticclearconditionPackage.Literals {
    private static final String WARN_STRING =
        "Number of DiagnosticTroubleCodeUdsToClearConditionGroupMapping elements per DiagnosticTroubleCodeUds, " +
        "The mapping element DiagnosticTroubleCodeUdsToClearConditionGroupMapping shall be created no more than " +
        "once per DiagnosticTroubleCodeUds.";

    @Override
    public boolean doValidate(EObject obj) {
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, DIAGNOSTIC_TROUBLE_CODE_UDS_TO_CLEAR_CONDITION_GROUP_MAPPING,
            (builders, objSet) -> {
            // Holds one counter per referenced trouble code object, starting from zero through
            // getOrDefault.
            Map<EObject, Integer> udsCountMap = new HashMap<>();
            // Each mapping's cross references are scanned and only DiagnosticTroubleCodeUds
            // targets are counted; for example, two mappings naming code X leave X at 2.
            objSet.stream()
                .flatMap(mapping -> mapping.eCrossReferences().stream())
                .filter(ref -> ref instanceof DiagnosticTroubleCodeUds)
                .forEach(uds -> udsCountMap.put(uds, udsCountMap.getOrDefault(uds, 0) + 1));

            udsCountMap.forEach((uds, value) -> {
                // A count of 2 or more yields exactly one report for that code however high it
                // goes, so three mappings on X still give a single report for X.
                if (value > 1) {
                    // The builder is made directly from ErrorReporter.builder() with only the
                    // trouble code as the reported object, so no feature is attached.
                    ErrorReporter.ErrorReporterBuilder report = ErrorReporter.builder().reportEObj(uds);
                    builders.add(report);
                }
            });
        });
    }
}
