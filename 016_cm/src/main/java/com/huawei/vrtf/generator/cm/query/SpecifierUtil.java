/*
 * Builds, from the parsed manifests, an index of which service interfaces each executable reaches
 * through its port prototypes, and which instance specifier strings belong to each interface and
 * executable pair. It then answers lookups from that index. parse() must run first: it clears the
 * three collections, walks every machine, executable and process, gathers their
 * service-instance-to-port mappings and fills the index. The public getters only read the index,
 * and they return empty results with a log message when nothing was recorded.
 */
package com.huawei.vrtf.generator.cm.query;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.cm.CmInfo;
import com.huawei.vrtf.generator.cm.CmParser;
import com.huawei.vrtf.generator.cm.cfgfile.NetworkBindingParser;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class SpecifierUtil {
    /**
     * Holds every executable seen on any machine, whether or not it reached an interface;
     * insertion order follows the machine and executable iteration.
     */
    private LinkedHashSet<Executable> validExecutables = new LinkedHashSet<>();
    /**
     * Only executables with at least one mapping whose port resolves to a service interface get a
     * key here.
     */
    private LinkedHashMap<Executable, LinkedHashSet<ServiceInterface>> interfaceMap = new LinkedHashMap<>();
    /**
     * Keyed by interface, then by executable; the set drops duplicate specifier strings produced
     * by different mappings.
     */
    private Table<ServiceInterface, Executable, LinkedHashSet<String>> specifierTable = new Table<>();

    /**
     * parse manifests
     */
    public void parse() {
        // Fresh collections make a second parse() rebuild the index instead of adding to the
        // previous run's results.
        validExecutables = new LinkedHashSet<>();
        interfaceMap = new LinkedHashMap<>();
        specifierTable = new Table<>();

        CmInfo appInfo = CmParser.getCmInfo();
        LinkedHashSet<Machine> machines = appInfo.getMachine();
        for (Machine machine : machines) {
            LinkedHashSet<Executable> executables = appInfo.getExecutable(machine);
            for (Executable executable : executables) {
                // Added before any mapping is checked, so executables without mappings are still
                // returned by getExecutable.
                validExecutables.add(executable);
                // Mappings from all processes of this executable on this machine are pooled into
                // one set, so a mapping shared by processes is handled once per machine.
                LinkedHashSet<ServiceInstanceToPortPrototypeMapping> allToPortPrototypeMappings
                        = new LinkedHashSet<>();
                LinkedHashSet<Process> processes = appInfo.getProcess(machine, executable);
                for (Process process : processes) {
                    LinkedHashSet<AdaptivePlatformServiceInstance> instances
                            = appInfo.getInstance(machine, executable, process);
                    allToPortPrototypeMappingsAdd(instances, allToPortPrototypeMappings, machine, process);
                }
                // If the same executable appears on two machines, this runs once per machine, and
                // the second run adds to the sets built by the first rather than replacing them.
                parse(allToPortPrototypeMappings, executable);
            }
        }

        // print reads through the public getters, so it also triggers their empty-result warnings
        // for executables with no interfaces.
        print();
    }

    private void allToPortPrototypeMappingsAdd(LinkedHashSet<AdaptivePlatformServiceInstance> instances,
                                               LinkedHashSet<ServiceInstanceToPortPrototypeMapping>
                                                       allToPortPrototypeMappings,
                                               Machine machine, Process process) {
        for (AdaptivePlatformServiceInstance instance : instances) {
            LinkedHashSet<ServiceInstanceToPortPrototypeMapping> toPortPrototypeMappings =
                    CmParser.getCmInfo().getServiceInstanceToPortPrototypeMapping(machine, instance, process);
            allToPortPrototypeMappings.addAll(toPortPrototypeMappings);
        }
    }

    /**
     * Returns the stored field itself, not a copy; an empty set is only logged at debug level.
     */
    public LinkedHashSet<Executable> getExecutable() {
        if (validExecutables.isEmpty()) {
            LogUtil.getLogger().debug("executables is empty, it won't generate specifier files");
        }
        return validExecutables;
    }

    /**
     * Stops at the first interface with a non-empty specifier list. For example, interface A with
     * no specifiers and interface B with two give true, after one warning for A. An executable
     * with no interfaces gives false after the warning from getServiceInterface.
     */
    public boolean isSetPortPrototype(Executable executable) {
        boolean isRes = false;
        LinkedHashSet<ServiceInterface> serviceInterfaces = getServiceInterface(executable);
        for (ServiceInterface serviceInterface : serviceInterfaces) {
            List<String> specifiers = getSpecifier(serviceInterface, executable);
            if (!specifiers.isEmpty()) {
                isRes = true;
                break;
            }
        }
        if (!isRes) {
            LogUtil.getLogger().debug("network_binding od Executable:" + EmfUtil.getARPackagePath(executable) +
                    " will not be generated");
        }

        return isRes;
    }

    private void parse(LinkedHashSet<ServiceInstanceToPortPrototypeMapping> toPortPrototypeMappings,
                       Executable executable) {
        // Mappings whose port does not resolve to a service interface are skipped entirely, so
        // they add neither an interface nor a specifier.
        for (ServiceInstanceToPortPrototypeMapping toPortPrototypeMapping : toPortPrototypeMappings) {
            PortPrototypeInExecutableInstanceRef portPrototypeInExecutableInstanceRef =
                    toPortPrototypeMapping.getPortPrototype();
            ServiceInterface serviceInterface = getPortInterface(portPrototypeInExecutableInstanceRef);
            if (serviceInterface == null) {
                continue;
            }
            // Creates the set on first use for this executable, then adds to it; the set absorbs
            // the same interface reached through several mappings.
            LinkedHashSet<ServiceInterface> serviceInterfaces = interfaceMap.get(executable);
            if (serviceInterfaces == null) {
                LinkedHashSet<ServiceInterface> serviceInterfaceTmp = new LinkedHashSet<>();
                serviceInterfaceTmp.add(serviceInterface);
                interfaceMap.put(executable, serviceInterfaceTmp);
            } else {
                serviceInterfaces.add(serviceInterface);
            }

            // A new parser is created for each mapping; the specifier string is derived from the
            // executable and the mapping.
            NetworkBindingParser networkBindingParser = new NetworkBindingParser();
            String instanceSpecifier = networkBindingParser.getInstanceSpecifier(executable, toPortPrototypeMapping);
            // Same create-or-add pattern as above, keyed by the interface and executable pair, so
            // specifiers from all machines for that pair end up in one set.
            LinkedHashSet<String> specifiers = specifierTable.get(serviceInterface, executable);
            if (specifiers == null) {
                LinkedHashSet<String> specifierTmp = new LinkedHashSet<>();
                specifierTmp.add(instanceSpecifier);
                specifierTable.put(serviceInterface, executable, specifierTmp);
            } else {
                specifiers.add(instanceSpecifier);
            }
        }
    }

    /**
     * Resolves the instance ref's target port: a provided port yields its provided interface, a
     * required port its required interface. Returns null for a null ref, for any other port kind,
     * or for an interface that is not a ServiceInterface.
     */
    private ServiceInterface getPortInterface(
            PortPrototypeInExecutableInstanceRef portPrototypeInExecutableInstanceRef) {
        PortInterface portInterface = null;
        ServiceInterface serviceInterface = null;
        if (portPrototypeInExecutableInstanceRef != null) {
            PortPrototype portPrototype = portPrototypeInExecutableInstanceRef.getTargetPortPrototype();
            if (portPrototype instanceof PPortPrototype) {
                PPortPrototype pPortPrototype = (PPortPrototype) portPrototype;
                portInterface = pPortPrototype.getProvidedInterface();
            }
            if (portPrototype instanceof RPortPrototype) {
                RPortPrototype rPortPrototype = (RPortPrototype) portPrototype;
                portInterface = rPortPrototype.getRequiredInterface();
            }
            if (portInterface instanceof ServiceInterface) {
                serviceInterface = (ServiceInterface) portInterface;
            }
        }

        return serviceInterface;
    }

    /**
     * A missing entry gives a new empty set and a warning, so callers can loop without a null
     * check; a found set is returned as stored.
     */
    public LinkedHashSet<ServiceInterface> getServiceInterface(Executable executable) {
        LinkedHashSet<ServiceInterface> interfaces = interfaceMap.get(executable);
        if (interfaces == null) {
            LogUtil.getLogger().warn("Executable: " + EmfUtil.getARPackagePath(executable) +
                    " not have ServiceInterface");
            return new LinkedHashSet<>();
        } else {
            return interfaces;
        }
    }

    /**
     * Copies the stored set into a list and sorts it in natural string order, so output does not
     * depend on insertion order; for example {"b", "a"} becomes ["a", "b"]. A missing or empty set
     * gives a new empty list and a warning.
     */
    public List<String> getSpecifier(ServiceInterface serviceInterface,
                                     Executable executable) {
        LinkedHashSet<String> specifies = specifierTable.get(serviceInterface, executable);
        if (specifies == null || specifies.isEmpty()) {
            LogUtil.getLogger().warn("ServiceInterface: " + EmfUtil.getARPackagePath(serviceInterface)
                    + "Executable: " + EmfUtil.getARPackagePath(executable) + " not have specifies");
            return new ArrayList<>();
        }

        List<String> list = new ArrayList<>(specifies);
        Collections.sort(list);
        return list;
    }

    private void print() {
        // Skips the whole dump when debug logging is off, including the getter warnings it would
        // trigger.
        if (!LogUtil.isEnableDebug()) {
            return;
        }
        LogUtil.getLogger().debug("*************************** SPECIFIER TOTAL INFO ****************************");
        LinkedHashSet<Executable> executables = getExecutable();
        for (Executable executable : executables) {
            LogUtil.getLogger().debug("|-Executable:" + EmfUtil.getARPackagePath(executable));
            LinkedHashSet<ServiceInterface> serviceInterfaces = getServiceInterface(executable);
            for (ServiceInterface serviceInterface : serviceInterfaces) {
                LogUtil.getLogger().debug("  |-ServiceInterface:" + EmfUtil.getARPackagePath(serviceInterface));
                List<String> specifiers = getSpecifier(serviceInterface, executable);
                for (String str : specifiers) {
                    LogUtil.getLogger().debug("    |-Specifier:" + str);
                }
            }
        }
        LogUtil.getLogger().debug("*****************************************************************************");
    }
}
