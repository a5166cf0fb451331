/*
 * Models one process's relation to a data entry: the process instance, the entry it is based on,
 * whether it provides that entry, its access type, the other instances linked to it, and a list of
 * ReferencedNodes groups. ReferencedNodes has the same shape without the process instance and adds
 * a natural ordering. equals, hashCode and compareTo each walk the fields in the same fixed order.
 * List equality and comparison go through DdsInfoSerializeUtil helpers. The list getters hand out
 * the live lists, so callers fill them in place; there are no list setters.
 */
package com.huawei.vrtf.generator.iam.util.data;

import com.huawei.vrtf.generator.iam.util.DdsInfoSerializeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ProcessGroup {
    /**
     * One entry-based group of related process instances; comparable so that collections of groups
     * have a defined order.
     */
    public static class ReferencedNodes implements Comparable<ReferencedNodes> {
        private DdsEntryInfo baseDdsEntryInfo;
        /**
         * Defaults to false until setProvided is called.
         */
        private boolean isProvided = false;
        private DdsAccessInstanceTypeEnum type;
        /**
         * Created empty and never replaced, so hashCode and toString can use it without a null
         * check.
         */
        private List<ProcessInstance> relatedNodes = new ArrayList<>();

        public DdsEntryInfo getBaseDdsEntryInfo() {
            return this.baseDdsEntryInfo;
        }

        public void setBaseDdsEntryInfo(DdsEntryInfo baseDdsEntryInfo) {
            this.baseDdsEntryInfo = baseDdsEntryInfo;
        }

        public boolean isProvided() {
            return this.isProvided;
        }

        public void setProvided(boolean isProvided) {
            this.isProvided = isProvided;
        }

        public DdsAccessInstanceTypeEnum getType() {
            return this.type;
        }

        public void setType(DdsAccessInstanceTypeEnum type) {
            this.type = type;
        }

        /**
         * Returns the live list; adding to it changes equals, hashCode and compareTo results.
         */
        public List<ProcessInstance> getRelatedNodes() {
            return this.relatedNodes;
        }

        @Override
        public int hashCode() {
            // Starts at 17 and folds in each field times 31. A null entry adds 0 and a null type
            // adds 1; provided adds 0 and not provided adds 1. Example: null entry, provided, null
            // type and empty list give 17*31=527, 527*31=16337, 16337*31+1=506448,
            // 506448*31+1=15699889.
            int result = 17;

            if (this.baseDdsEntryInfo == null) {
                result = result * 31 + 0;
            } else {
                result = result * 31 + this.baseDdsEntryInfo.hashCode();
            }
            result = result * 31 + (this.isProvided ? 0 : 1);
            if (this.type == null) {
                result = result * 31 + 1;
            } else {
                // Hashes the type's name string, which gives the same value on every run, unlike
                // an identity-based hash.
                result = result * 31 + this.type.getName().hashCode();
            }
            result = result * 31 + this.relatedNodes.hashCode();
            
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            // instanceof also accepts subclasses of ReferencedNodes.
            if (obj == null || !(obj instanceof ReferencedNodes)) {
                return false;
            }

            ReferencedNodes referencedNodes = (ReferencedNodes)obj;
            // Null-safe: two null entries match, but one null and one set do not.
            if (this.baseDdsEntryInfo == null && referencedNodes.getBaseDdsEntryInfo() != null) {
                return false;
            } else if (this.baseDdsEntryInfo != null && !this.baseDdsEntryInfo.equals(referencedNodes.getBaseDdsEntryInfo())) {
                return false;
            }

            if (this.isProvided != referencedNodes.isProvided()) {
                return false;
            }

            // The type is compared by reference with !=, not with equals().
            if (this.type != referencedNodes.getType()) {
                return false;
            }

            // Related nodes are compared with the utility's list check, not with List.equals.
            return DdsInfoSerializeUtil.judgeInstanceListEquals(this.relatedNodes, referencedNodes.getRelatedNodes());
        }

        @Override
        public String toString() {
            // Related nodes are printed inside brackets and joined with "; ".
            return "baseDdsEntryInfo: " + this.baseDdsEntryInfo + ", isProvided: " + this.isProvided + ", type: " + this.type + ", " +
                   "relatedNodes: [" + this.relatedNodes.stream().map(ele -> ele.toString()).collect(Collectors.joining("; ")) + "]";
        }

        @Override
        public int compareTo(ReferencedNodes o) {
            // Orders by entry, then provided flag, then type, then related-node list, and returns
            // the first non-zero result.
            int result = DdsInfoSerializeUtil.compareBean(this.baseDdsEntryInfo, o.getBaseDdsEntryInfo());
            if (result != 0) {
                return result;
            }

            result = DdsInfoSerializeUtil.compareBoolean(this.isProvided, o.isProvided());
            if (result != 0) {
                return result;
            }

            result = DdsInfoSerializeUtil.compareType(this.type, o.getType());
            if (result != 0) {
                return result;
            }

            result = DdsInfoSerializeUtil.compareList(this.relatedNodes, o.getRelatedNodes());
            if (result != 0) {
                return result;
            }

            // Reached only when all four comparisons return 0.
            return 0;
        }
    }

    private ProcessInstance processInstance;
    private DdsEntryInfo baseDdsEntryInfo;
    private boolean isProvided = false;
    private DdsAccessInstanceTypeEnum type;
    /**
     * Not used by equals, hashCode or toString, so two groups that differ only in this flag count
     * as equal.
     */
    private boolean isDFXTool;

    public boolean isDFXTool() {
        return isDFXTool;
    }

    public void setDFXTool(boolean isDFXTool) {
        this.isDFXTool = isDFXTool;
    }

    /**
     * Both lists start empty and are only exposed through their getters.
     */
    private List<ProcessInstance> relatedNodes = new ArrayList<>();
    private List<ReferencedNodes> referencedNodes = new ArrayList<>();

    public ProcessInstance getProcessInstance() {
        return this.processInstance;
    }

    public void setProcessInstance(ProcessInstance processInstance) {
        this.processInstance = processInstance;
    }

    public DdsEntryInfo getBaseDdsEntryInfo() {
        return this.baseDdsEntryInfo;
    }

    public void setBaseDdsEntryInfo(DdsEntryInfo baseDdsEntryInfo) {
        this.baseDdsEntryInfo = baseDdsEntryInfo;
    }

    public boolean isProvided() {
        return this.isProvided;
    }

    public void setProvided(boolean isProvided) {
        this.isProvided = isProvided;
    }

    public DdsAccessInstanceTypeEnum getType() {
        return this.type;
    }

    public void setType(DdsAccessInstanceTypeEnum type) {
        this.type = type;
    }

    public List<ProcessInstance> getRelatedNodes() {
        return this.relatedNodes;
    }

    public List<ReferencedNodes> getReferencedNodes() {
        return this.referencedNodes;
    }

    @Override
    public int hashCode() {
        // Uses the same 17/31 scheme as ReferencedNodes, with different null markers: 0 for a null
        // process instance, 1 for a null entry and 2 for a null type.
        int result = 17;

        if (this.processInstance == null) {
            result = result * 31 + 0;
        } else {
            result = result * 31 + this.processInstance.hashCode();
        }

        if (this.baseDdsEntryInfo == null) {
            result = result * 31 + 1;
        } else {
            result = result * 31 + this.baseDdsEntryInfo.hashCode();
        }

        // A provided group contributes 0 and a non-provided group contributes 1.
        result = result * 31 + (this.isProvided ? 0 : 1);

        if (this.type == null) {
            result = result * 31 + 2;
        } else {
            result = result * 31 + this.type.getName().hashCode();
        }
        
        // Folds in the lists' own hashCode values, which depend on element order.
        result = result * 31 + this.relatedNodes.hashCode();
        result = result * 31 + this.referencedNodes.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Any non-ProcessGroup object, including null, is unequal.
        if (obj == null || !(obj instanceof ProcessGroup)) {
            return false;
        }

        ProcessGroup processGroup = (ProcessGroup)obj;
        // Null-safe process-instance check: both null match, but only one null does not.
        if (this.processInstance == null && processGroup.getProcessInstance() != null) {
            return false;
        } else if (this.processInstance != null && !this.processInstance.equals(processGroup.getProcessInstance())) {
            return false;
        }

        if (this.baseDdsEntryInfo == null && processGroup.getBaseDdsEntryInfo() != null) {
            return false;
        } else if (this.baseDdsEntryInfo != null && !this.baseDdsEntryInfo.equals(processGroup.getBaseDdsEntryInfo())) {
            return false;
        }

        if (this.isProvided != processGroup.isProvided()) {
            return false;
        }

        // Types must be the same reference.
        if (this.type != processGroup.getType()) {
            return false;
        }

        // Both lists must pass the utility's equality check; otherwise the groups are unequal.
        if (DdsInfoSerializeUtil.judgeInstanceListEquals(this.relatedNodes, processGroup.getRelatedNodes())
            && DdsInfoSerializeUtil.judgeInstanceListEquals(this.referencedNodes, processGroup.getReferencedNodes())) {
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        // The referenced groups print through ReferencedNodes.toString, joined with "; ".
        return "processInstance: " + this.processInstance + ", baseDdsEntryInfo: " + this.baseDdsEntryInfo + ", isProvided: " + this.isProvided + ", type: " + this.type
                     + ", relatedNodes: [" + this.relatedNodes.stream().map(ele -> ele.toString()).collect(Collectors.joining("; ")) + "]"
                     + ", referencedNodes: [" + this.referencedNodes.stream().map(ele -> ele.toString()).collect(Collectors.joining("; ")) + "]";
    }
}
