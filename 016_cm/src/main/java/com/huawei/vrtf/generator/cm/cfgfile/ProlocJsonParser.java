/*
 * Builds the proloc.json model for one machine and process, then hands it with the output path to
 * generateJsonAndCrc. parse resets all state and takes the service instances chosen by
 * Adapter.pickProlocInstance. It collects their distinct interface deployments, fills in the
 * application name, and builds one Service per deployment with its events, methods, fields and
 * instances. Instances that share an instance ID and Ethernet channel are merged into one entry,
 * so a required and a provided instance can share one client/server record. The two sets filled in
 * parse are read later by parseDeployment and parseInstance, so they must be filled first.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.cm.CmInfo;
import com.huawei.vrtf.generator.cm.CmParser;
import com.huawei.vrtf.generator.cm.cfgfile.ProlocJson.Service;
import com.huawei.vrtf.generator.cm.cfgfile.ProlocJson.Service.Event;
import com.huawei.vrtf.generator.cm.cfgfile.ProlocJson.Service.Field;
import com.huawei.vrtf.generator.cm.cfgfile.ProlocJson.Service.Instance;
import com.huawei.vrtf.generator.cm.cfgfile.ProlocJson.Service.Method;
import com.huawei.vrtf.generator.cm.util.Adapter;
import com.huawei.vrtf.generator.engine.GenHashUtil;
import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Generator through the proloc.json file
 */
public class ProlocJsonParser extends BaseDataParser {
    /**
     * Appended to the output directory after a "/" to form the written path.
     */
    private static final String FILE_NAME = "proloc.json";
    /**
     * The instances picked for the current machine and process. parse replaces it on each run, and
     * the linked set keeps the pick order, which drives the order of the output.
     */
    private LinkedHashSet<AdaptivePlatformServiceInstance> adaptivePlatformServiceInstanceSet;
    protected ProlocJson prolocJson;
    /**
     * Holds each distinct deployment once, because several instances can point at the same
     * deployment. It may hold null if an instance has no deployment; parseDeployment skips that
     * case.
     */
    private LinkedHashSet<ServiceInterfaceDeployment> serviceInterfaceDeploymentSet;

    /**
     * Set by generateInstanceIdVlan to the channel of the latest instance whose mapping has a
     * unicast endpoint. init does not reset it.
     */
    EthernetPhysicalChannel ethernetPhysicalChannel;

    public ProlocJsonParser() {
        init();
    }

    /**
     * Replaces the model and both sets with fresh objects, so a second parse call does not add
     * services to those of an earlier run.
     */
    private void init() {
        prolocJson = new ProlocJson();
        serviceInterfaceDeploymentSet = new LinkedHashSet<ServiceInterfaceDeployment>();
        adaptivePlatformServiceInstanceSet = new LinkedHashSet<AdaptivePlatformServiceInstance>();
    }

    public ProlocJson getProlocJson() {
        return prolocJson;
    }

    public void parse(Machine machine, Process process, String output) {
        LogUtil.getLogger().debug("====================== In ProlocJsonParser:" + output + " ======================");
        init();
        // Overwrites the empty set made by init with the picked instances.
        adaptivePlatformServiceInstanceSet = Adapter.pickProlocInstance(machine, process);
        for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : adaptivePlatformServiceInstanceSet) {
            ServiceInterfaceDeployment serviceInterfaceDeployment =
                    adaptivePlatformServiceInstance.getServiceInterfaceDeployment();
            serviceInterfaceDeploymentSet.add(serviceInterfaceDeployment);
        }
        // The order is required: the deployment set must be filled before parseDeployment reads
        // it, and the JSON is written only after the model is complete.
        parseAppName(process);
        parseDeployment(machine, process);
        generateJsonAndCrc(prolocJson, output + "/" + FILE_NAME);
    }

    /**
     * Sets applicationName to the package path of the application type, then "/", then the process
     * short name; for example, path X and process P give "X/P". If the root prototype or its
     * application type is missing, the name is left as it was.
     */
    private void parseAppName(Process process) {
        final RootSwComponentPrototype rootSwComponentPrototype = process.getExecutable().getRootSwComponentPrototype();
        if (rootSwComponentPrototype == null) {
            return;
        }
        final SwComponentType apAppSwComponentType = rootSwComponentPrototype.getApplicationType();
        if (apAppSwComponentType == null) {
            return;
        }
        prolocJson.applicationName = EmfUtil.getARPackagePath(apAppSwComponentType) + "/" + process.getShortName();
    }

    private void parseDeployment(Machine machine, Process process) {
        for (ServiceInterfaceDeployment deployment : serviceInterfaceDeploymentSet) {
            // The Service is created before the null check and is simply dropped when the
            // deployment is skipped.
            Service service = new Service();
            if (deployment == null || deployment.getServiceInterface() == null) {
                LogUtil.getLogger().warn(EmfUtil.getARPackagePath(deployment) + " do not set ServiceInterface");
                continue;
            }

            service.serviceRe = EmfUtil.getARPackagePath(deployment.getServiceInterface());

            // The service ID comes from the deployment, not from the interface.
            service.serviceId = ObjectUtil.getServiceInterfaceId(deployment);

            service.events.addAll(parseDeploymentEvent(deployment));
            service.methods.addAll(parseDeploymentMethod(deployment));
            service.fields.addAll(parseDeploymentField(deployment));
            service.instances.addAll(parseInstance(deployment, machine, process));

            prolocJson.services.add(service);
        }
    }

    /**
     * Adds one Event per event deployment, including deployments with no event. The ID is
     * generated even then, but the name and data type are filled only when the event is set.
     */
    private List<Service.Event> parseDeploymentEvent(ServiceInterfaceDeployment serviceInterfaceDeployment) {
        List<Service.Event> events = new ArrayList<>();
        EList<ServiceEventDeployment> serviceEventDeployments = serviceInterfaceDeployment.getEventDeployments();
        for (ServiceEventDeployment serviceEventDeployment : serviceEventDeployments) {
            Event event = new Event();
            event.id = GenHashUtil.generateId(serviceEventDeployment.getEvent());
            if (serviceEventDeployment.getEvent() != null) {
                event.eventRe = serviceEventDeployment.getEvent().getShortName();
                AutosarDataType autosarDataType = serviceEventDeployment.getEvent().getType();
                event.dataType = EmfUtil.getARPackagePath(autosarDataType);
            }

            events.add(event);
        }
        return events;
    }

    /**
     * Unlike events and fields, a method deployment without an operation gets no entry in the
     * result.
     */
    private List<Service.Method> parseDeploymentMethod(ServiceInterfaceDeployment serviceInterfaceDeployment) {
        List<Service.Method> methods = new ArrayList<>();
        EList<ServiceMethodDeployment> serviceMethodDeployments = serviceInterfaceDeployment.getMethodDeployments();
        for (ServiceMethodDeployment serviceMethodDeployment : serviceMethodDeployments) {
            ClientServerOperation clientServerOperation = serviceMethodDeployment.getMethod();
            if (clientServerOperation == null) {
                continue;
            }
            Method method = new Method();
            method.methodRe = clientServerOperation.getShortName();
            method.id = GenHashUtil.generateId(clientServerOperation);
            addMethodErrorList(method, clientServerOperation);
            EList<ArgumentDataPrototype> arguementList = clientServerOperation.getArguments();
            addMethodArguements(serviceInterfaceDeployment, method, arguementList);
            // Copies fireAndForget only when it is explicitly set and not null; otherwise the
            // default of Method stays.
            if (clientServerOperation.isSetFireAndForget() && clientServerOperation.getFireAndForget() != null) {
                method.isFireAndForget = clientServerOperation.getFireAndForget();
            }
            methods.add(method);
        }
        return methods;
    }

    /**
     * Sorts arguments by direction: IN types go to requestDataType, any other non-INOUT direction
     * goes to replyDataType, and INOUT is logged and dropped. Arguments missing a type or
     * direction are skipped without a log.
     */
    private void addMethodArguements(ServiceInterfaceDeployment serviceInterfaceDeployment, Method method,
            EList<ArgumentDataPrototype> arguementList) {
        if (arguementList != null) {
            for (ArgumentDataPrototype arguement : arguementList) {
                if (arguement.getType() == null || arguement.getDirection() == null) {
                    continue;
                }
                if (arguement.getDirection() == ArgumentDirectionEnum.INOUT) {
                    LogUtil.getLogger().warn("Method argument doesn't support INOUT config");
                } else if (arguement.getDirection() == ArgumentDirectionEnum.IN) {
                    method.requestDataType.add(EmfUtil.getARPackagePath(arguement.getType()));
                } else {
                    method.replyDataType.add(EmfUtil.getARPackagePath(arguement.getType()));
                }
            }
            // Set whenever the argument list is non-null, even when it is empty; for example,
            // interface path S and method Get give "S/GetOutput".
            method.methodOutputName =
                    (EmfUtil.getARPackagePath(serviceInterfaceDeployment.getServiceInterface()) + "/"
                            + method.methodRe + "Output");
        }
    }

    /**
     * Adds one Field per field deployment. The ID, name and notifier/setter/getter flags are
     * filled only when the deployment references a field, so an unset one yields an entry with
     * defaults.
     */
    private List<Service.Field> parseDeploymentField(ServiceInterfaceDeployment serviceInterfaceDeployment) {
        List<Service.Field> fields = new ArrayList<>();
        EList<ServiceFieldDeployment> serviceFieldDeployments = serviceInterfaceDeployment.getFieldDeployments();
        for (ServiceFieldDeployment serviceFieldDeployment : serviceFieldDeployments) {
            Field field = new Field();
            if (serviceFieldDeployment.getField() != null) {
                field.fieldRe = serviceFieldDeployment.getField().getShortName();
                field.id = GenHashUtil.generateId(serviceFieldDeployment.getField());
                field.hasNotify = serviceFieldDeployment.getField().getHasNotifier();
                field.hasSetter = serviceFieldDeployment.getField().getHasSetter();
                field.hasGetter = serviceFieldDeployment.getField().getHasGetter();
            }
            fields.add(field);
        }
        return fields;
    }

    /**
     * Merge key for instances: the instance ID string plus the Ethernet channel, where a null
     * channel is a valid value. Two instances with the same ID and the same channel, or both with
     * no channel, map to the same key.
     */
    private static class InstanceIdVlan {
        private String serviceRe = null;
        private EthernetPhysicalChannel ethernetPhysicalChannel = null;

        /**
         * Combines both fields in the usual 31-multiplier way, with null counted as 0, so it
         * agrees with equals.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((ethernetPhysicalChannel == null) ? 0 : ethernetPhysicalChannel.hashCode());
            result = prime * result + ((serviceRe == null) ? 0 : serviceRe.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            InstanceIdVlan other = (InstanceIdVlan) obj;
            if (ethernetPhysicalChannel == null) {
                if (other.ethernetPhysicalChannel != null) {
                    return false;
                }
            } else if (!ethernetPhysicalChannel.equals(other.ethernetPhysicalChannel)) {
                return false;
            }
            if (serviceRe == null) {
                if (other.serviceRe != null) {
                    return false;
                }
            } else if (!serviceRe.equals(other.serviceRe)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Looks only at picked instances whose deployment equals the given one. For each, it builds
     * the ID/channel key from the machine mapping found through CmParser's CmInfo. The first
     * instance for a key creates the entry; later ones only add their client or server short name.
     * The result lists entries in the order their keys were first seen.
     */
    private List<Service.Instance> parseInstance(ServiceInterfaceDeployment serviceInterfaceDeployment,
            Machine machine, Process process) {
        LinkedHashMap<InstanceIdVlan, Instance> instances = new LinkedHashMap<>();
        for (AdaptivePlatformServiceInstance apInstance : adaptivePlatformServiceInstanceSet) {
            ServiceInterfaceDeployment interfaceDeployment = apInstance.getServiceInterfaceDeployment();
            if (interfaceDeployment == null) {
                continue;
            }
            if (!interfaceDeployment.equals(serviceInterfaceDeployment)) {
                continue;
            }
            Instance instance = new Instance();

            String instanceRe = ObjectUtil.getInstanceIdStr(apInstance);
            instance.instanceRe = instanceRe;
            CmInfo cmInfo = CmParser.getCmInfo();
            ServiceInstanceToMachineMapping serviceInstanceToMachineMapping = cmInfo
                    .getServiceInstanceToMachineMapping(machine, apInstance, process, ServiceInstanceToMachineMapping.class);
            InstanceIdVlan instanceIdVlan = generateInstanceIdVlan(instance, instanceRe, serviceInstanceToMachineMapping);
            // In the merge case, the new Instance and the vlan just set on it are discarded. The
            // stored entry keeps the vlan it got first, which comes from the same channel.
            if (instances.containsKey(instanceIdVlan)) {
                instance = instances.get(instanceIdVlan);
                parseInstanceShortName(instance, apInstance);
                // Putting an existing key in a LinkedHashMap again keeps its original position.
                instances.put(instanceIdVlan, instance);
                continue;
            }
            // Both sides are created up front, because the first instance fills only one of them
            // and a merged instance may fill the other.
            instance.client = new Instance.Client();
            instance.server = new Instance.Server();

            parseInstanceShortName(instance, apInstance);
            // Per-instance event, method and field lists hold only generated IDs, one per
            // deployment and in deployment order. Method IDs are added even for deployments with
            // no operation.
            EList<ServiceEventDeployment> serviceEventDeployments = serviceInterfaceDeployment.getEventDeployments();
            for (ServiceEventDeployment serviceEventDeployment : serviceEventDeployments) {
                Instance.Event event = new Instance.Event();
                event.id = GenHashUtil.generateId(serviceEventDeployment.getEvent());

                instance.events.add(event);
            }
            EList<ServiceMethodDeployment> serviceMethodDeployments = serviceInterfaceDeployment.getMethodDeployments();
            for (ServiceMethodDeployment serviceEventDeployment : serviceMethodDeployments) {
                Instance.Method method = new Instance.Method();
                method.id = GenHashUtil.generateId(serviceEventDeployment.getMethod());

                instance.methods.add(method);
            }
            EList<ServiceFieldDeployment> serviceFieldDeployments = serviceInterfaceDeployment.getFieldDeployments();
            for (ServiceFieldDeployment serviceFieldDeployment : serviceFieldDeployments) {
                Instance.Field field = new Instance.Field();
                field.id = GenHashUtil.generateId(serviceFieldDeployment.getField());
                instance.fields.add(field);
            }
            instances.put(instanceIdVlan, instance);
        }
        return new ArrayList<>(instances.values());
    }

    /**
     * Sets vlan to "" first. It is replaced with the channel short name only when the mapping
     * exists, its connector is an Ethernet connector and it has a unicast endpoint. Otherwise the
     * key's channel stays null.
     */
    private InstanceIdVlan generateInstanceIdVlan(Instance instance, String instanceRe,
            ServiceInstanceToMachineMapping serviceInstanceToMachineMapping) {
        InstanceIdVlan instanceIdVlan = new InstanceIdVlan();
        instanceIdVlan.serviceRe = instanceRe;
        instance.vlan = "";
        if (serviceInstanceToMachineMapping != null) {
            CommunicationConnector communicationConnector = serviceInstanceToMachineMapping.getCommunicationConnector();
            if (communicationConnector instanceof EthernetCommunicationConnector) {
                EthernetCommunicationConnector connector = (EthernetCommunicationConnector) communicationConnector;
                if (connector.getUnicastNetworkEndpoint() != null) {
                    instance.vlan = connector.getUnicastNetworkEndpoint()
                            .getEthernetPhysicalChannel()
                            .getShortName();
                    ethernetPhysicalChannel =
                            connector.getUnicastNetworkEndpoint().getEthernetPhysicalChannel();
                    instanceIdVlan.ethernetPhysicalChannel = ethernetPhysicalChannel;
                }
            }
        }
        return instanceIdVlan;
    }

    /**
     * Required SOME/IP and DDS instances write client.shortName, and provided ones write
     * server.shortName; any other type changes nothing. A later instance of the same side
     * overwrites the earlier name.
     */
    private void parseInstanceShortName(Instance instance, AdaptivePlatformServiceInstance apInstance) {
        if (apInstance instanceof RequiredSomeipServiceInstance) {
            RequiredSomeipServiceInstance requiredSomeipServiceInstance = (RequiredSomeipServiceInstance) apInstance;
            instance.client.shortName = EmfUtil.getARPackagePath(requiredSomeipServiceInstance);
        } else if (apInstance instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance ddsRequiredServiceInstance = (DdsRequiredServiceInstance) apInstance;
            instance.client.shortName = EmfUtil.getARPackagePath(ddsRequiredServiceInstance);
        } else if (apInstance instanceof ProvidedSomeipServiceInstance) {
            ProvidedSomeipServiceInstance providedSomeipServiceInstance = (ProvidedSomeipServiceInstance) apInstance;
            instance.server.shortName = EmfUtil.getARPackagePath(providedSomeipServiceInstance);
        } else if (apInstance instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance ddsProvidedServiceInstance = (DdsProvidedServiceInstance) apInstance;
            instance.server.shortName = EmfUtil.getARPackagePath(ddsProvidedServiceInstance);
        }
    }
}
