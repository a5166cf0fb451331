/*
 * Collects every E2E profile configuration referenced by the event and method protection props of
 * a set of AUTOSAR service instances. Each one becomes an E2eJson entry, and the result goes with
 * the path output/e2e.json to the inherited generateJsonAndCrc. Each parse call resets e2eJson
 * first, so entries from an earlier call never carry over. Profiles are deduplicated by package
 * path, and the first occurrence, in instance order and then events before methods, decides both
 * the stored values and the position in the list.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2EProfileConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndEventProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;

import java.util.LinkedHashSet;
import java.util.Optional;

public class E2eJsonParser extends DataParser {
    private static final String FILE_NAME = "e2e.json";
    private static final String CHECK_INIT_COUNTER = "checkInitCounter";
    protected E2eJson e2eJson;
    /**
     * A copy of the instances passed to the last parse call.
     */
    private LinkedHashSet<AdaptivePlatformServiceInstance> instances;

    public E2eJsonParser() {
        init();
    }

    private void init() {
        // Also called from parse, so the object returned by getE2eJson is replaced on each run.
        e2eJson = new E2eJson();
    }

    public E2eJson getE2eJson() {
        return e2eJson;
    }

    public void parse(LinkedHashSet<AdaptivePlatformServiceInstance> instances, String output) {
        LogUtil.getLogger().debug("====================== In E2EJsonParser:" + output + " ======================");
        init();
        // The LinkedHashSet copy keeps the caller's iteration order, which fixes the order of the
        // JSON entries.
        this.instances = new LinkedHashSet<>(instances);
        parseE2EProfileConfiguration(this.instances);
        generateJsonAndCrc(e2eJson, output + "/" + FILE_NAME);
    }

    private void parseE2EProfileConfiguration(LinkedHashSet<AdaptivePlatformServiceInstance> instances) {
        // Event props of an instance are handled before its method props, so a profile shared by
        // both is first recorded through the event path.
        for (AdaptivePlatformServiceInstance instance : instances) {
            LinkedHashSet<End2EndEventProtectionProps> end2EndEventProtectionPropss =
                new LinkedHashSet<>(instance.getE2eEventProtectionProps());
            for (End2EndEventProtectionProps end2EndEventProtectionProps : end2EndEventProtectionPropss) {
                E2EProfileConfiguration e2eProfileConfiguration =
                    end2EndEventProtectionProps.getE2eProfileConfiguration();
                getAndSetE2EProfileConfigs(e2eProfileConfiguration);
            }
            LinkedHashSet<End2EndMethodProtectionProps> end2EndMethodProtectionPropss =
                new LinkedHashSet<>(instance.getE2eMethodProtectionProps());
            for (End2EndMethodProtectionProps end2EndMethodProtectionProps : end2EndMethodProtectionPropss) {
                E2EProfileConfiguration e2eProfileConfiguration =
                    end2EndMethodProtectionProps.getE2eProfileConfiguration();
                getAndSetE2EProfileConfigs(e2eProfileConfiguration);
            }
        }
    }

    private void getAndSetE2EProfileConfigs(E2EProfileConfiguration configuration) {
        // A protection prop without a profile yields null here and is skipped.
        if (configuration != null) {
            E2eJson.E2EProfileConfiguration e2eProfileConfig = new E2eJson.E2EProfileConfiguration();
            // Each optional attribute is copied only when the model marks it as set. Unset ones
            // stay null rather than taking a model default.
            e2eProfileConfig.dataIdMode = (configuration.isSetDataIdMode())
                ? configuration.getDataIdMode().getLiteral() : null;
            e2eProfileConfig.isClearFormValidToInvalid = (configuration.isSetClearFromValidToInvalid())
                ? configuration.getClearFromValidToInvalid() : null;
            // The package path is the identity used by equals and the contains check below.
            e2eProfileConfig.e2eProfileConfiguration = EmfUtil.getARPackagePath(configuration);
            e2eProfileConfig.profileName = configuration.getProfileName();
            e2eProfileConfig.maxDeltaCounter = (configuration.isSetMaxDeltaCounter())
                ? configuration.getMaxDeltaCounter() : null;
            e2eProfileConfig.maxErrorStateInit = (configuration.isSetMaxErrorStateInit())
                ? configuration.getMaxErrorStateInit() : null;
            e2eProfileConfig.maxErrorStateInvalid = (configuration.isSetMaxErrorStateInvalid())
                ? configuration.getMaxErrorStateInvalid() : null;
            e2eProfileConfig.maxErrorStateValid = (configuration.isSetMaxErrorStateValid())
                ? configuration.getMaxErrorStateValid() : null;
            e2eProfileConfig.minOkStateInit = (configuration.isSetMinOkStateInit())
                ? configuration.getMinOkStateInit() : null;
            e2eProfileConfig.minOkStateInvalid = (configuration.isSetMinOkStateInvalid())
                ? configuration.getMinOkStateInvalid() : null;
            e2eProfileConfig.minOkStateValid = (configuration.isSetMinOkStateValid())
                ? configuration.getMinOkStateValid() : null;
            e2eProfileConfig.windowSizeInit = (configuration.isSetWindowSizeInit())
                ? configuration.getWindowSizeInit() : null;
            e2eProfileConfig.windowSizeInvalid = (configuration.isSetWindowSizeInvalid())
                ? configuration.getWindowSizeInvalid() : null;
            e2eProfileConfig.windowSizeValid = (configuration.isSetWindowSizeValid())
                ? configuration.getWindowSizeValid() : null;
            e2eProfileConfig.checkInitCounter = getCheckInitCounter(configuration);
            // A later profile with the same path is discarded even if its values differ, because
            // the first one added is kept.
            if (!e2eJson.e2eProfileConfigs.contains(e2eProfileConfig)) {
                e2eJson.e2eProfileConfigs.add(e2eProfileConfig);
            }
        }
    }

    private Long getCheckInitCounter(E2EProfileConfiguration configuration) {
        // Looks for the first Sdg with gid "checkInitCounter", then the first Sd with the same gid
        // inside it. Any missing link (no admin data, no group, no contents, no entry) gives null.
        AdminData adminData = configuration.getAdminData();
        if (adminData == null) {
            return null;
        }
        Optional<Sdg> sdgOptional =
            adminData.getSdgs().stream().filter(s -> CHECK_INIT_COUNTER.equals(s.getGid())).findFirst();
        if (!sdgOptional.isPresent()) {
            return null;
        }
        SdgContents sdgContentsType = sdgOptional.get().getSdgContentsType();
        if (sdgContentsType == null) {
            return null;
        }
        Optional<Sd> sdOp =
            sdgContentsType.getSds().stream().filter(s -> CHECK_INIT_COUNTER.equals(s.getGid())).findFirst();
        if (!sdOp.isPresent()) {
            return null;
        }
        // A value "5" gives 5. A non-numeric or null value makes Long.valueOf throw
        // NumberFormatException, which yields null.
        try {
            return Long.valueOf(sdOp.get().getValue());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
