/*
 * Flags PROFILE_11 end-to-end protection settings whose data ID does not fit the width chosen by
 * the data ID mode. checkNode gathers related objects through RtfConstrCommon.getAllEObject and
 * reads each one's settings as an E2EConfig. For each offending object it builds one error report
 * that points at the DataIds feature of either the event or the method protection properties.
 * doValidate passes checkNode and a warning printer to RtfConstrUtil.doValidate.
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
 * RtfConstr_2017: This constraint shall check the compliance with the rule [RTF.Constr_2017].
 */
@Validate
public class RtfConstr2017 extends AbstractValidator implements E2ePackage.Literals {
    private static final String WARN_STRING = "If the DataIdMode of PROFILE_11 is all16Bit, the DataId range is "
            + "16 bits, and the value range cannot exceed UINT16_MAX; if the DataIdMode of PROFILE_11 is lower12Bit, "
            + "the DataId range is 12 bits, the value cannot exceed 0x0FFFU.";

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, obj -> checkNode(obj), obj -> print(WARN_STRING, obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Set<EObject> eObjs = RtfConstrCommon.getAllEObject(eObj);
        if (eObjs.size() == 0) {
            return errorReporterBuilders;
        }
        for (EObject eObject : eObjs) {
            E2EConfig e2eConfig = RtfConstrCommon.getE2EConfig(eObject);
            // Objects lacking either the data IDs or the data ID mode are skipped here, not
            // reported.
            boolean isConfigsetted = e2eConfig.isSetDataIds && e2eConfig.isSetDataIdMode;
            if (!isConfigsetted) {
                continue;
            }
            String profileName = e2eConfig.profileName;
            List<Long> dataIds = e2eConfig.dataIds;
            if (!"PROFILE_11".equals(profileName)) {
                continue;
            }
            // Any other mode value, including null, falls outside this rule and is left alone.
            if (!"ALL-16-BIT".equals(e2eConfig.dataIdMode) && !"LOWER-12-BIT".equals(e2eConfig.dataIdMode)) {
                continue;
            }
            // The check passes only with exactly one data ID inside the mode's range: 65535 for
            // ALL-16-BIT and 4095 for LOWER-12-BIT. For example, a single ID of 5000 passes in
            // ALL-16-BIT mode but fails in LOWER-12-BIT mode, and two IDs fail in either mode. The
            // size test comes first, so get(0) is never reached on an empty list.
            boolean isDataIdValid = dataIds.size() == 1 && ("ALL-16-BIT".equals(e2eConfig.dataIdMode)
                ? dataIds.get(0) <= 65535L : dataIds.get(0) <= 4095L);
            if (isDataIdValid) {
                continue;
            }
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(eObject);
            // Any type other than "Event" is reported against the method protection feature.
            errorReporterBuilder.reportFailedEStructuralFeatures(
                "Event".equals(e2eConfig.type) ? END2_END_EVENT_PROTECTION_PROPS__DATA_IDS :
                        END2_END_METHOD_PROTECTION_PROPS__DATA_IDS);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
