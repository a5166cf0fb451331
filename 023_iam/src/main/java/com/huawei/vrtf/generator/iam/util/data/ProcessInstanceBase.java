/*
 * Mutable base holder for a process instance's node, identity, resource and a DFX-tool flag.
 * Setters store values as given, with no checks, and the protected fields can be read directly by
 * subclasses.
 */
package com.huawei.vrtf.generator.iam.util.data;

public class ProcessInstanceBase {
    protected String node;
    protected String identity;
    /**
     * A primitive field, so it is false until setDFXTool is called.
     */
    protected boolean isDFXTool;
    protected String resource;

    public boolean isDFXTool() {
        return isDFXTool;
    }

    public void setDFXTool(boolean isDFXTool) {
        this.isDFXTool = isDFXTool;
    }

    public String getNode() {
        return this.node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getIdentity() {
        return this.identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getResource(){
        return resource;
    }

    public void setResource(String resource){
        this.resource = resource;
    }
}
