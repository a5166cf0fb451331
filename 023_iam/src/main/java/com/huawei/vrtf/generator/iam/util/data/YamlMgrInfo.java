/*
 * Holds a resource-manager name and a list of security configuration entries. setSecurityConf
 * accepts a list of any element type and converts each element to YamlSecurityConfInfo. Passing
 * null clears the list, and an empty list yields an empty list, not null.
 */
package com.huawei.vrtf.generator.iam.util.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class YamlMgrInfo {
    protected String resmgr;
    protected List<YamlSecurityConfInfo> securityConf;

    public String getResmgr(){
        return resmgr;
    }

    public void setResmgr(String resmgr){
        this.resmgr = resmgr;
    }

    public List<YamlSecurityConfInfo> getSecurityConf(){
        return securityConf;
    }

    /**
     * Each element, such as a generic map, is turned into JSON and parsed back into
     * YamlSecurityConfInfo. The stored list is new and keeps the input order.
     */
    public void setSecurityConf(List<?> securityConf){
        if (securityConf == null) {
            this.securityConf = null;
            return;
        }
        // Complex map-key serialization lets maps with non-string keys be written out, as arrays
        // of key/value pairs.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        List<YamlSecurityConfInfo> tempList = new ArrayList<>();
        YamlSecurityConfInfo tempSecurityConf;
        String tempJson;

        for (Object object : securityConf) {
            tempJson = gson.toJson(object);
            // An element whose JSON cannot fit YamlSecurityConfInfo makes Gson throw, and the
            // field then keeps its previous value, because it is assigned only after the loop.
            tempSecurityConf = gson.fromJson(tempJson, YamlSecurityConfInfo.class);
            tempList.add(tempSecurityConf);
        }
        this.securityConf = tempList;
    }
}
