package com.huawei.mdc.generator.config.scfi;

import java.util.List;

/**
 * Ports of one component that share an interface and a port class. ScfiParser fills every field;
 * namespace is "" when the interface has no namespaces.
 */
public class Port {
    String portType;
    List<String> portNames;
    String interfaceName;
    String interfaceType;
    String namespace;

    /**
     * Package-private, like the fields, so only classes in this package build and fill ports. Port
     * defines no equals, so ports compare by identity.
     */
    Port() {
    }

    public String getPortType() {
        return portType;
    }

    public List<String> getPortNames() {
        return portNames;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public String getNamespace() {
        return namespace;
    }
}
