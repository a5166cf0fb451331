package com.huawei.mdc.generator.config.scfi;

import java.util.List;
import java.util.Objects;

/**
 * A software component type of an executable. libName stays null unless the type has a "libName"
 * extension. Two components are equal when name, type and libName are equal, so ScfiParser lists
 * each component type once.
 */
public class Component {
    String component;
    String type;
    String libName;
    boolean isRoot;
    List<Port> ports;

    Component() {
    }

    public String getComponent() {
        return component;
    }

    public String getType() {
        return type;
    }

    public String getLibName() {
        return libName;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public List<Port> getPorts() {
        return ports;
    }

    /**
     * Equality ignores isRoot and ports, so two components that differ only there are equal, and a
     * set keeps whichever was added first.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Component)) {
            return false;
        }
        Component other = (Component) obj;
        return Objects.equals(component, other.component) && Objects.equals(type, other.type)
                && Objects.equals(libName, other.libName);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals; the two must change together, or hash-based sets
        // break.
        return Objects.hash(component, type, libName);
    }
}
