package com.huawei.vrtf.generator.iam.util.data;

/**
 * One persistency resource label made from a yaml security entry: label name, class, operations
 * and the resources joined with ",".
 */
public class PerResMgrResourceLabel {
    private String labelName;
    private String classType;
    /**
     * Held as one string, not split.
     */
    private String operations;
    /**
     * Already joined with ",", so two resources give one string such as "a,b", not a list.
     */
    private String resources;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getOperations() {
        return operations;
    }

    public void setOperations(String operations) {
        this.operations = operations;
    }

    public String getResources() {
        return resources;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }
}
