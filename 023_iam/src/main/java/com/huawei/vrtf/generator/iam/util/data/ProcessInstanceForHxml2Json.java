package com.huawei.vrtf.generator.iam.util.data;

import java.util.Objects;

/**
 * A process taking part in an entry read for the json-to-hxml conversion, with its network. The
 * conversion keys its process models by these objects, so equality and hashing cover node and
 * identity only: the same process met as server of one entry and client of another is one model.
 */
public class ProcessInstanceForHxml2Json extends ProcessInstanceBase {
    private Network network;

    public Network getNetwork() {
        return this.network;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    @Override
    public int hashCode() {
        // Network and resource are left out, matching equals.
        return Objects.hash(this.node, this.identity);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ProcessInstanceForHxml2Json)) {
            return false;
        }
        ProcessInstanceForHxml2Json instance = (ProcessInstanceForHxml2Json) obj;
        return Objects.equals(this.node, instance.getNode()) && Objects.equals(this.identity, instance.getIdentity());
    }

    @Override
    public String toString() {
        // Network is not printed; resource is printed even though equality ignores it.
        return "node: " + this.node + ", identity: " + this.identity + ", resource: " + this.resource;
    }
}
