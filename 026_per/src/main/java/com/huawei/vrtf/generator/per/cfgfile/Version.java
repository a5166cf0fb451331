/*
 * Holds the executable and software-cluster version strings, which Gson keys as executable and
 * software_cluster.
 */
package com.huawei.vrtf.generator.per.cfgfile;

import com.google.gson.annotations.SerializedName;

public class Version {

    String executable;

    @SerializedName("software_cluster")
    String softwareCluster;

    @Override
    public String toString() {
        return "Version [executable=" + executable + ", software_cluster=" + softwareCluster + "]";
    }
}
