/*
 * Reports each DiagnosticContributionSet in which more than one referenced
 * DiagnosticControlDTCSetting has dtcSettingParameter equal to 1. checkNode passes the parameter
 * text "1" to dealWithNode. dealWithNode keeps only non-empty contribution sets and uses extracted
 * to count the matching settings in each set. dealWithNode is protected and static and takes the
 * parameter text as an argument, so RtfConstr3005 runs the same count for another value.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.DiagnosticControlDTCSetting;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The check of M2 model.
 */

@Validate
public class RtfConstr3004 extends AbstractValidatorDisabled
        implements DiagnosticcontributionPackage.Literals {

    private static final String WARN_STRING = "The value of dtcSettingParameter in the "
            + "DiagnosticControlDTCSetting MO can be 1 for only one DiagnsoticContributionSet.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(
                WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> eObj) {
        return DmValidator.checkNode(eObj, DIAGNOSTIC_CONTRIBUTION_SET, (builders, eObjects)
                -> {
            // The parameter is given as text because extracted compares it with the string form of
            // each setting's parameter.
            String dtcParameter = "1";
            dealWithNode(builders, eObjects, dtcParameter);
        });
    }

    /**
     * A null parameter text ends the method at once with no report. Each set is counted on its
     * own, and one builder is added for each set whose count exceeds one.
     */
    protected static void dealWithNode(List<ErrorReporter.ErrorReporterBuilder> builders,
                                       Set<EObject> eObjects, String dtcParameter) {
        if (Objects.isNull(dtcParameter)) {
            return;
        }
        // Objects that are not contribution sets, and sets with no elements, are dropped here
        // before any counting.
        List<DiagnosticContributionSet> constrList = eObjects.stream()
                .filter(eObject -> eObject instanceof DiagnosticContributionSet)
                .map(DiagnosticContributionSet.class::cast)
                .filter(uds -> !uds.getElements().isEmpty())
                .collect(Collectors.toList());

        for (DiagnosticContributionSet set : constrList) {
            if (set == null || set.getElements().isEmpty()) {
                return;
            }
            int num = extracted(set, dtcParameter);
            // A count of 0 or 1 passes. For example, settings with parameters 1, 1 and 2 give a
            // count of 2 for "1", which is reported, but a count of 1 for "2", which is not.
            if (num > 1) {
                builders.add(errorReporter(set, DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS));
            }
        }
    }

    /**
     * Counts the settings whose parameter text matches, comparing with the toString() of the
     * parameter value. A null parameter never matches.
     */
    private static int extracted(DiagnosticContributionSet set, String dtcParameter) {
        int num = 0;
        // Only DiagnosticControlDTCSetting elements are counted; other element kinds in the set
        // are skipped.
        for (DiagnosticCommonElementRefConditional data : set.getElements()) {
            DiagnosticCommonElement content = data.getDiagnosticCommonElement();
            if (content instanceof DiagnosticControlDTCSetting) {
                DiagnosticControlDTCSetting setting = (DiagnosticControlDTCSetting) content;
                if (dtcParameter.equals(Objects.toString(setting.getDtcSettingParameter(), null))) {
                    num += 1;
                }
            }
        }
        return num;
    }
}
