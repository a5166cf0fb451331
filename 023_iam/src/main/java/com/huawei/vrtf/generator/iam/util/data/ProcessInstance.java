package com.huawei.vrtf.generator.iam.util.data;

import com.huawei.vrtf.generator.iam.util.DdsInfoSerializeUtil;

import java.util.Objects;

/**
 * A process taking part in an entry read for the json-to-json strategy files. Equality, hashing
 * and order cover node, identity and SELinux label; the resource belongs to the entry rather than
 * to the process, so one process reached through several entries counts once.
 */
public class ProcessInstance extends ProcessInstanceBase implements Comparable<ProcessInstance> {
    private String selinuxLabel;

    public String getSelinuxLabel() {
        return this.selinuxLabel;
    }

    public void setSelinuxLabel(String selinuxLabel) {
        this.selinuxLabel = selinuxLabel;
    }

    @Override
    public int hashCode() {
        // Same three fields as equals; the resource counts in neither.
        return Objects.hash(this.node, this.identity, this.selinuxLabel);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ProcessInstance)) {
            return false;
        }
        ProcessInstance instance = (ProcessInstance) obj;
        return Objects.equals(this.node, instance.getNode())
            && Objects.equals(this.identity, instance.getIdentity())
            && Objects.equals(this.selinuxLabel, instance.getSelinuxLabel());
    }

    @Override
    public String toString() {
        // Prints the resource even though equality ignores it, so two equal processes can print
        // differently.
        return "node: " + this.node + ", identity: " + this.identity + ", selinuxLabel: " + this.selinuxLabel
            + ", resource: " + this.resource;
    }

    @Override
    public int compareTo(ProcessInstance o) {
        // Compares the same three fields as equals, in the order node, identity, SELinux label.
        int result = DdsInfoSerializeUtil.compareString(this.node, o.getNode());
        if (result != 0) {
            return result;
        }
        result = DdsInfoSerializeUtil.compareString(this.identity, o.getIdentity());
        if (result != 0) {
            return result;
        }
        return DdsInfoSerializeUtil.compareString(this.selinuxLabel, o.getSelinuxLabel());
    }
}
