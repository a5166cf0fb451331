/*
 * Reports alive supervisions that share a checkpoint with another alive supervision anywhere in
 * the shared resource set. doValidate runs the check only on its first call for this class,
 * recorded through ResourceCacheUtil, and otherwise returns true at once. checkNode walks every
 * PlatformHealthManagementContribution to its local supervisions and their alive supervisions and
 * groups those by checkpoint. It returns one builder for each member of any group larger than one,
 * and doValidate prints warnString for each and returns false if there was any.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.AliveSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.SupervisionCheckpoint;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * [constr_3539]
 * A PlatformHealthManagementContribution.SupervisionCheckpoint referenced by the
 * Checkpoint attribute of an Alive Supervision cannot be referenced by the
 * Checkpoint attribute of any other Alive Supervision.
 *
 */
@Validate
public class Constr3539 extends AbstractValidatorDisabled implements PlatformhealthmanagementPackage.Literals {
    /**
     * Shared message for every report; the %s placeholder stays in the string handed to print
     * together with the reported object.
     */
    private static String warnString =
            "The %s can be referenced by multiple Alive Supervisions.";

    @Override
    public boolean doValidate(final EObject eObj) {
        boolean isResult = true;
        // the check covers all resources, so it runs only once
        if (ResourceCacheUtil.isContainsClass(getClass())) {
            // Later calls return true even when the first call found errors, so errors are printed
            // once rather than once per validated object.
            return isResult;
        }
        // The class is marked before the check runs, so every later call is skipped whatever the
        // outcome of this one.
        ResourceCacheUtil.cacheClass(getClass());
        final Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            isResult = false;
            print(warnString, errorReporterBuilder.geteObj());
        }
        return isResult;
    }

    /**
     * checkNode
     *
     * @param resources Collection
     * @return List
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final Collection<Resource> resources) {
        // get map from single resource cache
        final Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        final Set<EObject> phmContributions = resultMap.get(PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Without any PlatformHealthManagementContribution in the cache there is nothing to group,
        // so an empty list is returned.
        if (phmContributions == null) {
            return errorReporterBuilders;
        }
        // groupingBy rejects a null key, so alive supervisions without a checkpoint are filtered
        // out before grouping and are never reported by this check.
        Map<SupervisionCheckpoint, List<AliveSupervision>> groupBySupervisions =
                phmContributions.stream()
                .filter(PlatformHealthManagementContribution.class::isInstance)
                .map(PlatformHealthManagementContribution.class::cast)
                .flatMap(ele -> ele.getLocalSupervisions().stream())
                .flatMap(ele -> ele.getAliveSupervisions().stream())
                .map(AliveSupervision.class::cast)
                .filter(ele -> ele.getCheckpoint() != null)
                .collect(Collectors.groupingBy(ele -> ele.getCheckpoint()));
        groupBySupervisions.entrySet().forEach(ele -> {
            // Example: if A1 and A2 both reference checkpoint C and A3 alone references D, the C
            // group has size 2 and both A1 and A2 get a builder, while A3 gets none.
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach(item -> {
                    // Each builder marks the ALIVE_SUPERVISION__CHECKPOINT feature of an alive
                    // supervision in a shared group.
                    ErrorReporter.ErrorReporterBuilder
                            errorReporterBuilder = ErrorReporter.builder().reportEObj(item)
                            .reportFailedEStructuralFeatures(ALIVE_SUPERVISION__CHECKPOINT);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });
        return errorReporterBuilders;
    }
}
