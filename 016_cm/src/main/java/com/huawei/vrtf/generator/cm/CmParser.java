/*
 * Gathers communication-management data from the model elements registered in AllElementMap into
 * one static CmInfo that other code reads through getCmInfo. parseAllEObject runs two phases in a
 * fixed order. The first fills the instance sets: port and machine mappings kept only when valid,
 * signal mappings, PDU triggerings and SoAd configs taken from Ethernet clusters, and a map from
 * each service instance to its signal mappings. The second passes those sets, together with
 * further packageable element kinds, into CmInfo. Because every constructor replaces the static
 * CmInfo, getCmInfo returns what the most recently built parser filled.
 */
package com.huawei.vrtf.generator.cm;

import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SomeipDataPrototypeTransformationProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComPropsSet;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMappingSet;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCluster;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SoAdConfig;
import autosar40.system.fibex.fibexcore.corecommunication.ISignal;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalIPdu;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.SecuredIPdu;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar40.system.fibex.fibexcore.coretopology.PhysicalChannel;
import autosar40.system.transformer.TransformationPropsSet;

import com.huawei.vrtf.generator.engine.AllElementMap;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;

/**
 * Collects communication management information from the model.
 */
public class CmParser {
    /**
     * Shared by all instances and reassigned by the constructor, so building a new CmParser
     * discards whatever an earlier one collected and changes what getCmInfo returns.
     */
    private static CmInfo cmInfo = new CmInfo();
    private LinkedHashSet<ServiceInstanceToPortPrototypeMapping> toPortMappings = new LinkedHashSet<>();
    private LinkedHashSet<ServiceInstanceToMachineMapping> toMachineMappings = new LinkedHashSet<>();
    /**
     * Holds every mapping from every ServiceInstanceToSignalMappingSet, with insertion order kept
     * and a mapping seen twice stored once.
     */
    private LinkedHashSet<ServiceInstanceToSignalMapping> someipInstanceToiSignalMappings = new LinkedHashSet<>();
    private LinkedHashSet<PduTriggering> pduTriggerings = new LinkedHashSet<>();
    private LinkedHashSet<SoAdConfig> soAdConfigs = new LinkedHashSet<>();
    /**
     * Groups the same signal mappings by their service instance; mappings whose instance is null
     * are left out.
     */
    private LinkedHashMap<AdaptivePlatformServiceInstance, LinkedHashSet<ServiceInstanceToSignalMapping>>
            serviceInstanceToSignalMappings = new LinkedHashMap<>();

    CmParser() {
        cmInfo = new CmInfo();
    }

    public static CmInfo getCmInfo() {
        return cmInfo;
    }

    /**
     * Parses all model elements into the CM info.
     */
    public void parseAllEObject() {
        // The collection steps must run first because parseCmInfo only forwards the sets they
        // fill.
        initCmInfo();
        parseCmInfo();
    }

    private void initCmInfo() {
        // Besides filling toPortMappings, this step already calls cmInfo.setExecutable, before
        // cmInfo.parse runs below.
        parseToPortMapping();
        parseToMachineMapping();
        someipInstanceToiSignalMapping();
        getEthernetClusterInfo();
        getServiceInstanceToSignalMappings();
    }

    private void parseCmInfo() {
        cmInfo.parse(toMachineMappings, toPortMappings);
        cmInfo.parseInstanceToISignalMapping(someipInstanceToiSignalMappings);
        // Runs before setAllIPduMappings on the next statement, whose argument is built by looking
        // up cmInfo.getISignalIPdu for each mapped signal.
        cmInfo.parseISignalToIPduMap(AllElementMap
                .getInstance().getPackageableElements(ISignalIPdu.class));
        // Only PDUs reached from a signal mapping's event, field or method signal are stored, not
        // every ISignalIPdu in the model.
        cmInfo.setAllIPduMappings(getValidIsignalIPdu(AllElementMap
                .getInstance().getPackageableElements(ISignalIPdu.class)));
        cmInfo.setAllPduTriggerings(pduTriggerings);
        cmInfo.setAllSoAdConfigs(soAdConfigs);
        cmInfo.setAllServiceInstanceToSignalMappings(serviceInstanceToSignalMappings);
        cmInfo.parseSecureComPropsSet(AllElementMap
                .getInstance().getPackageableElements(SecureComPropsSet.class));
        cmInfo.parseSecuredIPdus(AllElementMap
                .getInstance().getPackageableElements(SecuredIPdu.class));
        cmInfo.parseTransformationPropsSet(AllElementMap
                .getInstance().getPackageableElements(TransformationPropsSet.class));
        cmInfo.parseSomeipDataPrototypeTransformationProps(AllElementMap
                .getInstance().getPackageableElements(SomeipDataPrototypeTransformationProps.class));
    }

    /**
     * Gathers the ISignals that the signal mappings reference through event triggerings, the five
     * field triggerings and the method call and return triggerings, dropping nulls at each hop. It
     * then maps each signal to its PDU through cmInfo. For example, event signal S1 and field
     * notifier signal S2 both carried by PDU P, plus method signal S3 with no PDU, give {P}. The
     * PDU set removes the duplicate and S3 is dropped.
     */
    private LinkedHashSet<ISignalIPdu> getValidIsignalIPdu(LinkedHashSet<ISignalIPdu> allSignalIPdus) {
        LinkedHashSet<ISignalIPdu> validISignalIPdus = new LinkedHashSet<>();
        // This is a HashSet, so the result's insertion order follows hash iteration rather than
        // model order.
        Set<ISignal> allMappingSignals = new HashSet<>();

        // signals of event mappings
        Set<ISignal> allEventMappingSignals = someipInstanceToiSignalMappings.stream()
                .flatMap(instanceToSignalMapping -> instanceToSignalMapping.getEventElementMappings().stream())
                .filter(Objects::nonNull)
                .map(eventMapping -> eventMapping.getISignalTriggering())
                .filter(Objects::nonNull)
                .map(iSignalTriggering -> iSignalTriggering.getISignal())
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
        allMappingSignals.addAll(allEventMappingSignals);

        // signals of field mappings
        Set<ISignal> allFieldMappingSignals = someipInstanceToiSignalMappings.stream()
                .flatMap(instanceToSignalMapping -> instanceToSignalMapping.getFieldMappings().stream())
                .filter(Objects::nonNull)
                .flatMap(fieldMapping -> {
                    // A set is used so that one triggering shared by several field roles is
                    // counted once; the null roles are filtered out on return.
                    Set<ISignalTriggering> signalTriggerings = new HashSet<>();
                    signalTriggerings.add(fieldMapping.getGetterCallSignal());
                    signalTriggerings.add(fieldMapping.getGetterReturnSignal());
                    signalTriggerings.add(fieldMapping.getNotifierSignalTriggering());
                    signalTriggerings.add(fieldMapping.getSetterCallSignal());
                    signalTriggerings.add(fieldMapping.getSetterReturnSignal());
                    return signalTriggerings.stream().filter(Objects::nonNull);
                })
                .map(iSignalTriggering -> iSignalTriggering.getISignal())
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
        allMappingSignals.addAll(allFieldMappingSignals);

        // signals of method mappings
        Set<ISignal> allMethodMappingSignals = someipInstanceToiSignalMappings.stream()
                .map(instanceToSignalMapping -> instanceToSignalMapping.getMethodMapping())
                .filter(Objects::nonNull)
                .flatMap(methodMapping -> {
                    Set<ISignalTriggering> signalTriggerings = new HashSet<>();
                    signalTriggerings.add(methodMapping.getCallSignalTriggering());
                    signalTriggerings.add(methodMapping.getReturnSignalTriggering());
                    return signalTriggerings.stream().filter(Objects::nonNull);
                })
                .map(iSignalTriggering -> iSignalTriggering.getISignal())
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
        allMappingSignals.addAll(allMethodMappingSignals);
        allMappingSignals.forEach(isignal -> {
            ISignalIPdu iSignalIPdu = cmInfo.getISignalIPdu(isignal);
            // Signals that are not carried by any ISignalIPdu are skipped silently.
            if (iSignalIPdu != null) {
                validISignalIPdus.add(iSignalIPdu);
            }
        });
        return validISignalIPdus;
    }

    /**
     * A port mapping is kept if its process reference expands, through getProcessesSet, to at
     * least one process that passes the check. setExecutable is called once for each passing
     * process, and a mapping that passes for several processes is still stored once.
     */
    private void parseToPortMapping() {
        LinkedHashSet<ServiceInstanceToPortPrototypeMapping> validToPortMappings = AllElementMap.getInstance()
                .getPackageableElements(ServiceInstanceToPortPrototypeMapping.class);
        for (ServiceInstanceToPortPrototypeMapping toPortMapping : validToPortMappings) {
            LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> processesSet =
                    AllElementMap.getInstance().getProcessesSet(toPortMapping.getProcess());
            for (autosar40.adaptiveplatform.executionmanifest.Process process : processesSet) {
                // The checks are ordered so that each getter is called only after the object it is
                // called on has been found to be non-null.
                boolean isValid = process.getExecutable() != null
                        && toPortMapping.getServiceInstance() != null
                        && process.getExecutable().getRootSwComponentPrototype() != null
                        && process.getExecutable().getRootSwComponentPrototype().getApplicationType() != null;
                if (!isValid) {
                    continue;
                }
                cmInfo.setExecutable(process.getExecutable());
                toPortMappings.add(toPortMapping);
            }
        }
    }

    /**
     * Keeps only the machine mappings that have a communication connector.
     */
    private void parseToMachineMapping() {
        toMachineMappings = AllElementMap.getInstance()
                .getPackageableElements(ServiceInstanceToMachineMapping.class);
        // The kept mappings go into a separate set, because removing from toMachineMappings while
        // looping over it would throw ConcurrentModificationException.
        LinkedHashSet<ServiceInstanceToMachineMapping> validToMachineMappings = new LinkedHashSet<>();
        for (ServiceInstanceToMachineMapping toMachineMapping : toMachineMappings) {
            CommunicationConnector communicationConnector = toMachineMapping.getCommunicationConnector();
            if (communicationConnector == null) {
                continue;
            }
            validToMachineMappings.add(toMachineMapping);
        }
        // The set object is emptied and refilled, so it keeps its identity rather than being
        // replaced.
        toMachineMappings.clear();
        toMachineMappings.addAll(validToMachineMappings);
    }

    private void someipInstanceToiSignalMapping() {
        LinkedHashSet<ServiceInstanceToSignalMappingSet> signalMappingSet =
                AllElementMap.getInstance().getPackageableElements(ServiceInstanceToSignalMappingSet.class);
        signalMappingSet.forEach(mapping -> {
            EList<ServiceInstanceToSignalMapping> signalMappings = mapping.getServiceInstanceToSignalMappings();
            // An empty list adds nothing, so mapping sets without entries contribute no mappings.
            if (signalMappings.size() > 0) {
                someipInstanceToiSignalMappings.addAll(signalMappings);
            }
        });
    }

    /**
     * Walks every cluster, then every cluster variant, then every physical channel in that
     * variant.
     */
    private void getEthernetClusterInfo() {
        LinkedHashSet<EthernetCluster> ethCluster = AllElementMap.getInstance()
                .getPackageableElements(EthernetCluster.class);
        ethCluster.forEach(eth -> eth.getEthernetClusterVariants().forEach(variant ->
                variant.getPhysicalChannels().forEach(physicalChannel -> initPhysicalChannelInfo(physicalChannel))));
    }

    /**
     * Reads the same mapping sets as someipInstanceToiSignalMapping but keys them by service
     * instance.
     */
    private void getServiceInstanceToSignalMappings() {
        LinkedHashSet<ServiceInstanceToSignalMappingSet> signalMappingSet = AllElementMap.getInstance()
                .getPackageableElements(ServiceInstanceToSignalMappingSet.class);
        signalMappingSet.forEach(mappingSet -> {
            mappingSet.getServiceInstanceToSignalMappings().forEach(mapping -> {
                insertToServiceInstanceToSignalMappings(mapping.getServiceInstance(), mapping);
            });
        });
    }

    private void initPhysicalChannelInfo(PhysicalChannel physicalChannel) {
        // PDU triggerings are collected from every channel type, while SoAd configs are collected
        // only from Ethernet channels that have one.
        pduTriggerings.addAll(physicalChannel.getPduTriggerings());
        if (physicalChannel instanceof EthernetPhysicalChannel) {
            SoAdConfig soAdConfig = ((EthernetPhysicalChannel) physicalChannel).getSoAdConfig();
            if (soAdConfig != null) {
                soAdConfigs.add(soAdConfig);
            }
        }
    }

    /**
     * Creates the per-instance set the first time an instance is seen; the LinkedHashMap keeps
     * instances in first-seen order.
     */
    private void insertToServiceInstanceToSignalMappings(AdaptivePlatformServiceInstance instance,
                                                         ServiceInstanceToSignalMapping mapping) {
        if (instance == null) {
            return;
        }
        LinkedHashSet<ServiceInstanceToSignalMapping> mappings = serviceInstanceToSignalMappings.get(instance);
        if (mappings == null) {
            mappings = new LinkedHashSet<>();
            serviceInstanceToSignalMappings.put(instance, mappings);
        }
        mappings.add(mapping);
    }
}
