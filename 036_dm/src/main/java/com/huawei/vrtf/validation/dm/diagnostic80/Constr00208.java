/*
 * Checks every diagnostic contribution set in the given resources: when any security access class
 * referenced from its elements has sharedTimer set to true, all security levels referenced from
 * that same set must carry equal security delay times. checkNode hands each set to
 * isSecurityAccess, which in one pass over the elements both detects the shared timer and fills a
 * caller-supplied list with the set's security levels in element order. allSecurityLevels then
 * compares neighbouring entries of that list and adds a report against the set's elements feature
 * for each unequal pair.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dcm.DiagnosticSecurityLevel;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.DiagnosticSecurityAccessClass;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * WARN_STRING 规则 [constr_00208]
 */
@Validate
public class Constr00208 extends AbstractValidatorDisabled
    implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING = "If the DiagnosticSecurityAccessClass.sharedTimer in a "
        + "DiagnosticContributionSet exists and is set to true, the DiagnosticSecurityLevel.securityDelayTime property"
        + " of all DiagnosticSecurityLevels in the DiagnosticContributionSet must be the same.";
    @Override
    public boolean doValidate(EObject eObj) {
        // Runs the resource-level check through DmValidator; the callback prints the warning text
        // for each object passed to it.
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }
    /**
     * DiagnosticContributionSet
     *
     * @param resources resources
     * @return List
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, DIAGNOSTIC_CONTRIBUTION_SET, (errorReporterBuilders, objSet) -> {
            List<DiagnosticContributionSet> sets = DmValidator.getDiagnosticContributionSets(objSet);
            for (DiagnosticContributionSet set : sets) {
                // Null sets and sets without elements cannot reference an access class or a
                // security level, so they are skipped before any list is built.
                if (set == null || set.getElements().isEmpty()) {
                    continue;
                }
                // Filled as a side effect of isSecurityAccess; a fresh list per set keeps the
                // levels of one set from being compared with those of another.
                List<DiagnosticSecurityLevel> allSecurityLevels = new ArrayList<>();
                Boolean isSecurityAccess = isSecurityAccess(set, allSecurityLevels);
                if (isSecurityAccess) {
                    allSecurityLevels(errorReporterBuilders, set, allSecurityLevels);
                }
            }
        });
    }
    private static void allSecurityLevels(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
        DiagnosticContributionSet set, List<DiagnosticSecurityLevel> allSecurityLevels) {
        // Starts at 1 and compares each level with its predecessor, so zero or one level yields no
        // report, and equality of all neighbours implies equality of all levels. Each unequal
        // neighbour pair adds its own report: delays 1, 1, 2 give one report, while 1, 2, 1 give
        // two.
        for (int i = 1; i < allSecurityLevels.size(); i++) {
            // Delay times are compared null-safely, so a level without a delay time is reported
            // as a mismatch against a level that has one.
            if (!Objects.equals(allSecurityLevels.get(i).getSecurityDelayTime(), allSecurityLevels.get(i - 1)
                .getSecurityDelayTime())) {
                errorReporterBuilders.add(errorReporter(set, DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS));
            }
        }
    }
    private static Boolean isSecurityAccess(DiagnosticContributionSet set,
        List<DiagnosticSecurityLevel> allSecurityLevels) {
        // The flag is never reset, so one access class with sharedTimer true is enough even if
        // others are false; the loop keeps going after that so that every security level is still
        // collected.
        Boolean isSecurityAccess = false;
        for (DiagnosticCommonElementRefConditional element2 : set.getElements()) {
            DiagnosticCommonElement element = element2.getDiagnosticCommonElement();
            if (element instanceof DiagnosticSecurityAccessClass) {
                DiagnosticSecurityAccessClass securityAccess = (DiagnosticSecurityAccessClass) element;
                // An access class whose sharedTimer attribute is not set is treated as false.
                if (Boolean.TRUE.equals(securityAccess.getSharedTimer())) {
                    isSecurityAccess = true;
                }
            }
            if (element instanceof DiagnosticSecurityLevel) {
                allSecurityLevels.add((DiagnosticSecurityLevel) element);
            }
        }
        return isSecurityAccess;
    }
}
