/*
 * Collects the Executable elements from AllElementMap, gathers their ports through the cm info
 * from CmParser, and derives the service interfaces behind those ports: provided ones from P ports
 * and required ones from R ports. Every result is a LinkedHashSet, so duplicates collapse and
 * first-seen order is kept. Each call recomputes everything from that shared model state and
 * caches nothing.
 */
package com.huawei.vrtf.generator.cm.query;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.vrtf.generator.cm.CmParser;
import com.huawei.vrtf.generator.engine.AllElementMap;

import java.util.LinkedHashSet;
import java.util.Set;

public class GeneUtil {
    public static LinkedHashSet<Executable> getExecutables() {
        return AllElementMap.getInstance().getAllElementOf(Executable.class);
    }

    /**
     * Union of the provided and required service interfaces, in port order; ports whose interface
     * is not a ServiceInterface are skipped.
     */
    public static Set<ServiceInterface> getServiceInterfaces() {
        Set<ServiceInterface> serviceInterfaces = new LinkedHashSet<>();
        for (PortPrototype port : getPortPrototypes()) {
            if (port instanceof PPortPrototype) {
                PPortPrototype pPortPrototype = (PPortPrototype) port;
                PortInterface portInterface = pPortPrototype.getProvidedInterface();
                if (portInterface instanceof ServiceInterface) {
                    ServiceInterface serviceInterface = (ServiceInterface) portInterface;
                    serviceInterfaces.add(serviceInterface);
                }
            }
            if (port instanceof RPortPrototype) {
                RPortPrototype rPortPrototype = (RPortPrototype) port;
                PortInterface portInterface = rPortPrototype.getRequiredInterface();
                if (portInterface instanceof ServiceInterface) {
                    ServiceInterface serviceInterface = (ServiceInterface) portInterface;
                    serviceInterfaces.add(serviceInterface);
                }
            }
        }
        return serviceInterfaces;
    }

    /**
     * A port reached from several executables appears once, at the position where it was first
     * seen.
     */
    public static Set<PortPrototype> getPortPrototypes() {
        Set<PortPrototype> portPrototypes = new LinkedHashSet<>();
        for (Executable executable : getExecutables()) {
            LinkedHashSet<PortPrototype> ports = CmParser.getCmInfo().getPortPrototypesOfExecutable(executable);
            for (PortPrototype port : ports) {
                portPrototypes.add(port);
            }
        }
        return portPrototypes;
    }


    /**
     * Only provided interfaces of P ports, the side that offers the service.
     */
    public static Set<ServiceInterface> getServiceInterfaceSkeleton() {
        Set<ServiceInterface> serviceInterfaces = new LinkedHashSet<>();
        Set<PortPrototype> portPrototypes = getPortPrototypes();
        for (PortPrototype portPrototype : portPrototypes) {
            if (portPrototype instanceof PPortPrototype) {
                PortInterface portInterface = ((PPortPrototype) portPrototype).getProvidedInterface();
                if (portInterface instanceof ServiceInterface) {
                    serviceInterfaces.add((ServiceInterface) portInterface);
                }
            }
        }
        return serviceInterfaces;
    }

    /**
     * Only required interfaces of R ports, the side that uses the service.
     */
    public static Set<ServiceInterface> getServiceInterfaceProxy() {
        Set<ServiceInterface> serviceInterfaces = new LinkedHashSet<>();
        Set<PortPrototype> portPrototypes = getPortPrototypes();
        for (PortPrototype portPrototype : portPrototypes) {
            if (portPrototype instanceof RPortPrototype) {
                PortInterface portInterface = ((RPortPrototype) portPrototype).getRequiredInterface();
                if (portInterface instanceof ServiceInterface) {
                    serviceInterfaces.add((ServiceInterface) portInterface);
                }
            }
        }
        return serviceInterfaces;
    }
}
