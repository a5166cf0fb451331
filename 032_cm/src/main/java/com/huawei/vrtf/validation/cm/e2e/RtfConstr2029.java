/*
 * Reports E2E method protection settings whose sourceId exceeds the 28-bit maximum. checkNode
 * gathers the End2EndMethodProtectionProps of a DDS or SOME/IP provided or required service
 * instance into one set. buildErrorList then turns each over-range entry into an error builder
 * aimed at its sourceId feature. doValidate passes checkNode to RtfConstrUtil.doValidate with a
 * callback that prints the fixed warning.
 */
package com.huawei.vrtf.validation.cm.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * 声明这是一个模型校验项。
 * <p>
 * CFG要求：
 * SourceID is expressed by 28 bits.
 */
@Validate
public class RtfConstr2029
    extends AbstractValidator
    implements E2ePackage.Literals {
    private static final String WARN_STRING = "SourceID is expressed by 28 bits.";

    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode, obj -> print(WARN_STRING, obj));
    }

    /**
     * 核心逻辑：
     * 收集 DDS / SOME/IP 服务实例上的 E2E 方法保护配置，
     * 对已设置且超过 28 位最大值的 sourceId 返回错误信息。
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // A HashSet, so the same props object reached through more than one instance check is
        // examined and reported once.
        Set<End2EndMethodProtectionProps> eObjs = new HashSet<>();
        if (eObj instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance ddsProvided = (DdsProvidedServiceInstance) eObj;
            eObjs.addAll(ddsProvided.getE2eMethodProtectionProps());
        }
        if (eObj instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance ddsRequired = (DdsRequiredServiceInstance) eObj;
            eObjs.addAll(ddsRequired.getE2eMethodProtectionProps());
        }
        if (eObj instanceof RequiredSomeipServiceInstance) {
            RequiredSomeipServiceInstance someipProvided = (RequiredSomeipServiceInstance) eObj;
            eObjs.addAll(someipProvided.getE2eMethodProtectionProps());
        }
        if (eObj instanceof ProvidedSomeipServiceInstance) {
            ProvidedSomeipServiceInstance someipProvided = (ProvidedSomeipServiceInstance) eObj;
            eObjs.addAll(someipProvided.getE2eMethodProtectionProps());
        }
        // When eObj is none of the four instance types, the set stays empty and an empty list is
        // returned.
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        return buildErrorList(eObjs, errorReporterBuilders);
    }

    private static List<ErrorReporter.ErrorReporterBuilder> buildErrorList(
        Set<End2EndMethodProtectionProps> eObjs,
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        for (End2EndMethodProtectionProps object : eObjs) {
            // Null entries and entries whose sourceId is not set are skipped, so only explicitly
            // configured values are checked.
            if (object != null && object.isSetSourceId()) {
                Long sourceId = object.getSourceId();
                // 268435455 is 2^28 - 1, the largest value 28 bits can hold.
                Long maxUint28 = 268435455L;
                // Strict comparison: 268435455 passes, while 268435456 (2^28) produces an error.
                if (sourceId > maxUint28) {
                    // The builder names both the props object and the sourceId feature, so the
                    // report points at the exact attribute.
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(object)
                            .reportFailedEStructuralFeatures(END2_END_METHOD_PROTECTION_PROPS__SOURCE_ID);
                    errorReporterBuilders.add(errorReporterBuilder);
                }
            }
        }
        return errorReporterBuilders;
    }
}
