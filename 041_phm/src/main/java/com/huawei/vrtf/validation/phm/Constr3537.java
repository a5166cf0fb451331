/*
 * Reports global supervisions whose local supervisions list shares at least one local supervision
 * with another global supervision, across all resources of the shared resource set. doValidate
 * ignores its argument, fetches the resources from the ApEntity singleton and passes them to
 * checkNode. checkNode gathers the global supervisions of every
 * PlatformHealthManagementContribution found in the resource cache. checkphmLogicalExpression
 * indexes each global's local supervision list under a counter-suffixed short name, then asks
 * numberOfGlobal, once per global with a non-empty list, how many indexed lists overlap its own.
 * Each returned builder makes doValidate print one message and return false.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.GlobalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LocalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 *
 * [constr_3537]
 * A PlatformHealthManagementContribution.LocalSupervision cannot be referenced
 * by the Local Supervision attribute of multiple Global Supervisions.
 *
 */
@Validate
public class Constr3537  extends AbstractValidatorDisabled implements PlatformhealthmanagementPackage.Literals {

    /**
     * Returns true only when checkNode yields no builders; the eObj argument is not used, so the
     * outcome depends on the whole resource set rather than on the object being validated.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isResult = true;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        final Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        // The empty list created above is replaced by checkNode's result, which is never null
        // because both return paths in checkNode return a newly created list.
        errorReporterBuilders = checkNode(resources);
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            isResult = false;
            // Each global supervision found overlapping yields its own builder and so its own
            // printed message.
            print("A PlatformHealthManagementContribution.LocalSupervision is referenced by the"
                    + "Local Supervision attribute of multiple Global Supervisions.", errorReporterBuilder.geteObj());
        }
        return isResult;
    }

    /**
     * checkNode
     *
     * @param resources Collection
     * @return List
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        //get map from single resource cache
        final Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // get returns null when the cache holds no entry for this EClass, which the next check
        // turns into an empty result.
        final Set<EObject> phmContribution =
                resultMap.get(PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (phmContribution == null) {
            return errorReporterBuilders;
        }
        //get phmContribution
        final List<PlatformHealthManagementContribution> platformHealthManagementContribution =
                phmContribution.stream().filter(PlatformHealthManagementContribution.class::isInstance)
                        .map(PlatformHealthManagementContribution.class::cast).collect(Collectors.toList());
        // Global supervisions of all contributions are flattened into one list; its order decides
        // which counter value each one gets as a key suffix later.
        List<GlobalSupervision> phmLogicalExpression = new ArrayList<>();
        platformHealthManagementContribution.stream()
                .forEach(ele -> phmLogicalExpression.addAll(ele.getGlobalSupervisions()));
        errorReporterBuilders.addAll(checkphmLogicalExpression(phmLogicalExpression));
        return errorReporterBuilders;
    }

    /**
     * Check the local supervisions referenced by the global supervisions
     *
     * @param phmLogicalExpression Collection<GlobalSupervision>
     * @return List
     */
    private static List<ErrorReporter.ErrorReporterBuilder> checkphmLogicalExpression(
        List<GlobalSupervision> phmLogicalExpression) {
        Map<String, List<LocalSupervision>> localSupervisionAll = new HashMap<>();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The counter rises once per global across the loop, so the first global named Sup gets
        // key Sup1 and the second Sup2; a null short name becomes the text null through
        // String.valueOf.
        int num = 0;
        for (GlobalSupervision globalSupervision : phmLogicalExpression) {
            Map<String, List<LocalSupervision>> localSupervision = new HashMap<>();
            num += 1;
            // the counter keeps keys of equally named global supervisions apart
            String shortName = new StringBuilder(String.valueOf(globalSupervision.getShortName())).append(num)
                    .toString();
            localSupervision.put(String.format(Locale.ROOT, shortName),
                globalSupervision.getLocalSupervisions());
            localSupervisionAll.putAll(localSupervision);
        }
        // A second pass is needed because overlaps can only be counted once every global's list is
        // already in the map.
        for (GlobalSupervision item : phmLogicalExpression) {
            // A global with no local supervisions could match nothing in numberOfGlobal, not even
            // its own entry, so skipping it changes no result.
            if (!item.getLocalSupervisions().isEmpty()) {
                errorReporterBuilders.addAll(numberOfGlobal(localSupervisionAll, item));
            }
        }
        return errorReporterBuilders;
    }

    /**
     * Counts the map entries holding at least one local supervision that also appears in item's
     * list, and reports item when that count exceeds one. Example: with G1 holding [A, B], G2
     * holding [B] and G3 holding [C], the check for G1 matches the entries of G1 and G2, giving 2
     * and a report; for G3 only its own entry matches, giving 1 and no report.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> numberOfGlobal(
            Map<String, List<LocalSupervision>> localSupervisionAll, GlobalSupervision item) {
        int num = 0;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (List<LocalSupervision> localSupervision : localSupervisionAll.values()) {
            // Only whether the filtered list is empty matters; several shared local supervisions
            // in one entry still add just 1 to num.
            final List<LocalSupervision> collects = localSupervision.stream()
                    .filter(items -> item.getLocalSupervisions().contains(items)).collect(Collectors.toList());
            if (collects.size() > 0) {
                num += 1;
            }
        }
        // item itself is always counted once
        if (num > 1) {
            // The builder names the global supervision and its
            // GLOBAL_SUPERVISION__LOCAL_SUPERVISIONS feature; doValidate reads the object back
            // through geteObj.
            ErrorReporter.ErrorReporterBuilder
                    errorReporterBuilder = ErrorReporter.builder().reportEObj(item)
                    .reportFailedEStructuralFeatures(GLOBAL_SUPERVISION__LOCAL_SUPERVISIONS);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
