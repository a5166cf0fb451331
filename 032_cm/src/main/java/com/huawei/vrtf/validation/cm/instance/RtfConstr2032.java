/*
 * Checks the "checkInitCounter" special data on an E2E profile configuration. The value is read
 * from the admin data groups, and the configuration's profile name must be PROFILE_22 whenever the
 * value exists. If the value parses as a number, it must lie in 0..15. checkNode returns up to two
 * builders, one on the profile name feature and one on the admin data groups feature. doValidate
 * hands checkNode and the message printer to RtfConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdmindataPackage;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

/**
 * 标题: [RTF][E2E]autosar.adaptiveplatform.serviceinstancemanifest.E2EProfileConfiguration checkInitCounter的取值范围<br>
 *
 */
@Validate
public class RtfConstr2032 extends AbstractValidatorDisabled implements E2ePackage.Literals {
    /**
     * The same string is used as the gid of the group and as the gid of the Sd inside it.
     */
    private static final String CHECK_INIT_COUNTER_FEATURENAME = "checkInitCounter";
    private static final String PROFILE_22 = "PROFILE_22";

    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(
                eObj,
                objc -> checkNode(objc),
                objc ->
                        print(
                                "The Check Init Counter attribute can be configured only when the "
                                + "Profile Name of the E2E Profile Configuration is set to PROFILE_22. The "
                                + "value range of Check Init Counter is [0, 15].",
                                objc));
    }

    /**
     * checkNode
     *
     * @param eObj EObject
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        if (!E2EProfileConfiguration.class.isInstance(eObj)) {
            return builders;
        }
        E2EProfileConfiguration configuration = (E2EProfileConfiguration) eObj;
        // A null value means the attribute is not configured, and in that case neither the profile
        // name nor the range is checked.
        String checkInitCounter = getCheckInitCounter(configuration);
        if (checkInitCounter == null) {
            return builders;
        }
        // The profile name is checked before parsing, so a wrong profile is reported even when the
        // value is not a number.
        if (!PROFILE_22.equals(configuration.getProfileName())) {
            builders.add(errorReporter(eObj, E2E_PROFILE_CONFIGURATION__PROFILE_NAME));
        }
        try {
            // Parsing as long lets values past the int range still be compared: "16" and "-1" are
            // flagged, while "0" and "15" pass.
            long parseInt = Long.parseLong(checkInitCounter);
            if (parseInt < 0L || parseInt > 15L) {
                builders.add(
                        errorReporter(
                                eObj, AdmindataPackage.Literals.ADMIN_DATA__SDGS));
            }
        } catch (NumberFormatException e) {
            // An unparsable value adds no range error, and any profile-name error already
            // collected is still returned.
            return builders;
        }

        return builders;
    }

    /**
     * Follows admin data, then the first group with gid "checkInitCounter", its contents, and the
     * first Sd with the same gid, returning null as soon as any link is absent.
     */
    private String getCheckInitCounter(E2EProfileConfiguration configuration) {
        AdminData adminData = configuration.getAdminData();
        if (adminData == null) {
            return null;
        }
        Optional<Sdg> sdgOptional =
                adminData.getSdgs().stream()
                        .filter(sdg -> CHECK_INIT_COUNTER_FEATURENAME.equals(sdg.getGid()))
                        .findFirst();
        if (!sdgOptional.isPresent()) {
            return null;
        }
        SdgContents sdgContentsType = sdgOptional.get().getSdgContentsType();
        if (sdgContentsType == null) {
            return null;
        }
        Optional<Sd> sdOp =
                sdgContentsType.getSds().stream()
                        .filter(sd -> CHECK_INIT_COUNTER_FEATURENAME.equals(sd.getGid()))
                        .findFirst();
        // The Sd's raw string value is returned unchanged, and it is left to the caller to parse
        // it.
        return sdOp.isPresent() ? sdOp.get().getValue() : null;
    }
}
