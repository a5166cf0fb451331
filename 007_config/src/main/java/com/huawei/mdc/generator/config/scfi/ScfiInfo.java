package com.huawei.mdc.generator.config.scfi;

import java.util.Set;

/**
 * The SCFI information of one executable, written with Gson to scfi_arxml_config.json. type is
 * "executable" or "shared_library" and stays null when the executable has no root component type.
 */
public class ScfiInfo {
    /**
     * Gson uses the field names as JSON keys, so renaming a field changes the written file.
     */
    String executable;
    String type;
    /**
     * Because this is a set, components equal by name, type and libName appear once; Gson writes
     * it as a JSON array.
     */
    Set<Component> componentList;
    Behavior behavior;
    Properties properties;

    public String getExecutable() {
        return executable;
    }

    public String getType() {
        return type;
    }

    public Set<Component> getComponentList() {
        return componentList;
    }

    public Behavior getBehavior() {
        return behavior;
    }

    public Properties getProperties() {
        return properties;
    }
}
