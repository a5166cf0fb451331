/*
 * Gson model of e2e.json: a list of E2E profile configurations, each keyed by its AUTOSAR package
 * path and holding the optional state-machine counters and window sizes copied from the model.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class E2eJson {
    List<E2EProfileConfiguration> e2eProfileConfigs = new ArrayList<>();

    @Override
    public String toString() {
        return "E2eJson [e2eProfileConfigs=" + e2eProfileConfigs + "]";
    }

    static class E2EProfileConfiguration {
        String e2eProfileConfiguration;
        String profileName;
        /**
         * Serialized under "clearFormValidToInvalid", the spelling kept in the JSON key.
         */
        @SerializedName("clearFormValidToInvalid")
        Boolean isClearFormValidToInvalid;
        Long maxDeltaCounter;
        Long maxErrorStateInit;
        Long maxErrorStateInvalid;
        Long maxErrorStateValid;
        Long minOkStateInit;
        Long minOkStateInvalid;
        Long minOkStateValid;
        Long windowSizeInit;
        Long windowSizeInvalid;
        Long windowSizeValid;

        String dataIdMode;

        /**
         * Taken from admin data rather than from a model attribute; see the parser's
         * getCheckInitCounter.
         */
        Long checkInitCounter;

        @Override
        public String toString() {
            return "E2EProfileConfiguration [e2eProfileConfiguration=" + e2eProfileConfiguration + ", profileName="
                + profileName + ", isClearFormValidToInvalid=" + isClearFormValidToInvalid + ", maxDeltaCounter="
                + maxDeltaCounter + ", maxErrorStateInit=" + maxErrorStateInit + ", maxErrorStateInvalid="
                + maxErrorStateInvalid + ", maxErrorStateValid=" + maxErrorStateValid + ", minOkStateInit="
                + minOkStateInit + ", minOkStateInvalid=" + minOkStateInvalid + ", minOkStateValid=" + minOkStateValid
                + ", windowSizeInit=" + windowSizeInit + ", windowSizeInvalid=" + windowSizeInvalid
                + ", windowSizeValid=" + windowSizeValid + ", dataIdMode=" + dataIdMode + "]";
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof E2EProfileConfiguration) {
                E2EProfileConfiguration e2EProfileConfiguration = (E2EProfileConfiguration) obj;
                return e2EProfileConfiguration.e2eProfileConfiguration
                    .equals(e2eProfileConfiguration);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }
}
