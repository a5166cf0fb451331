package com.huawei.vrtf.generator.iam.util.data;

import java.util.Objects;

/**
 * One channel entry of xpcsec.conf: the SELinux user context of a process and the channel names
 * it may use, joined with ", ". Written by toString as one line under "sec-chl=".
 */
public class DdsXCAccessStrategyConfig {
    private String userContext;
    /**
     * Already joined with ", ", so equality compares the joined text and the same names in another
     * order differ.
     */
    private String chlName;

    public String getUserContext() {
        return userContext;
    }

    public void setUserContext(String userContext) {
        this.userContext = userContext;
    }

    public String getChlName() {
        return chlName;
    }

    public void setChlName(String chlName) {
        this.chlName = chlName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userContext, chlName);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof DdsXCAccessStrategyConfig)) {
            return false;
        }
        DdsXCAccessStrategyConfig config = (DdsXCAccessStrategyConfig) obj;
        return Objects.equals(userContext, config.getUserContext()) && Objects.equals(chlName, config.getChlName());
    }

    @Override
    public String toString() {
        // Example: context "u:r:a:s0" with names "x, y" gives "u:r:a:s0: x, y"; a null part prints
        // as "null".
        return userContext + ": " + chlName;
    }
}
