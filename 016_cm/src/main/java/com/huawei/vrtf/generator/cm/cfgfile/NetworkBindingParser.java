/*
 * Builds the network binding file for one process: every service instance mapped to a port of that
 * process becomes an instance specifier entry that carries protocol identifiers, a slash-separated
 * port path and the package path of the port interface. parse resets the model and stores the
 * machine, the process and the PROLOC instance set that Adapter picks. parseNetwork then walks the
 * mappings, and generateJsonAndCrc writes the result. For PROLOC instances a second identifier is
 * added; on provided ports its short name is found by searching every mapping in the model for an
 * instance on the same Ethernet channel with equal instance and service ids. The helpers read
 * aMachine, aProcess and prolocInstances, which only parse sets, so parse must run first.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsServiceInstanceProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.common.IdentifierUtil;
import com.huawei.vrtf.generator.cm.CmParser;
import com.huawei.vrtf.generator.cm.util.Adapter;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.common.util.EList;

public class NetworkBindingParser extends DataParser {
    private static final String FILE_NAME = "network_binding.json";
    /**
     * Output model built up during one parse; init replaces it, so nothing from an earlier parse
     * carries over.
     */
    protected NetworkBindingJson networkBindingJson;
    /**
     * Insertion-ordered, so entries are produced in the order the caller supplied the instances.
     */
    private LinkedHashSet<AdaptivePlatformServiceInstance> instances;
    /**
     * Not reset by init; parse overwrites it each time, and parseNetwork tolerates null here.
     */
    private LinkedHashSet<AdaptivePlatformServiceInstance> prolocInstances;
    private Machine aMachine;
    private Process aProcess;

    public NetworkBindingParser() {
        // Lets getnetworkBindingJson return an empty model even before any parse.
        init();
    }

    private void init() {
        networkBindingJson = new NetworkBindingJson();
        instances = new LinkedHashSet<>();
    }

    /**
     * Returns the live model object, holding whatever the last parse produced.
     */
    public NetworkBindingJson getnetworkBindingJson() {
        return networkBindingJson;
    }

    public void parse(LinkedHashSet<AdaptivePlatformServiceInstance> instances0, Machine aMachine0, Process aProcess0,
                      String basePath) {
        LogUtil.getLogger().debug("====================== In NetworkBindingParser:" + basePath + " ======================");
        init();
        aMachine = aMachine0;
        aProcess = aProcess0;
        // Copied into a new set, so the caller's set is not iterated directly while entries are
        // built.
        this.instances = new LinkedHashSet<>(instances0);
        // Must be set before parseNetwork, because parseNetwork and parseProlocIdentify read it
        // along with aMachine and aProcess.
        prolocInstances = Adapter.pickProlocInstance(aMachine, aProcess);
        parseNetwork(instances, aProcess);
        // Written only after every instance is processed; the target is basePath plus
        // "/network_binding.json".
        generateJsonAndCrc(networkBindingJson, basePath + "/" + FILE_NAME);
    }

    private void parseNetwork(LinkedHashSet<AdaptivePlatformServiceInstance> instances, Process aProcess) {
        Executable executable = aProcess.getExecutable();
        for (AdaptivePlatformServiceInstance instance : instances) {
            // One instance may map to several ports of this process; each mapping yields its own
            // specifier.
            LinkedHashSet<ServiceInstanceToPortPrototypeMapping> toPortPrototypeMappings =
                    CmParser.getCmInfo().getServiceInstanceToPortPrototypeMapping(aMachine,
                            instance, aProcess);
            for (ServiceInstanceToPortPrototypeMapping toPortPrototypeMapping : toPortPrototypeMappings) {
                PortPrototypeInExecutableInstanceRef portPrototypeInExecutableInstanceRef
                        = toPortPrototypeMapping.getPortPrototype();
                // Mappings without a port reference or a target port are skipped, because
                // getInstanceSpecifier and getPortInterface dereference both without checks.
                if (portPrototypeInExecutableInstanceRef == null) {
                    continue;
                }
                if (portPrototypeInExecutableInstanceRef.getTargetPortPrototype() == null) {
                    continue;
                }
                PortPrototype portPrototype = portPrototypeInExecutableInstanceRef.getTargetPortPrototype();
                NetworkBindingJson.InstanceSpecifier instanceSpecifier = new NetworkBindingJson.InstanceSpecifier();
                // The protocol identifier is always first in the list; a PROLOC identifier follows
                // only for instances Adapter picked.
                NetworkBindingJson.InstanceSpecifier.InstanceIdentifier instanceIdentifier = parseIdentify(instance);
                instanceSpecifier.instanceIdentifiers.add(instanceIdentifier);
                NetworkBindingJson.InstanceSpecifier.InstanceIdentifier prolocIdentifier = null;
                if (prolocInstances != null && prolocInstances.contains(instance)) {
                    prolocIdentifier = parseProlocIdentify(instance, portPrototype);
                    instanceSpecifier.instanceIdentifiers.add(prolocIdentifier);
                }
                instanceSpecifier.instanceSpecifier = getInstanceSpecifier(executable, toPortPrototypeMapping);
                instanceSpecifier.service = getPortInterface(portPrototypeInExecutableInstanceRef);

                // Either stores this specifier as new or merges its identifiers into an equal one
                // already stored.
                addInstanceSpecifier(instanceSpecifier, instanceIdentifier, prolocIdentifier);
            }
        }
    }

    /**
     * Builds "executable/rootPrototype/" and then appends the port path. Example: executable "E",
     * root "R", adaptive application type owning port "P" gives "E/R/P". With no root prototype
     * the result is "". If the port is not among the type's ports, or the type is neither adaptive
     * nor composition, the result stays "E/R/".
     */
    public String getInstanceSpecifier(Executable executable,
                                       ServiceInstanceToPortPrototypeMapping toPortPrototypeMapping) {
        RootSwComponentPrototype rootSwComponentPrototype = executable.getRootSwComponentPrototype();
        if (rootSwComponentPrototype == null) {
            return "";
        }
        SwComponentType swComponentType = rootSwComponentPrototype.getApplicationType();
        String instanceSpecifier = null;
        // The null assignment above is overwritten immediately; the string always starts with the
        // executable name.
        instanceSpecifier = executable.getShortName() + "/";
        instanceSpecifier += rootSwComponentPrototype.getShortName() + "/";
        PortPrototypeInExecutableInstanceRef portPrototypeInExecutableInstanceRef
                = toPortPrototypeMapping.getPortPrototype();
        // Assumes the mapping has a port reference; parseNetwork filters out mappings without one
        // before calling this.
        PortPrototype portPrototype = portPrototypeInExecutableInstanceRef.getTargetPortPrototype();
        if (swComponentType instanceof AdaptiveApplicationSwComponentType) {
            AdaptiveApplicationSwComponentType type = (AdaptiveApplicationSwComponentType) swComponentType;
            EList<PortPrototype> portPrototypes = type.getPorts();
            if (portPrototypes.contains(portPrototype)) {
                instanceSpecifier += portPrototype.getShortName();
            } else {
                LogUtil.getLogger().error("PortPrototypeInExecutableInstanceRef of: "
                        + toPortPrototypeMapping.getShortName() + " donot refer to same PortPrototype:"
                        + portPrototype.getShortName() + " with AdaptiveApplicationSwComponentType:"
                        + type.getShortName());
            }
        }

        EList<SwComponentPrototype> portSwComponentPrototypes =
                portPrototypeInExecutableInstanceRef.getContextComponentPrototypes();
        // For a composition root, IdentifierUtil resolves the context prototypes down to an
        // adaptive application type. Whatever it places in swComPath is joined with "/" after the
        // port name is appended; for example, ["C","A"] plus "P" gives "E/R/C/A/P".
        if (swComponentType instanceof CompositionSwComponentType) {
            CompositionSwComponentType compositionSwComponentType = (CompositionSwComponentType) swComponentType;
            List<String> comSwcPath = new ArrayList<>();
            List<String> swComPath = new ArrayList<>();
            AdaptiveApplicationSwComponentType type = IdentifierUtil.parseCompositionSwc(comSwcPath,
                    swComPath, portSwComponentPrototypes, compositionSwComponentType);
            swComPath.add(portPrototype.getShortName());
            // A null type from the resolver leaves the path at "E/R/" and logs nothing.
            if (type != null) {
                if (type.getPorts().contains(portPrototype)) {
                    instanceSpecifier += String.join("/", swComPath);
                } else {
                    LogUtil.getLogger().error("PortPrototypeInExecutableInstanceRef of: "
                            + toPortPrototypeMapping.getShortName() + " donot refer to same PortPrototype:"
                            + portPrototype.getShortName() + " with AdaptiveApplicationSwComponentType:"
                            + type.getShortName());
                }
            }
        }
        return instanceSpecifier;
    }

    /**
     * Gives the package path of the provided interface for a P-port or the required interface for
     * an R-port; any other port kind yields null.
     */
    private String getPortInterface(PortPrototypeInExecutableInstanceRef portPrototypeInExecutableInstanceRef) {
        PortPrototype portPrototype = portPrototypeInExecutableInstanceRef.getTargetPortPrototype();
        String service = null;
        if (portPrototype instanceof PPortPrototype) {
            PPortPrototype pPortPrototype = (PPortPrototype) portPrototype;
            PortInterface portInterface = pPortPrototype.getProvidedInterface();
            service = EmfUtil.getARPackagePath(portInterface);
        }
        if (portPrototype instanceof RPortPrototype) {
            RPortPrototype rPortPrototype = (RPortPrototype) portPrototype;
            PortInterface portInterface = rPortPrototype.getRequiredInterface();
            service = EmfUtil.getARPackagePath(portInterface);
        }
        return service;
    }


    /**
     * Chooses the protocol from the instance's class, so the protocol stays null for a class that
     * is neither SOME/IP nor DDS. It also fills the instance id string and the instance's own
     * package path.
     */
    private NetworkBindingJson.InstanceSpecifier.InstanceIdentifier parseIdentify(
            AdaptivePlatformServiceInstance instance) {
        NetworkBindingJson.InstanceSpecifier.InstanceIdentifier instanceIdentifier =
                new NetworkBindingJson.InstanceSpecifier.InstanceIdentifier();
        if (instance instanceof RequiredSomeipServiceInstance || instance instanceof ProvidedSomeipServiceInstance) {
            instanceIdentifier.protocol = "SOMEIP";
        }
        if (instance instanceof DdsRequiredServiceInstance || instance instanceof DdsProvidedServiceInstance) {
            instanceIdentifier.protocol = "DDS";
        }
        // A null instance yields an identifier with every field left null.
        if (instance != null) {
            instanceIdentifier.instanceIdentifier = ObjectUtil.getInstanceIdStr(instance);
            instanceIdentifier.shortName = EmfUtil.getARPackagePath(instance);
        }
        return instanceIdentifier;
    }

    /**
     * Builds the PROLOC twin of an identifier, using the same instance id string. An R-port uses
     * the instance's own path as its short name. A P-port gets the path of a matching provided
     * instance, or keeps a null short name when none matches.
     */
    private NetworkBindingJson.InstanceSpecifier.InstanceIdentifier parseProlocIdentify(
            AdaptivePlatformServiceInstance instance, PortPrototype portPrototype) {
        NetworkBindingJson.InstanceSpecifier.InstanceIdentifier instanceIdentifier =
                new NetworkBindingJson.InstanceSpecifier.InstanceIdentifier();
        if (instance != null) {
            instanceIdentifier.protocol = "PROLOC";
            instanceIdentifier.instanceIdentifier = ObjectUtil.getInstanceIdStr(instance);
            if (portPrototype instanceof RPortPrototype) {
                instanceIdentifier.shortName = EmfUtil.getARPackagePath(instance);
            }
            if (portPrototype instanceof PPortPrototype) {
                // Passed as the fallback into findSameVlanInstance; if nothing matches it stays
                // null, isDds is then false, and only SOME/IP provided instances are searched.
                AdaptivePlatformServiceInstance serviceInstance = null;
                CommunicationConnector connector = CmParser.getCmInfo()
                        .getConnector(aMachine, instance, aProcess);
                // Channel of this instance's own connector, the reference every candidate's
                // channel is compared against.
                Optional<EthernetPhysicalChannel> ethernetPhysicalChannel = getEthernetPhysicalChannel(connector);
                // Searches every mapping in the model, not just this process's, so matches may
                // come from other executables.
                LinkedHashSet<ServiceInstanceToPortPrototypeMapping> serviceInstanceToPortPrototypeMappings =
                        AllElementMap.getInstance().getAllElementOf(ServiceInstanceToPortPrototypeMapping.class);

                serviceInstance = findSameVlanInstance(instanceIdentifier, serviceInstance, ethernetPhysicalChannel,
                        serviceInstanceToPortPrototypeMappings, instance);

                // the protocol of the matching required instance decides which provided instance to look for
                boolean isDds = serviceInstance instanceof DdsServiceInstanceProps;
                generatePorlocShortName(portPrototype, instanceIdentifier, serviceInstanceToPortPrototypeMappings,
                        isDds, ethernetPhysicalChannel, instance);
            }
        }
        return instanceIdentifier;
    }

    /**
     * Scans mappings that target this exact P-port object (identity check) and whose instance is a
     * provided instance of the chosen protocol. It takes the first one, in set order, that shares
     * the channel, the instance id string and the service id with the PROLOC instance, and uses
     * its package path as the short name.
     */
    private void generatePorlocShortName(PortPrototype portPrototype,
                                         NetworkBindingJson.InstanceSpecifier.InstanceIdentifier instanceIdentifier,
                                         LinkedHashSet<ServiceInstanceToPortPrototypeMapping>
                                                 serviceInstanceToPortPrototypeMappings,
                                         boolean isDds,
                                         Optional<EthernetPhysicalChannel> ethernetPhysicalChannel,
                                         AdaptivePlatformServiceInstance instance) {
        for (ServiceInstanceToPortPrototypeMapping mapping : serviceInstanceToPortPrototypeMappings) {
            PortPrototypeInExecutableInstanceRef prototype = mapping.getPortPrototype();
            if (prototype == null) {
                continue;
            }
            PortPrototype targetPortPrototype = prototype.getTargetPortPrototype();
            if (targetPortPrototype instanceof PPortPrototype && targetPortPrototype == portPrototype) {
                AdaptivePlatformServiceInstance serviceInstance = mapping.getServiceInstance();
                // With isDds true only DDS provided instances pass; with isDds false only SOME/IP
                // provided instances pass.
                if ((isDds && !(serviceInstance instanceof DdsProvidedServiceInstance))
                        || (!isDds && !(serviceInstance instanceof ProvidedSomeipServiceInstance))) {
                    continue;
                }
                CommunicationConnector connector =
                        CmParser.getCmInfo().getConnector(aMachine, serviceInstance, aProcess);
                Optional<EthernetPhysicalChannel> physicalChannel =
                        getEthernetPhysicalChannel(connector);
                // Both channels must be present, because isSameVlanInstance calls get() on each.
                if (isHasNull(ethernetPhysicalChannel, physicalChannel)) {
                    continue;
                }
                if (isSameVlanInstance(instanceIdentifier, ethernetPhysicalChannel,
                        serviceInstance, physicalChannel)) {
                    long serviceId = getServiceId(serviceInstance);
                    long prolocServiceId = getServiceId(instance);
                    // Example: both deployments carrying service interface id 4660 match; 4660
                    // against 4661 moves on to the next mapping.
                    if (serviceId == prolocServiceId) {
                        instanceIdentifier.shortName = EmfUtil.getARPackagePath(serviceInstance);
                        break;
                    }
                }
            }
        }
    }

    // Looks for a required-port instance on the same channel with the same instance and service id.
    private AdaptivePlatformServiceInstance findSameVlanInstance(
            NetworkBindingJson.InstanceSpecifier.InstanceIdentifier instanceIdentifier,
            AdaptivePlatformServiceInstance serviceInstance,
            Optional<EthernetPhysicalChannel> ethernetPhysicalChannel,
            LinkedHashSet<ServiceInstanceToPortPrototypeMapping> serviceInstanceToPortPrototypeMappings,
            AdaptivePlatformServiceInstance instance) {
        // Returns the first R-port instance, in set order, that passes the channel, instance id
        // and service id tests, or the passed-in fallback if none does.
        for (ServiceInstanceToPortPrototypeMapping mapping : serviceInstanceToPortPrototypeMappings) {
            PortPrototypeInExecutableInstanceRef prototype = mapping.getPortPrototype();
            if (prototype == null) {
                continue;
            }
            PortPrototype targetPortPrototype = prototype.getTargetPortPrototype();
            if (!(targetPortPrototype instanceof RPortPrototype)) {
                continue;
            }
            AdaptivePlatformServiceInstance rPortInstance = mapping.getServiceInstance();
            CommunicationConnector connector =
                    CmParser.getCmInfo().getConnector(aMachine, rPortInstance, aProcess);
            Optional<EthernetPhysicalChannel> rPortEthernetPhysicalChannel =
                    getEthernetPhysicalChannel(connector);
            // Candidates whose connector gives no Ethernet channel are skipped, as is every
            // candidate when the PROLOC instance's own channel is absent.
            if (isHasNull(ethernetPhysicalChannel, rPortEthernetPhysicalChannel)) {
                continue;
            }
            if (isSameVlanInstance(instanceIdentifier, ethernetPhysicalChannel,
                    rPortInstance, rPortEthernetPhysicalChannel)) {
                // Service ids come from the interface deployments, so SOME/IP and DDS candidates
                // compare by the numeric id alone.
                long providedServiceId = getServiceId(instance);
                long requiredServiceId = getServiceId(rPortInstance);
                if (providedServiceId == requiredServiceId) {
                    serviceInstance = rPortInstance;
                    break;
                }
            }
        }
        return serviceInstance;
    }

    /**
     * Returns 0 when the instance has no interface deployment. A SOME/IP id is unboxed directly.
     * Any other deployment is cast to the DDS type, and its string id is parsed as decimal, so
     * "4660" gives 4660 and non-numeric text throws NumberFormatException.
     */
    private long getServiceId(AdaptivePlatformServiceInstance instance) {
        long id = 0;
        ServiceInterfaceDeployment serviceInterfaceDeployment = instance.getServiceInterfaceDeployment();
        if (serviceInterfaceDeployment != null) {
            if (serviceInterfaceDeployment instanceof SomeipServiceInterfaceDeployment) {
                SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment =
                        (SomeipServiceInterfaceDeployment) serviceInterfaceDeployment;
                Long serviceInterfaceId = someipServiceInterfaceDeployment.getServiceInterfaceId();
                id = serviceInterfaceId;
            } else {
                DdsServiceInterfaceDeployment ddsServiceInterfaceDeployment =
                        (DdsServiceInterfaceDeployment) serviceInterfaceDeployment;
                String serviceInterfaceId = ddsServiceInterfaceDeployment.getServiceInterfaceId();
                id = Long.valueOf(serviceInterfaceId);
            }
        }
        return id;
    }

    /**
     * Channels are compared by object identity and instance ids by string equality; callers must
     * check that both Optionals are present, and the identifier's instance id must be non-null.
     */
    private boolean isSameVlanInstance(NetworkBindingJson.InstanceSpecifier.InstanceIdentifier instanceIdentifier,
                                       Optional<EthernetPhysicalChannel> ethernetPhysicalChannel,
                                       AdaptivePlatformServiceInstance rPortInstance,
                                       Optional<EthernetPhysicalChannel> rPortEthernetPhysicalChannel) {
        if (ethernetPhysicalChannel.get() == rPortEthernetPhysicalChannel.get()
                && instanceIdentifier.instanceIdentifier.equals(ObjectUtil.getInstanceIdStr(rPortInstance))) {
            return true;
        }
        return false;
    }

    /**
     * True when either channel is absent, which tells callers to skip the candidate.
     */
    private boolean isHasNull(Optional<EthernetPhysicalChannel> ethernetPhysicalChannel,
                              Optional<EthernetPhysicalChannel> rPortEthernetPhysicalChannel) {
        if (!rPortEthernetPhysicalChannel.isPresent() || !ethernetPhysicalChannel.isPresent()) {
            return true;
        }
        return false;
    }

    /**
     * Empty for a null or non-Ethernet connector, a connector without a unicast endpoint, or an
     * endpoint with no channel.
     */
    private Optional<EthernetPhysicalChannel> getEthernetPhysicalChannel(CommunicationConnector connector) {
        if (connector instanceof EthernetCommunicationConnector) {
            EthernetCommunicationConnector ethernetCommunicationConnector = (EthernetCommunicationConnector) connector;
            if (ethernetCommunicationConnector.getUnicastNetworkEndpoint() != null) {
                NetworkEndpoint networkEndpoint = ethernetCommunicationConnector.getUnicastNetworkEndpoint();
                EthernetPhysicalChannel ethernetPhysicalChannel = networkEndpoint.getEthernetPhysicalChannel();
                return Optional.ofNullable(ethernetPhysicalChannel);
            }
        }
        return Optional.empty();
    }

    private void addInstanceSpecifier(NetworkBindingJson.InstanceSpecifier instanceSpecifier,
                                      NetworkBindingJson.InstanceSpecifier.InstanceIdentifier instanceIdentifier,
                                      NetworkBindingJson.InstanceSpecifier.InstanceIdentifier prolocIdentifier) {
        // Duplicate detection relies on InstanceSpecifier.equals; an equal specifier is not
        // stored, and only its identifiers are kept.
        if (!networkBindingJson.instanceSpecifiers.contains(instanceSpecifier)) {
            networkBindingJson.instanceSpecifiers.add(instanceSpecifier);
        } else {
            universalInstanceSpecifier(instanceSpecifier, instanceIdentifier, prolocIdentifier);
        }
    }

    private void universalInstanceSpecifier(NetworkBindingJson.InstanceSpecifier instanceSpecifier,
                                            NetworkBindingJson.InstanceSpecifier.InstanceIdentifier
                                                    instanceIdentifier, NetworkBindingJson.
                                                    InstanceSpecifier.InstanceIdentifier prolocIdentifier) {
        // Appends to the first stored specifier equal to the new one, main identifier before
        // PROLOC, so each merge grows a single entry.
        for (NetworkBindingJson.InstanceSpecifier is : networkBindingJson.instanceSpecifiers) {
            if (!is.equals(instanceSpecifier)) {
                continue;
            }
            is.instanceIdentifiers.add(instanceIdentifier);
            if (prolocIdentifier != null) {
                is.instanceIdentifiers.add(prolocIdentifier);
            }
            break;
        }
    }
}
