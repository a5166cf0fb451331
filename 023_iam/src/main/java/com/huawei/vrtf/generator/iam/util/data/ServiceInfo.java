/*
 * A DdsEntryInfo that adds a resource name, the process instance offering the service and the list
 * of instances finding it. toString also prints the inherited serviceId, instanceId,
 * networkBinding and dds fields. equals and hashCode build on the parent's versions.
 */
package com.huawei.vrtf.generator.iam.util.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ServiceInfo extends DdsEntryInfo {
    private ProcessInstance offer;
    private List<ProcessInstance> find;
    protected String resource;

    public ProcessInstance getOffer() {
        return offer;
    }

    public void setOffer(ProcessInstance offer) {
        this.offer = offer;
    }

    public List<ProcessInstance> getFind() {
        return find;
    }

    public void setFind(List<ProcessInstance> find) {
        this.find = find;
    }

    public String getResource(){
        return resource;
    }

    public void setResource(String resource){
        this.resource = resource;
    }

    @Override
    public String toString() {
        // A null find list prints as "[]", the same as an empty list.
        List<ProcessInstance> printfind = find;
        if(find == null){
            printfind = new ArrayList<ProcessInstance>();
        }
        return "serviceId: " + this.serviceId + ", instanceId: " + this.instanceId + ", networkBinding: " + this.networkBinding
                    + ", resource: " + this.resource
                    + ", offer: " + this.offer
                    + ", find: [" + printfind.stream().map(ele -> ele.toString()).collect(Collectors.joining("; ")) + "]"
                    + ", dds: " + this.dds;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeds the hash with the parent's hashCode so inherited fields count, then folds in find,
        // offer and resource with multiplier 31; each null field adds 0.
        int result = super.hashCode();
        result = prime * result + ((find == null) ? 0 : find.hashCode());
        result = prime * result + ((offer == null) ? 0 : offer.hashCode());
        result = prime * result + ((resource == null) ? 0 : resource.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object info) {
        // The parent comparison runs first, and any mismatch there ends the check.
        if (!super.equals(info)) {
            return false;
        }

        // Guards the cast below against objects that passed the parent check but are not
        // ServiceInfo.
        if (!(info instanceof ServiceInfo)) {
            return false;
        }

        ServiceInfo serviceInfo = (ServiceInfo)info;
        // Null-safe resource comparison: both null match, but only one null does not.
        if (this.resource == null) {
            if (serviceInfo.getResource() != null) {
                return false;
            }
        } else {
            if (!this.resource.equals(serviceInfo.getResource())) {
                return false;
            } 
        }

        // find is compared with List.equals through Objects.equals, so element order matters and a
        // null list differs from an empty one.
        if (!Objects.equals(this.offer, serviceInfo.getOffer()) || !Objects.equals(this.find, serviceInfo.getFind())) {
            return false;
        }

        return true;
    }
}
