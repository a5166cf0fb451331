package com.huawei.vrtf.generator.iam.util.data;

import java.util.List;

/**
 * A DDS service with one offering process, a list of finding processes and a resource name.
 */
public class DdsServiceInfo extends DdsEntryInfoBase {
    /**
     * Exactly one offering process; the finders are a list that may be null or empty.
     */
    private ProcessInstanceForHxml2Json offer;
    private List<ProcessInstanceForHxml2Json> find;
    /**
     * Resource of the service entry itself, apart from the resource each process carries.
     */
    private String resource;

    public ProcessInstanceForHxml2Json getOffer() {
        return offer;
    }

    public void setOffer(ProcessInstanceForHxml2Json offer) {
        this.offer = offer;
    }

    public List<ProcessInstanceForHxml2Json> getFind() {
        return find;
    }

    public void setFind(List<ProcessInstanceForHxml2Json> find) {
        this.find = find;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
