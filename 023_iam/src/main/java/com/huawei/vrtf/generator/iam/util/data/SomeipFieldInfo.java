/*
 * Describes a field entry with a client side and a server side, read from the JSON keys "client"
 * and "server". Both nested classes expose getters only, so their values can only be set by
 * reflective population, such as Gson's, or by code in the enclosing class. Each side names
 * separate notify, getter and setter resources.
 */
package com.huawei.vrtf.generator.iam.util.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SomeipFieldInfo extends SomeipEntryInfoBase {
    /**
     * The client side: the three resource names plus the process instances that use the field.
     */
    public static class FieldClient {
        private String notifyResource;
        private String getterResource;
        private String setterResource;
        private List<ProcessInstanceForHxml2Json> nodeInfo;

        public List<ProcessInstanceForHxml2Json> getNodeInfo() {
            return nodeInfo;
        }

        public String getNotifyResource(){
            return notifyResource;
        }

        public String getGetterResource(){
            return getterResource;
        }

        public String getSetterResource(){
            return setterResource;
        }
    }

    /**
     * The server side: one serving node and identity, its network settings and the three resource
     * names.
     */
    public static class FieldServer {
        private Network network;
        private String notifyResource;
        private String getterResource;
        private String setterResource;
        private String node;
        private String identity;
        private String selinuxLabel;

        public Network getNetwork() {
            return network;
        }

        public String getNotifyResource(){
            return notifyResource;
        }

        public String getGetterResource(){
            return getterResource;
        }

        public String getSetterResource(){
            return setterResource;
        }

        public String getNode(){
            return node;
        }

        public String getIdentity(){
            return identity;
        }
    }

    /**
     * Gson reads this from the JSON key "client" instead of the field name.
     */
    @SerializedName(value = "client")
    private FieldClient fieldClient;

    /**
     * Gson reads this from the JSON key "server".
     */
    @SerializedName(value = "server")
    private FieldServer fieldServer;

    public FieldClient getFieldClient() {
        return fieldClient;
    }

    public FieldServer getFieldServer() {
        return fieldServer;
    }
}
