package com.huawei.vrtf.generator.iam.util.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * A method read for the json-to-json strategy files: one server process, any number of client
 * processes and a resource name.
 */
public class MethodInfo extends DdsEntryInfo {
    private ProcessInstance server;
    private List<ProcessInstance> client;
    private String resource;

    public ProcessInstance getServer() {
        return server;
    }

    public void setServer(ProcessInstance server) {
        this.server = server;
    }

    public List<ProcessInstance> getClient() {
        return client;
    }

    public void setClient(List<ProcessInstance> client) {
        this.client = client;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    @Override
    public int hashCode() {
        // Hashes the same extra fields that equals compares.
        return Objects.hash(super.hashCode(), server, client, resource);
    }

    @Override
    public boolean equals(Object info) {
        if (!super.equals(info) || !(info instanceof MethodInfo)) {
            return false;
        }
        MethodInfo methodInfo = (MethodInfo) info;
        // client compares as a list, so order counts; each process compares without its resource.
        return Objects.equals(server, methodInfo.getServer()) && Objects.equals(client, methodInfo.getClient())
            && Objects.equals(resource, methodInfo.getResource());
    }

    @Override
    public String toString() {
        // A null client list prints as "[]" rather than throwing.
        List<ProcessInstance> printClient = client == null ? new ArrayList<>() : client;
        // Clients are joined with "; ", for example "client: [node: a, ...; node: b, ...]".
        return super.toString() + ", resource: " + this.resource + ", server: " + this.server + ", client: ["
            + printClient.stream().map(ele -> String.valueOf(ele)).collect(Collectors.joining("; ")) + "]";
    }
}
