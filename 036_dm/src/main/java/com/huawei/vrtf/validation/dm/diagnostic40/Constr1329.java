/*
 * Checks, within each non-empty DiagnosticContributionSet of the given resources, that the
 * referenced service classes of two kinds agree on one attribute each. For
 * DiagnosticReadDataByIdentifierClass the attribute is maxDidToRead, and for
 * DiagnosticSecurityAccessClass it is sharedTimer. Sets come from the resource cache by the
 * contribution set class. Each set's elements are sorted into two lists, compared pairwise in
 * order, and the lists are cleared before the next set.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticReadDataByIdentifierClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.DiagnosticSecurityAccessClass;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * CONSTR_1329
 * Name: If each DiagnosticServiceClass subclass of a DiagnosticContributionSet is defined, only one DiagnosticServiceClass can be defined.
 * Even if multiple DiagnosticServiceClass subclasses are defined, the attribute values of each DiagnosticServiceClass must be the same.
 *
 */
@Validate
public class Constr1329 extends AbstractValidatorDisabled implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING = "If each DiagnosticServiceClass subclass of a DiagnosticContributionSet is defined, "
            + "only one DiagnosticServiceClass can be defined. Even if multiple DiagnosticServiceClass subclasses are defined, the attribute values "
            + "of each DiagnosticServiceClass must be the same.";
    
    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> r) {
        // The cache maps an EClass to its objects in the given resources. A missing entry means
        // there are no contribution sets and no errors.
        final Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(r);
        Set<EObject> objs = resultMap.get(DIAGNOSTIC_CONTRIBUTION_SET);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (objs == null) {
            return errorReporterBuilders;
        }
        // Sets with no elements are dropped here, so only sets with at least one element reach the
        // loop.
        List<DiagnosticContributionSet> list = objs.stream().filter(obj -> obj instanceof DiagnosticContributionSet).map(DiagnosticContributionSet.class::cast)
                .filter(uds -> !uds.getElements().isEmpty()).collect(Collectors.toList());
        // These two lists are filled per set and cleared at the end of each pass, so values are
        // compared only within one contribution set.
        List<DiagnosticReadDataByIdentifierClass> allRead = new ArrayList<>();
        List<DiagnosticSecurityAccessClass> allSecurityAccess = new ArrayList<>();
        for (DiagnosticContributionSet set : list) {
            if (set == null || set.getElements().isEmpty()) {
                return errorReporterBuilders;
            }
            for (DiagnosticCommonElementRefConditional element2 : set.getElements()) {
                DiagnosticCommonElement element = element2.getDiagnosticCommonElement();
                // Service classes of other subclasses are ignored and are not compared by this
                // check.
                if (element instanceof DiagnosticReadDataByIdentifierClass) {
                    allRead.add((DiagnosticReadDataByIdentifierClass) element);
                }
                if (element instanceof DiagnosticSecurityAccessClass) {
                    allSecurityAccess.add((DiagnosticSecurityAccessClass) element);
                }
            }
            // Each adjacent pair that differs adds its own report on the same set. For example,
            // values 2, 2, 3 give one report. Values 2, 3, 2 give two, since both neighbours
            // differ.
            for (int i = 1; i < allRead.size(); i++) {
                // A null maxDidToRead is compared as a value and differs from a set one.
                if (!Objects.equals(allRead.get(i).getMaxDidToRead(), allRead.get(i - 1).getMaxDidToRead())) {
                    ErrorReporter.ErrorReporterBuilder report = ErrorReporter.builder().reportEObj(set)
                            .reportFailedEStructuralFeatures(DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS);
                    errorReporterBuilders.add(report);
                }
            }
            for (int i = 1; i < allSecurityAccess.size(); i++) {
                // Same pairwise rule for sharedTimer. Objects.equals treats two nulls as equal,
                // and a null against a set timer as different.
                if (!Objects.equals(allSecurityAccess.get(i).getSharedTimer(), allSecurityAccess.get(i - 1).getSharedTimer())) {
                    ErrorReporter.ErrorReporterBuilder report = ErrorReporter.builder().reportEObj(set)
                            .reportFailedEStructuralFeatures(DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS);
                    errorReporterBuilders.add(report);
                }
            }
            // Clearing here keeps classes of one set from being compared with those of the next.
            allRead.clear();
            allSecurityAccess.clear();
        }
        // The list may hold several builders for one set, one per differing pair.
        return errorReporterBuilders;
    }
}
