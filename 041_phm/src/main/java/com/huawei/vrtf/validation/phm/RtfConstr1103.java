/*
 * Checks that a health channel supervision's condition suits the kind of supervision it points at.
 * Alive, deadline and logical supervisions allow IS_FAILED or IS_OK, local supervisions also allow
 * IS_EXPIRED, and any other supervision also allows IS_STOPPED. doValidate applies this rule to
 * one object and prints a message on failure. checkNode applies it, through
 * checkphmLogicalExpression, to every HealthChannelSupervision in the
 * PlatformHealthManagementContribution cache and collects error builders. Both paths skip a
 * supervision reference that is unset.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.AliveSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.DeadlineSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HCSupervisionConditionTypeEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannel;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannelSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LocalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LogicalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Logical expressions shall be correct, that is, IS_FAILED or IS_OK shall be enough when Supervision type is alive,
 * deadline or logical supervision, IS_FAILED, IS_OK or IS_EXPIRED shall be enough when Supervision type is local
 * supervision, and more conditions shall be enough for other supervisions.
 */
@Validate
public class RtfConstr1103 extends AbstractValidator implements PlatformhealthmanagementPackage.Literals {


    /**
     * The three allowed sets are rebuilt on every call, and only their contains is used. A null
     * condition is in none of them, so it fails for every supervision type. Any object other than
     * a HealthChannelSupervision passes.
     */
    public boolean doValidate(EObject eObj) {
        LinkedHashSet<HCSupervisionConditionTypeEnum> basicCondition =
                new LinkedHashSet<>(Arrays.asList(HCSupervisionConditionTypeEnum.IS_FAILED, HCSupervisionConditionTypeEnum.IS_OK));
        LinkedHashSet<HCSupervisionConditionTypeEnum> localCondition = new LinkedHashSet<>(Arrays.asList(
                HCSupervisionConditionTypeEnum.IS_FAILED,
                HCSupervisionConditionTypeEnum.IS_OK,
                HCSupervisionConditionTypeEnum.IS_EXPIRED));

        LinkedHashSet<HCSupervisionConditionTypeEnum> globalCondition = new LinkedHashSet<>(Arrays.asList(
                HCSupervisionConditionTypeEnum.IS_FAILED,
                HCSupervisionConditionTypeEnum.IS_OK,
                HCSupervisionConditionTypeEnum.IS_EXPIRED,
                HCSupervisionConditionTypeEnum.IS_STOPPED));
        boolean isResult = true;
        if (eObj instanceof HealthChannelSupervision) {
            HealthChannelSupervision healthChannelSupervision = (HealthChannelSupervision) eObj;
            PhmSupervision phmSupervision = healthChannelSupervision.getSupervision();
            if (phmSupervision == null) {
                return true;
            }

            HCSupervisionConditionTypeEnum condition = healthChannelSupervision.getSupervisionCondition();

            // Example: a LocalSupervision with IS_STOPPED falls outside the three-value local set
            // and fails, while a supervision of any type not tested here accepts IS_STOPPED
            // through globalCondition.
            if (phmSupervision instanceof AliveSupervision
                    || phmSupervision instanceof DeadlineSupervision
                    || phmSupervision instanceof LogicalSupervision) {
                if (!basicCondition.contains(condition)) {
                    isResult = false;
                }

            } else if (phmSupervision instanceof LocalSupervision) {
                if (!localCondition.contains(condition)) {
                    isResult = false;
                }

            } else {
                if (!globalCondition.contains(condition)) {
                    isResult = false;
                }
            }
            // The message is printed against the referenced supervision, not against the
            // HealthChannelSupervision that holds the condition.
            if (!isResult) {
                // 请按照规范在HealthChannelSupervision中设置正确的supervisionCondition，以保证和监控类型一致。
                print("Must set correct supervisionCondition according to the type of supervision in HealthChannelSupervision.",
                        phmSupervision);
            }
        }
        return isResult;

    }

    /**
     * Returns an empty list when the cache has no PlatformHealthManagementContribution entry.
     * Health channels from all contributions are pooled, channels that are not supervisions are
     * filtered out, and the rest go into a set so a duplicate is checked once.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> phmContribution = resultMap.get(PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (phmContribution == null) {
            return errorReporterBuilders;
        }
        List<PlatformHealthManagementContribution> platformHealthManagementContribution =
                phmContribution.stream()
                        .filter(ele -> ele instanceof PlatformHealthManagementContribution)
                        .map(PlatformHealthManagementContribution.class::cast)
                        .collect(Collectors.toList());
        List<HealthChannel> healthChannelList = new ArrayList<>();
        platformHealthManagementContribution.stream().forEach(ele -> healthChannelList.addAll(ele.getHealthChannels()));
        Set<HealthChannelSupervision> healthChannelSet = healthChannelList.stream()
                .filter(ele -> ele instanceof HealthChannelSupervision)
                .map(HealthChannelSupervision.class::cast)
                .collect(Collectors.toSet());
        // Builders are appended in the set's iteration order, which Collectors.toSet does not
        // guarantee, so report order is not fixed.
        healthChannelSet.stream().forEach(ele -> errorReporterBuilders.addAll(checkphmLogicalExpression(ele)));

        return errorReporterBuilders;
    }

    /**
     * Applies the same type-to-condition rule as doValidate, but returns builders instead of
     * printing. A null supervision yields an empty list, and a failing condition yields exactly
     * one builder.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> checkphmLogicalExpression(HealthChannelSupervision item) {
        boolean isResult = true;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        PhmSupervision phmSupervision = item.getSupervision();
        if (phmSupervision == null) {
            return errorReporterBuilders;
        }
        HCSupervisionConditionTypeEnum condition = item.getSupervisionCondition();

        if (phmSupervision instanceof AliveSupervision
                || phmSupervision instanceof DeadlineSupervision
                || phmSupervision instanceof LogicalSupervision) {
            LinkedHashSet<HCSupervisionConditionTypeEnum> basicCondition =
                    new LinkedHashSet<>(Arrays.asList(HCSupervisionConditionTypeEnum.IS_FAILED, HCSupervisionConditionTypeEnum.IS_OK));
            if (!basicCondition.contains(condition)) {
                isResult = false;
            }

        } else if (phmSupervision instanceof LocalSupervision) {
            LinkedHashSet<HCSupervisionConditionTypeEnum> localCondition = new LinkedHashSet<>(Arrays.asList(
                    HCSupervisionConditionTypeEnum.IS_FAILED,
                    HCSupervisionConditionTypeEnum.IS_OK,
                    HCSupervisionConditionTypeEnum.IS_EXPIRED));
            if (!localCondition.contains(condition)) {
                isResult = false;
            }

        } else {
            LinkedHashSet<HCSupervisionConditionTypeEnum> globalCondition = new LinkedHashSet<>(Arrays.asList(
                    HCSupervisionConditionTypeEnum.IS_FAILED,
                    HCSupervisionConditionTypeEnum.IS_OK,
                    HCSupervisionConditionTypeEnum.IS_EXPIRED,
                    HCSupervisionConditionTypeEnum.IS_STOPPED));
            if (!globalCondition.contains(condition)) {
                isResult = false;
            }
        }
        // Unlike doValidate, the report targets the HealthChannelSupervision itself and marks its
        // supervisionCondition feature as the one that failed.
        if (!isResult) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(item)
                    .reportFailedEStructuralFeatures(HEALTH_CHANNEL_SUPERVISION__SUPERVISION_CONDITION);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
