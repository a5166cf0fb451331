/*
 * Checks that PROFILE_22 data ID lists hold exactly 16 entries, each no greater than 255.
 * checkNode gathers related objects via RtfConstrCommon.getAllEObject, and buildErrorList reads
 * each one as an E2EConfig. A wrong list length yields a single report. Otherwise getError adds
 * one report per out-of-range entry, each pointing at the event or method DataIds feature. The
 * printer given to RtfConstrUtil.doValidate repeats the same two tests to print warnings.
 */
package com.huawei.vrtf.validation.cm.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr_2021: This constraint shall check the compliance with the rule [RTF.Constr_2021].
 */
@Validate
public class RtfConstr2021 extends AbstractValidator implements E2ePackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        // The printer re-reads the configuration and prints the same message once for a wrong size
        // and again for each entry above 255. For example, a 15-entry list holding one value of
        // 300 prints twice.
        return RtfConstrUtil.doValidate(eObj, obj -> checkNode(obj), obj -> {
            E2EConfig e2eConfig = RtfConstrCommon.getE2EConfig(obj);
            List<Long> dataIds = e2eConfig.dataIds;
            if (dataIds.size() != 16) {
                print("The DataIdList in PROFILE_22 is represented by an array 8-bit, "
                    + "and the size is 16.", obj);
            }
            for (Long dataId : dataIds) {
                if (dataId > 255L) {
                    print("The DataIdList in PROFILE_22 is represented by an array 8-bit, "
                        + "and the size is 16.", obj);
                }
            }
        });
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Set<EObject> eObjs = RtfConstrCommon.getAllEObject(eObj);
        if (eObjs.size() == 0) {
            return errorReporterBuilders;
        }
        return buildErrorList(errorReporterBuilders, eObjs);
    }

    private static List<ErrorReporter.ErrorReporterBuilder> buildErrorList(
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, Set<EObject> eObjs) {
        for (EObject object : eObjs) {
            E2EConfig e2eConfig = RtfConstrCommon.getE2EConfig(object);
            // Both the profile name and the data IDs must be set; otherwise the object is skipped.
            if (!e2eConfig.isSetProfileName || !e2eConfig.isSetDataIds) {
                continue;
            }
            String profileName = e2eConfig.profileName;
            List<Long> dataIds = e2eConfig.dataIds;
            if (!"PROFILE_22".equals(profileName)) {
                continue;
            }
            // A wrong length is reported once and the values are not examined. For example, 15
            // entries give one report even if some of them exceed 255.
            if (dataIds.size() != 16) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(object);
                errorReporterBuilder.reportFailedEStructuralFeatures(
                        "Event".equals(e2eConfig.type) ? END2_END_EVENT_PROTECTION_PROPS__DATA_IDS :
                                END2_END_METHOD_PROTECTION_PROPS__DATA_IDS);
                errorReporterBuilders.add(errorReporterBuilder);
            } else {
                // Only a list of exactly 16 entries reaches the per-value check.
                getError(dataIds, object, e2eConfig, errorReporterBuilders);
            }
        }
        return errorReporterBuilders;
    }

    /**
     * Adds a separate report for each entry above 255. A list with three such values therefore
     * yields three reports for the same object and feature. Values of 255 or less add nothing.
     */
    private static void getError(List<Long> dataIds, EObject object, E2EConfig e2eConfig,
                                 List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        for (Long dataId : dataIds) {
            if (dataId > 255L) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(object);
                errorReporterBuilder.reportFailedEStructuralFeatures(
                        "Event".equals(e2eConfig.type) ? END2_END_EVENT_PROTECTION_PROPS__DATA_IDS :
                                END2_END_METHOD_PROTECTION_PROPS__DATA_IDS);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
    }
}
