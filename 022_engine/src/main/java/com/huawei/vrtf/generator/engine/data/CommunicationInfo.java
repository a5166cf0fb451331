/*
 * Plain data holder for communication configuration: a list of process names plus two separate
 * lists of ServiceInstance, one for DDS and one for SOME/IP as their names show. Each
 * ServiceInstance carries a numeric service id, a string instance id and TypeInfo lists for
 * events, methods and services. Each TypeInfo holds topic names, a domain id, transport plugin and
 * required lists, and provided and resource strings. Neither the top-level lists nor the
 * ServiceInstance lists have adders or setters, so callers fill them by adding to the lists the
 * getters return.
 */
package com.huawei.vrtf.generator.engine.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 通信统一配置表的配置信息
 *
 */
public class CommunicationInfo {
    /**
     * All three lists are created empty in the constructor, so these getters never return null;
     * they return the live lists, and additions by callers change this object.
     */
    private List<String> processes;
    private List<ServiceInstance> ddsInstances;
    private List<ServiceInstance> someipInstances;

    public List<String> getProcesses() {
        return processes;
    }

    public List<ServiceInstance> getDdsInstances() {
        return ddsInstances;
    }

    public List<ServiceInstance> getSomeipInstances() {
        return someipInstances;
    }

    /**
     * service和instance
     */
    public static class ServiceInstance {
        /**
         * Defaults to 0 until setServiceId is called.
         */
        private int serviceId;
        private String instanceId;
        private List<TypeInfo> events;
        private List<TypeInfo> methods;
        private List<TypeInfo> services;

        /**
         * The lists start empty and have no setters, so they can't be replaced, only filled
         * through the getters.
         */
        public ServiceInstance() {
            this.events = new ArrayList<>();
            this.methods = new ArrayList<>();
            this.services = new ArrayList<>();
        }

        public int getServiceId() {
            return serviceId;
        }

        public String getInstanceId() {
            return instanceId;
        }

        public List<TypeInfo> getEvents() {
            return events;
        }

        public List<TypeInfo> getMethods() {
            return methods;
        }

        public List<TypeInfo> getServices() {
            return services;
        }

        public void setServiceId(int id) {
            this.serviceId = id;
        }

        public void setInstanceId(String id) {
            this.instanceId = id;
        }
    }

    /**
     * TypeInfo
     */
    public static class TypeInfo {
        private String topicName;
        /**
         * Defaults to 0 when never set.
         */
        private int domainId;
        /**
         * Created empty, but the setters below replace the reference with whatever list is passed,
         * including null, so a caller can't rely on these being non-null after a set.
         */
        private List<String> transportPlugin;
        private List<String> required;
        private String provided;
        private String resource;
        private String requestTopicName;
        private String replyTopicName;

        public TypeInfo() {
            this.transportPlugin = new ArrayList<>();
            this.required = new ArrayList<>();
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String name) {
            this.topicName = name;
        }

        public int getDomainId() {
            return domainId;
        }

        public void setDomainId(int id) {
            this.domainId = id;
        }

        public List<String> getTransportPlugin() {
            return transportPlugin;
        }

        public void setTransportPlugin(List<String> plugin) {
            this.transportPlugin = plugin;
        }

        public List<String> getRequired() {
            return required;
        }

        public void setRequired(List<String> trans) {
            this.required = trans;
        }

        public String getProvided() {
            return provided;
        }

        public void setProvided(String trans) {
            this.provided = trans;
        }

        public String getResource() {
            return resource;
        }

        public void setResource(String trans) {
            this.resource = trans;
        }

        public String getRequestTopicName() {
            return requestTopicName;
        }

        public void setRequestTopicName(String name) {
            this.requestTopicName = name;
        }

        public String getReplyTopicName() {
            return replyTopicName;
        }

        public void setReplyTopicName(String name) {
            this.replyTopicName = name;
        }
    }

    public CommunicationInfo() {
        this.processes = new ArrayList<>();
        this.ddsInstances = new ArrayList<>();
        this.someipInstances = new ArrayList<>();
    }
}
