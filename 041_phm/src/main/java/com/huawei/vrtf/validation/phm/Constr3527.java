/*
 * Reports PHM rules that share one logical expression object with another rule, looking across
 * every contribution in all loaded resources. doValidate ignores its argument and takes the
 * resources from ApEntity.getInstance(). It runs checkNode over them, prints the fixed message for
 * each builder, and returns false if there is any. checkNode gathers every rule of every
 * contribution, and checkphmLogicalExpression counts, for each rule, how many rules point at the
 * same expression.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmRule;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;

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
 * The Logical Expression is referenced by the Expression attribute of multipleRules under a Platform Health
 * Management Contribution.
 */
@Validate
public class Constr3527 extends AbstractValidatorDisabled implements PlatformhealthmanagementPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isResult = true;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        // The empty list created above is replaced here; the result comes from the whole resource
        // set, not from eObj.
        errorReporterBuilders = checkNode(resources);
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            isResult = false;
            print("The Logical Expression is referenced by the Expression attribute of multipleRules "
                    + "under a Platform Health Management Contribution.", errorReporterBuilder.geteObj());
        }
        return isResult;
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // If the cache map has no entry for the contribution class, the result is an empty list.
        Set<EObject> phmContribution = resultMap.get(PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (phmContribution == null) {
            return errorReporterBuilders;
        }
        // The instanceof filter guards the cast in case the set holds other objects.
        List<PlatformHealthManagementContribution> platformHealthManagementContribution = phmContribution.stream()
                .filter(ele -> ele instanceof PlatformHealthManagementContribution)
                .map(PlatformHealthManagementContribution.class::cast)
                .collect(Collectors.toList());
        List<PhmRule> phmRules = new ArrayList<>();
        platformHealthManagementContribution.stream().forEach(ele -> phmRules.addAll(ele.getRules()));
        // Each rule is compared against all rules of all contributions, so the work grows with the
        // square of the rule count.
        phmRules.stream().forEach(
                ele -> errorReporterBuilders.addAll(checkphmLogicalExpression(
                        ele, platformHealthManagementContribution)));
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkphmLogicalExpression(PhmRule item,
                                                                                      List<PlatformHealthManagementContribution> phmLogicalExpression) {
        int number = 0;
        for (PlatformHealthManagementContribution platformHealthManagementContribution : phmLogicalExpression) {
            List<PhmRule> phmRules = platformHealthManagementContribution.getRules();
            for (PhmRule phmRule : phmRules) {
                // Expressions are compared by reference with ==, and the rule under test matches
                // itself, so its count starts at one when its expression is set. A rule with no
                // expression never counts and is never reported.
                if (phmRule.getExpression() != null && item.getExpression() == phmRule.getExpression()) {
                    number++;
                }
            }
        }
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // More than one match means another rule shares the expression. For example, if rules R1
        // and R2 both point at expression E, each counts two, so both are reported with one
        // builder each.
        if (number > 1) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(item)
                    .reportFailedEStructuralFeatures(PHM_RULE__EXPRESSION);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
