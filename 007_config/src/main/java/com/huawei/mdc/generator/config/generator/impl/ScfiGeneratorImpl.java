/*
 * Builds one ScfiInfo per selected executable that has a short name, pairing it with the port
 * prototypes whose mapped service interface is the same object as the port's own interface.
 * generate first fills executableToPortMap through filterUsedServiceInterface, then keeps
 * executables accepted by isNeedComponent, turns each into an ScfiInfo through ScfiParser, and
 * hands the collected list to a JSON file processor for the "SCFI" folder and
 * scfi_arxml_config.json. Both scfiGenerate and executableToPortMap are instance fields that are
 * only added to and never cleared, so a second call to generate builds on the first call's
 * results.
 */
package com.huawei.mdc.generator.config.generator.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.mdc.generator.config.persistency.parser.PersistencyParserUtil;
import com.huawei.mdc.generator.config.scfi.ScfiInfo;
import com.huawei.mdc.generator.config.scfi.ScfiParser;
import com.huawei.mdc.generator.config.scfi.util.ScfiHelper;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.JsonConfigFileProcessor;
import com.huawei.mdc.generator.util.generator.Generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * SCFI Generator
 *
 */
public class ScfiGeneratorImpl implements Generator<List<ScfiInfo>> {
    private static final String OUTPUT_FILE_NAME = "scfi_arxml_config.json";

    private ConfigurationCollector collector;

    /**
     * Holds results across calls; generate appends to it and returns this same list.
     */
    private List<ScfiInfo> scfiGenerate = new ArrayList<>();

    /**
     * Groups the ports of each executable whose service-instance mapping names the same interface
     * as the port, keyed by the executable from the instance ref's base.
     */
    private HashMap<Executable, Set<PortPrototype>> executableToPortMap = new HashMap<>();

    /**
     * An empty list turns off filtering, and every executable is accepted.
     */
    private List<String> componentNames = new ArrayList<>();

    private final String outputPath;

    public ScfiGeneratorImpl(ConfigurationCollector collector, String outputPath, List<String> componentNames) {
        this.collector = collector;
        this.outputPath = outputPath;
        this.componentNames = componentNames;
    }

    @Override
    public List<ScfiInfo> generate() {
        // Must run before the loop below, because the loop reads executableToPortMap.
        filterUsedServiceInterface();
        List<Executable> executables = ConfigGeneratorHelper
                .getEobjectsFromMap(
                        collector, ApplicationstructurePackage.Literals.EXECUTABLE, Executable.class)
                .stream()
                .filter(this::isNeedComponent).collect(Collectors.toList());
        for (Executable executable : executables) {
            // Executables without a short name produce no ScfiInfo.
            if (executable.isSetShortName()) {
                // An executable with no matching mapping gets an empty set, which is not stored
                // back in the map.
                Set<PortPrototype> cmPorts = executableToPortMap.getOrDefault(executable, new HashSet<>());
                scfiGenerate.add(new ScfiParser(executable, cmPorts).createScfiInfo());
            }
        }
        JsonConfigFileProcessor processor =
                new JsonConfigFileProcessor(outputPath, "SCFI", OUTPUT_FILE_NAME);
        processor.apply(scfiGenerate);
        return scfiGenerate;
    }

    private boolean isNeedComponent(Executable executable) {
        // Takes an executable by its own short name, or else by the library component name of its
        // root prototype's application type. For example, with componentNames ["A"], short name
        // "A" passes at once, and short name "B" passes only if the lib name is "A". An empty lib
        // name fails.
        if (!componentNames.isEmpty()
                && !componentNames.contains(executable.getShortName())) {
            RootSwComponentPrototype prototype = executable.getRootSwComponentPrototype();
            if (prototype != null && prototype.getApplicationType() != null) {
                SwComponentType swComponentType = prototype.getApplicationType();
                String libName = ScfiHelper.getLibComponentName(swComponentType);
                if (!libName.isEmpty()
                        && componentNames.contains(libName)) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return true;
        }
        // Reached when the root prototype or its application type is null, so such executables are
        // rejected.
        return false;
    }

    private void filterUsedServiceInterface() {
        List<ServiceInstanceToPortPrototypeMapping> toPortPrototypeMappings =
                ConfigGeneratorHelper.getEobjectsFromMap(collector,
                        ServiceinstancemappingPackage.Literals.SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING,
                        ServiceInstanceToPortPrototypeMapping.class);
        for (ServiceInstanceToPortPrototypeMapping mapping : toPortPrototypeMappings) {
            // Mappings lacking a port instance ref or a target port are skipped.
            if (mapping.getPortPrototype() != null && mapping.getPortPrototype().getTargetPortPrototype() != null) {
                PortPrototypeInExecutableInstanceRef instanceRef = mapping.getPortPrototype();
                PortPrototype portPrototype = instanceRef.getTargetPortPrototype();
                Optional<PortInterface> portInterfaceOptional =
                        PersistencyParserUtil.getInterfaceFromPortPrototype(portPrototype);
                // Walks service instance, then deployment, then interface; a null at any step
                // gives an empty Optional, and that mapping is ignored.
                Optional<ServiceInterface> interfaceOptional = Optional.ofNullable(mapping.getServiceInstance())
                        .map(AdaptivePlatformServiceInstance::getServiceInterfaceDeployment)
                        .map(ServiceInterfaceDeployment::getServiceInterface);
                if (interfaceOptional.isPresent() && portInterfaceOptional.isPresent()) {
                    ServiceInterface serviceInterface = interfaceOptional.get();
                    PortInterface portInterface = portInterfaceOptional.get();
                    Executable executable = instanceRef.getBase();
                    // Records the port only when the deployed service interface equals the
                    // interface on the port itself.
                    if (serviceInterface.equals(portInterface)) {
                        // The set is created on the first port of an executable, and a port mapped
                        // more than once is kept only once.
                        executableToPortMap.computeIfAbsent(executable, port -> new HashSet<>()).add(portPrototype);
                    }
                }
            }
        }
    }
}
