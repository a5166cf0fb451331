// Stand-in for the licence server: it always refuses.
package com.huawei.mdc.devstudio.license.core;

/**
 * The licence service that 008 GeneratorActivator looks up under this class name and calls by
 * reflection: isLicenseValid() and activateLicense(String), whose answer is read as the JSON of a
 * LicenseResultData. It holds no licence, so every check and every activation is refused.
 */
public class MdsServiceImpl {
    private static final String REFUSAL = "{\"notifyInfo\":\"The license is refused: this build has only a stand-in "
        + "license server, which accepts no license.\",\"isSuccess\":false}";

    /**
     * @return always false
     */
    public boolean isLicenseValid() {
        return false;
    }

    /**
     * @param licenseFilePath the license file, not read
     * @return the refusal, as JSON with notifyInfo and isSuccess false
     */
    public String activateLicense(String licenseFilePath) {
        return REFUSAL;
    }
}
