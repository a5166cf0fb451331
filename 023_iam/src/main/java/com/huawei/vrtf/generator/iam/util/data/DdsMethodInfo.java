package com.huawei.vrtf.generator.iam.util.data;

import java.util.List;

/**
 * A DDS method with one server process, any number of client processes, and a resource name.
 */
public class DdsMethodInfo extends DdsEntryInfoBase {
    /**
     * Any number of clients, possibly none; the list is stored as given and may be null.
     */
    private List<ProcessInstanceForHxml2Json> client;
    private ProcessInstanceForHxml2Json server;
    /**
     * Resource of the method entry itself, apart from the resource each process carries.
     */
    private String resource;

    public List<ProcessInstanceForHxml2Json> getClient() {
        return client;
    }

    public void setClient(List<ProcessInstanceForHxml2Json> client) {
        this.client = client;
    }

    public ProcessInstanceForHxml2Json getServer() {
        return server;
    }

    public void setServer(ProcessInstanceForHxml2Json server) {
        this.server = server;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
