package com.huawei.vrtf.generator.iam.util.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of the yaml "security_conf" list: the security type, under the yaml key
 * "security_type" in the style of "security_conf", and the files it covers.
 */
public class YamlSecurityConfInfo {
    /**
     * Gson reads the yaml key "security_type" into this field; without the annotation it would
     * look for "securityType".
     */
    @SerializedName(value = "security_type")
    private String securityType;

    private List<String> files;

    public String getSecurityType() {
        return securityType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }
}
