/*
 * Gson model of the health management client configuration. It holds the local instance id and,
 * for each remote instance, lists of se and hc id strings, serialized under snake_case names.
 */
package com.huawei.vrtf.generator.phm.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * PhmClientJson
 *
 */
public class PhmClientJson {
    /**
     * instance id currently being processed, not serialized.
     */
    protected transient Long nowInstanceId;
    @SerializedName("local_instance_id")
    Long localInstanceId;
    @SerializedName("instance_id_to_specifier_mapping")
    List<InstanceIdToSpecifierMapping> idToSpecifierMapping = new ArrayList<InstanceIdToSpecifierMapping>();

    public Long getNowInstanceId() {
        return nowInstanceId;
    }

    public void setNowInstanceId(Long nowInstanceId) {
        this.nowInstanceId = nowInstanceId;
    }

    @Override
    public String toString() {
        return "PhmClientJson [localInstanceId=" + localInstanceId + ", idToSpecifierMapping=" + idToSpecifierMapping
                + "]";
    }

    /**
     * One entry per remote instance in the serialized mapping list; both id lists start empty.
     */
    static class InstanceIdToSpecifierMapping {
        @SerializedName("remote_instance_id")
        Long instanceId;
        @SerializedName("se_id")
        List<String> seIds = new ArrayList<String>();
        @SerializedName("hc_id")
        List<String> hcIds = new ArrayList<String>();
    }
}
