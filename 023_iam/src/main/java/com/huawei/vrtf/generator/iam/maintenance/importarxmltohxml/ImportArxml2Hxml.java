/*
 * Reads the AUTOSAR adaptive model loaded from arxml files and turns its processes, Ethernet
 * channels and DDS and SOME/IP service instances into a tree of UserDefinedModel nodes, which it
 * saves as an hxml file. After loading, genArxml2Hxml adds one model per process, then one VLAN
 * node per channel in the VLAN list with numbered IPInfo children, then access-control nodes
 * holding server and client entries built from each service instance's deployment. Two maps carry
 * state between the steps: VLAN short name to IPInfo list, used to attach ipInfo references, and
 * service-interface-plus-instance id to a provider's server entries, used so a matching client is
 * derived from those entries. All processes' server entries are built and registered before any
 * client entry, and VLANs are built before either.
 */
package com.huawei.vrtf.generator.iam.maintenance.importarxmltohxml;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.DdsServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsRpcServiceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventGroup;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv6Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar40.system.fibex.fibexcore.coretopology.PhysicalChannel;

import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelFactory;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.CodeGenEngine;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;
import com.huawei.vrtf.generator.iam.util.data.ServiceAndInstanceId;
import com.huawei.vrtf.metamodel.resource.utils.MetaModelAPUtil;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.RtfException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * Holds no fields and every method is static; model elements are read through the AllElementMap
 * singleton, and everything built during one conversion travels in the root node and in maps
 * passed between methods, so two conversions share none of those maps.
 */
public class ImportArxml2Hxml {
    /**
     * Appends the fixed IAMStrategy/hxml subfolder with forward slashes before delegating, so an
     * outputPath of "out" writes under "out/IAMStrategy/hxml". The input and mode checks still
     * happen in importArxmlGenHxml.
     */
    public static void importArxmlGenHxmlCommand(List<String> inputFiles, String outputPath, String outputMode) {
        importArxmlGenHxml(inputFiles, outputPath + "/" + "IAMStrategy" + "/" + "hxml", outputMode);
    }

    /**
     * 根据输入得arxml文件进行解析并将arxml文件中的部分配置项转化到hxml文件中
     *
     * @param inputFiles arxml文件列表
     * @param outputPath hxml文件输出路径
     * @param outputMode 输出模式
     */
    public static void importArxmlGenHxml(List<String> inputFiles, String outputPath, String outputMode) {
        // Returns with nothing logged and no file written when there are no input files or the
        // mode is anything but "hxml". Comparing against the literal means a null outputMode just
        // returns, while inputFiles must not be null.
        if (inputFiles.isEmpty() || !"hxml".equals(outputMode)) {
            return;
        }
        // Loading and parsing must both succeed before conversion: an RtfException from either
        // step is logged with its message and the method returns, so a failed parse never produces
        // a partial hxml file.
        try {
            CodeGenEngine.getAutosarModel(inputFiles);
            ApEntity.getInstance().parseModel();
        } catch (RtfException e) {
            LogUtil.error("An error occurred during parse arxml.");
            LogUtil.error(e.getMessage());
            return;
        }
        // Reached only after a successful load; genArxml2Hxml then reads processes, channels and
        // service instances from AllElementMap rather than from inputFiles.
        genArxml2Hxml(outputPath);
    }

    /**
     * Builds the whole hxml tree under one root and saves it. Children are appended in three
     * blocks: one model per process, then VLAN nodes, then access-control nodes, so each later
     * block can rely on the maps filled by the earlier ones.
     */
    private static void genArxml2Hxml(String outputPath) {
        UserDefinedModels models = MetaModelFactory.eINSTANCE.createUserDefinedModels();
        // Fixed domain string written on the root for every conversion; it does not depend on the
        // input files.
        models.setDomain("AOSAccessControl.AOSAccessControlProject.AUTOSAR_00048");
        // Remembers the process model created for each Process so the access-control step can hand
        // it to Arxml2HxmlUtil together with the Process itself.
        Map<autosar40.adaptiveplatform.executionmanifest.Process, UserDefinedModel> processAndMetaModel = new HashMap<>();
        // A LinkedHashSet, so process models are appended in the order the set yields them; only
        // each process's short name is used to build its model.
        LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> allProcess = AllElementMap.getInstance()
                .getAllElementOf(autosar40.adaptiveplatform.executionmanifest.Process.class);
        for (autosar40.adaptiveplatform.executionmanifest.Process item : allProcess) {
            UserDefinedModel processModel = Arxml2HxmlUtil.genProcessMetaModel(item.getShortName());
            models.getUserDefinedModel().add(processModel);
            processAndMetaModel.put(item, processModel);
        }

        // 生成节点级别的vlan及下级的ipinfo
        Map<String, List<UserDefinedModel>> vlanNameAndIpinfoList = new HashMap<>();
        // Must run before genCommunicationAccessControl: genIpinfoRef later looks up IPInfo nodes
        // by VLAN short name in this map, and an empty map means no entry gets an ipInfo
        // reference.
        genVlan(models, vlanNameAndIpinfoList);

        // 生成节点级别的CommunicationAccessControl
        genCommunicationAccessControl(models, processAndMetaModel, vlanNameAndIpinfoList);
        // Runs on the finished tree, after both VLAN and access-control nodes have been added, so
        // it sees every node it could act on.
        IamJsonUtil.addUseVlanNameParameter(models);
        try {
            // The root is wrapped in a one-element list. A failed write is logged but not
            // rethrown, so callers of importArxmlGenHxml get no signal that the file was not
            // written.
            Arxml2HxmlUtil.saveHxmlFile(outputPath, Arrays.asList(models));
        } catch (IOException e) {
            LogUtil.error("An error occurred during converting arxml to hxml.");
            LogUtil.error(e.getMessage());
        }
    }

    /**
     * 根据arxml中的物理信道生成vlan，并生成vlan下级的ipinfo
     *
     * @param models              用户自定义模型文件的根节点
     * @param vlanNameAndIpinfoList hxml中ipinfo与vlan的关系
     */
    private static void genVlan(UserDefinedModels models, Map<String, List<UserDefinedModel>> vlanNameAndIpinfoList) {
        // One VLAN node is added per entry of the channel-to-address map, named after the
        // channel's short name, with one IPInfo child per address in list order.
        Map<PhysicalChannel, List<NetworkEndpointAddress>> vlanList = Arxml2HxmlUtil.getVlanList();
        for (Map.Entry<PhysicalChannel, List<NetworkEndpointAddress>> entry : vlanList.entrySet()) {
            UserDefinedModel vlanModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            vlanModel.setClassifier("VLAN");
            vlanModel.setTreeNode("VLAN");
            vlanModel.setShortName(entry.getKey().getShortName());

            // The counter restarts for every VLAN, so IPInfo names are unique only within one
            // VLAN: a channel with three addresses yields IPInfo_1, IPInfo_2 and IPInfo_3, and the
            // next channel starts again at IPInfo_1.
            int index = 1;
            for (NetworkEndpointAddress item : entry.getValue()) {
                UserDefinedModel ipInfoModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
                ipInfoModel.setClassifier("IPInfo");
                ipInfoModel.setShortName("IPInfo_" + (index++));
                // For IPv4 the address and the mask are each written only when present with a
                // non-empty host address; a configuration with neither still produces an IPInfo
                // child, just without parameters.
                if (item instanceof Ipv4Configuration) {
                    if (((Ipv4Configuration) item).getIpv4Address() != null
                            && !((Ipv4Configuration) item).getIpv4Address().getHostAddress().isEmpty()) {
                        IamJsonUtil.genUserDefinedParameter("IPInfo.ipv4Address",
                                ((Ipv4Configuration) item).getIpv4Address().getHostAddress(), ipInfoModel);
                    }
                    if (((Ipv4Configuration) item).getNetworkMask() != null
                            && !((Ipv4Configuration) item).getNetworkMask().getHostAddress().isEmpty()) {
                        IamJsonUtil.genUserDefinedParameter("IPInfo.networkMask",
                                ((Ipv4Configuration) item).getNetworkMask().getHostAddress(), ipInfoModel);
                    }
                } else if (item instanceof Ipv6Configuration) {
                    // IPv6 records only the address, never a mask, and genIpinfoRef likewise
                    // matches IPv6 entries on the address alone. Address types other than IPv4 and
                    // IPv6 get a parameterless IPInfo child.
                    if ((((Ipv6Configuration) item).getIpv6Address() != null
                            && !((Ipv6Configuration) item).getIpv6Address().getHostAddress().isEmpty())) {
                        IamJsonUtil.genUserDefinedParameter("IPInfo.ipv6Address",
                                ((Ipv6Configuration) item).getIpv6Address().getHostAddress(), ipInfoModel);
                    }
                }
                // Every address adds a child, even one with no parameters, so the number suffix of
                // each IPInfo equals the address's one-based position in the channel's list.
                vlanModel.getUserDefinedModel().add(ipInfoModel);
            }
            models.getUserDefinedModel().add(vlanModel);
            // Stores the list returned by the VLAN's getUserDefinedModel under the channel short
            // name for genIpinfoRef to search. A later channel with the same short name replaces
            // the earlier map entry, though both VLAN nodes stay in the tree.
            vlanNameAndIpinfoList.put(entry.getKey().getShortName(), vlanModel.getUserDefinedModel());
        }
    }

    /**
     * 根据arxml信息生成node下的CommunicationAccessControl信息
     *
     * @param models              用户自定义模型文件的根节点
     * @param processAndMetaModel node对应的用户自定义模型
     * @param vlanNameAndIpinfoList hxml中ipinfo与vlan的关系
     */
    private static void genCommunicationAccessControl(UserDefinedModels models, Map<autosar40.adaptiveplatform.executionmanifest.Process, UserDefinedModel> processAndMetaModel,
                                                      Map<String, List<UserDefinedModel>> vlanNameAndIpinfoList) {
        // Groups service instances by the processes that run them; if no instance can be tied to a
        // process, no access-control node is created at all. The result is a HashMap, so the order
        // of processes in the tree does not follow the input order.
        Map<autosar40.adaptiveplatform.executionmanifest.Process, List<AdaptivePlatformServiceInstance>> processAndInstances = getProcessAndInstances();
        if (processAndInstances.isEmpty()) {
            return;
        }
        // Filled by the server pass below and read by the client pass: keyed by each registered
        // provider's service interface id and instance id, valued by that provider's server
        // entries.
        Map<ServiceAndInstanceId, List<UserDefinedModel>> ddsProvidedInstanceAndServerDds = new HashMap<>();
        Map<ServiceAndInstanceId, List<UserDefinedModel>> someipProvidedInstanceAndServerSomeip = new HashMap<>();
        // First pass: creates the access-control node for each process and adds only its provided
        // instances, registering providers in the two maps above.
        for (Map.Entry<autosar40.adaptiveplatform.executionmanifest.Process, List<AdaptivePlatformServiceInstance>> entry : processAndInstances.entrySet()) {
            autosar40.adaptiveplatform.executionmanifest.Process process = entry.getKey();
            // Skips everything when no process model was created; otherwise whatever
            // processAndMetaModel holds for this process, null for a process absent from
            // allProcess, is passed on.
            if (processAndMetaModel.isEmpty()) {
                continue;
            }
            // Creates this process's access-control node from the process and its model; server
            // entries are appended to it before it is added to the root.
            UserDefinedModel nodeMetaModel = Arxml2HxmlUtil.genCommunicationAccessControl(process,
                    processAndMetaModel.get(process));
            genServerDdsAndSomeip(nodeMetaModel, entry.getValue(), ddsProvidedInstanceAndServerDds, someipProvidedInstanceAndServerSomeip, vlanNameAndIpinfoList);
            models.getUserDefinedModel().add(nodeMetaModel);
        }
        // Every root child classified CommunicationAccessControl, which at this point includes the
        // nodes from the first pass; the second pass hands this list to Arxml2HxmlUtil when
        // fetching each process's node.
        List<UserDefinedModel> existedCommunicationAccessControl = models.getUserDefinedModel().stream()
                .filter(item -> "CommunicationAccessControl".equals(item.getClassifier())).collect(Collectors.toList());
        // Second pass for required instances. It starts only after every process's providers are
        // registered, so a client can match a provider in any process regardless of the order in
        // which the HashMap yields processes.
        for (Map.Entry<autosar40.adaptiveplatform.executionmanifest.Process, List<AdaptivePlatformServiceInstance>> entry : processAndInstances.entrySet()) {
            autosar40.adaptiveplatform.executionmanifest.Process process = entry.getKey();
            if (processAndMetaModel.isEmpty()) {
                continue;
            }
            UserDefinedModel nodeMetaModel = Arxml2HxmlUtil.getCommunicationAccessControl(process,
                    processAndMetaModel.get(process), existedCommunicationAccessControl);
            genClientDdsAndSomeip(nodeMetaModel, entry.getValue(), ddsProvidedInstanceAndServerDds, someipProvidedInstanceAndServerSomeip, vlanNameAndIpinfoList);
            models.getUserDefinedModel().add(nodeMetaModel);
        }
    }

    /**
     * Splits one process's instances into provided DDS and provided SOME/IP lists and builds
     * server entries for each; required instances are ignored here and handled by
     * genClientDdsAndSomeip in the second pass.
     */
    private static void genServerDdsAndSomeip(UserDefinedModel nodeMetaModel,
                                              List<AdaptivePlatformServiceInstance> allInstances,
                                              Map<ServiceAndInstanceId, List<UserDefinedModel>> ddsProvidedInstanceAndServerDds,
                                              Map<ServiceAndInstanceId, List<UserDefinedModel>> someipProvidedInstanceAndServerSomeip,
                                              Map<String, List<UserDefinedModel>> vlanNameAndIpinfoList) {
        List<DdsProvidedServiceInstance> ddsProvidedInstanceList = new ArrayList<>();
        List<ProvidedSomeipServiceInstance> someipProvidedInstanceList = new ArrayList<>();
        // The two checks are independent, so an instance that is neither type is simply not
        // collected.
        allInstances.stream().forEach(instance -> {
            if (instance instanceof DdsProvidedServiceInstance) {
                ddsProvidedInstanceList.add((DdsProvidedServiceInstance) instance);
            }
            if (instance instanceof ProvidedSomeipServiceInstance) {
                someipProvidedInstanceList.add((ProvidedSomeipServiceInstance) instance);
            }
        });
        genServerDds(nodeMetaModel, ddsProvidedInstanceList, ddsProvidedInstanceAndServerDds, vlanNameAndIpinfoList);
        genServerSomeip(nodeMetaModel, someipProvidedInstanceList, someipProvidedInstanceAndServerSomeip, vlanNameAndIpinfoList);
    }

    /**
     * Mirror of genServerDdsAndSomeip for required instances; it passes the provider maps on so
     * each client can try to reuse a matching provider's entries.
     */
    private static void genClientDdsAndSomeip(UserDefinedModel nodeMetaModel,
                                              List<AdaptivePlatformServiceInstance> allInstances,
                                              Map<ServiceAndInstanceId, List<UserDefinedModel>> ddsProvidedInstanceAndServerDds,
                                              Map<ServiceAndInstanceId, List<UserDefinedModel>> someipProvidedInstanceAndServerSomeip,
                                              Map<String, List<UserDefinedModel>> vlanNameAndIpinfoList) {
        List<DdsRequiredServiceInstance> ddsRequiredInstanceList = new ArrayList<>();
        List<RequiredSomeipServiceInstance> someipRequiredInstanceList = new ArrayList<>();
        allInstances.stream().forEach(instance -> {
            if (instance instanceof DdsRequiredServiceInstance) {
                ddsRequiredInstanceList.add((DdsRequiredServiceInstance) instance);
            }
            if (instance instanceof RequiredSomeipServiceInstance) {
                someipRequiredInstanceList.add((RequiredSomeipServiceInstance) instance);
            }
        });
        genClientDds(nodeMetaModel, ddsRequiredInstanceList, ddsProvidedInstanceAndServerDds, vlanNameAndIpinfoList);
        genClientSomeip(nodeMetaModel, someipRequiredInstanceList, someipProvidedInstanceAndServerSomeip, vlanNameAndIpinfoList);
    }

    /**
     * For each required DDS instance, adds client entries to the process node, either converted
     * from a registered provider's server entries or, when no provider matches, built from the
     * instance's own deployment.
     */
    private static void genClientDds(UserDefinedModel nodeMetaModel,
                                     List<DdsRequiredServiceInstance> ddsRequiredInstanceList,
                                     Map<ServiceAndInstanceId, List<UserDefinedModel>> ddsProvidedInstanceAndServerDds,
                                     Map<String, List<UserDefinedModel>> vlanNameAndIpinfoList) {
        for (DdsRequiredServiceInstance instance : ddsRequiredInstanceList) {
            ServiceInterfaceDeployment deployment = instance.getServiceInterfaceDeployment();
            // An instance without a DDS service interface deployment is logged by short name and
            // skipped, contributing no entries; the cast below and the one in genClientDdsCommon
            // depend on this check.
            if (deployment == null || !(deployment instanceof DdsServiceInterfaceDeployment)) {
                LogUtil.error("The \"" + instance.getShortName()
                        + "\" can't be converted. The attribute of Service Interface Deployment is null or invalid.");
                continue;
            }

            // 优化client dds
            DdsServiceInterfaceDeployment ddsDeployment = (DdsServiceInterfaceDeployment) deployment;
            // The provider lookup needs both the required instance id and the interface id; if
            // either is unset the client is always built from its own deployment.
            if (instance.isSetRequiredServiceInstanceId() && ddsDeployment.isSetServiceInterfaceId()) {
                List<UserDefinedModel> peerServerDdsList = new ArrayList<>();
                // peerServerDdsList goes in empty and is then read by convertToClientDds, so when
                // the lookup reports a match it has filled the list with that provider's server
                // entries.
                if (Arxml2HxmlUtil.hasPeerServerDds(ddsDeployment.getServiceInterfaceId(), instance.getRequiredServiceInstanceId(), ddsProvidedInstanceAndServerDds, peerServerDdsList)) {
                    List<UserDefinedModel> convertResult = Arxml2HxmlUtil.convertToClientDds(peerServerDdsList);
                    for (UserDefinedModel clientDds : convertResult) {
                        // Each converted entry gets its client short name from the process node
                        // before the batch is added; the flag passed is true on the DDS paths and
                        // false on the SOME/IP ones.
                        Arxml2HxmlUtil.setClientShortName(nodeMetaModel, clientDds, true);
                    }
                    // No genDdsIpinfoRef call is made on this path, and the continue skips the
                    // deployment-based build, so each required instance yields one set of entries,
                    // never both.
                    nodeMetaModel.getUserDefinedModel().addAll(convertResult);
                    continue;
                }
            }

            // Fallback build: entries are gathered in the order events, methods, fields, which is
            // also their order in the process node.
            List<UserDefinedModel> clientDdsEvent = genClientDdsEvent(deployment, instance);
            List<UserDefinedModel> clientDdsMethod = genClientDdsMethod(deployment, instance);
            List<UserDefinedModel> clientDdsField = genClientDdsField(deployment, instance);
            List<UserDefinedModel> clientDdsList = new ArrayList<>();
            clientDdsList.addAll(clientDdsEvent);
            clientDdsList.addAll(clientDdsMethod);
            clientDdsList.addAll(clientDdsField);
            // Naming comes before genDdsIpinfoRef for each entry, and entries join the node only
            // after both steps.
            for (UserDefinedModel clientDds : clientDdsList) {
                Arxml2HxmlUtil.setClientShortName(nodeMetaModel, clientDds, true);
                genDdsIpinfoRef(clientDds, instance, vlanNameAndIpinfoList);
            }
            nodeMetaModel.getUserDefinedModel().addAll(clientDdsList);
        }
    }

    /**
     * Builds server entries for each provided DDS instance, adds them to the process node and,
     * when both ids are set, registers them so clients in the second pass can reuse them.
     */
    private static void genServerDds(UserDefinedModel nodeMetaModel,
                                     List<DdsProvidedServiceInstance> ddsProvidedInstanceList,
                                     Map<ServiceAndInstanceId, List<UserDefinedModel>> ddsProvidedInstanceAndServerDds,
                                     Map<String, List<UserDefinedModel>> vlanNameAndIpinfoList) {
        for (DdsProvidedServiceInstance instance : ddsProvidedInstanceList) {
            ServiceInterfaceDeployment deployment = instance.getServiceInterfaceDeployment();
            if (deployment == null || !(deployment instanceof DdsServiceInterfaceDeployment)) {
                LogUtil.error("The \"" + instance.getShortName()
                        + "\" can't be converted. The attribute of Service Interface Deployment is null or invalid.");
                continue;
            }
            // Events, methods and fields each produce one ServerDDS entry per DDS deployment of
            // that kind; deployments of other kinds in the same lists are ignored.
            List<UserDefinedModel> serverDdsEvent = genServerDdsEvent(deployment, instance);
            List<UserDefinedModel> serverDdsMethod = genServerDdsMethod(deployment, instance);
            List<UserDefinedModel> serverDdsField = genServerDdsField(deployment, instance);
            List<UserDefinedModel> serverDdsList = new ArrayList<>();
            serverDdsList.addAll(serverDdsEvent);
            serverDdsList.addAll(serverDdsMethod);
            serverDdsList.addAll(serverDdsField);
            for (UserDefinedModel serverDds : serverDdsList) {
                // Server entries are named from MetaModelAPUtil.getUniquePath with flag true,
                // whereas client entries get their names from setClientShortName.
                serverDds.setShortName(MetaModelAPUtil.getUniquePath(serverDds, true));
                genDdsIpinfoRef(serverDds, instance, vlanNameAndIpinfoList);
            }
            nodeMetaModel.getUserDefinedModel().addAll(serverDdsList);

            // 优化server dds
            DdsServiceInterfaceDeployment ddsDeployment = (DdsServiceInterfaceDeployment) deployment;
            // Registration needs both the instance id and the interface id; a provider lacking
            // either is still written to the tree but cannot be matched, so its clients are built
            // from their own deployments.
            if (instance.isSetServiceInstanceId() && ddsDeployment.isSetServiceInterfaceId()) {
                ServiceAndInstanceId pair = new ServiceAndInstanceId(ddsDeployment.getServiceInterfaceId(), instance.getServiceInstanceId());
                // The map holds the same list whose elements were just added to the node. A later
                // provider with an equal key replaces the earlier map entry.
                ddsProvidedInstanceAndServerDds.put(pair, serverDdsList);
            }
        }
    }

    /**
     * Adds an ipInfo reference to a DDS entry using the instance's DDS machine mapping; the prefix
     * picks the parameter name, ServerDdsIAM.ipInfo for provided and ClientDdsIAM.ipInfo for
     * required instances. No mapping, or any other instance type, leaves the entry without a
     * reference.
     */
    private static void genDdsIpinfoRef(UserDefinedModel model, AdaptivePlatformServiceInstance instance,
                                        Map<String, List<UserDefinedModel>> vlanNameAndIpinfoList) {
        DdsServiceInstanceToMachineMapping ddsMachineMapping = Arxml2HxmlUtil.getDdsMachineMapping(instance);
        if (ddsMachineMapping == null) {
            return;
        }
        String idPrefix = "";
        if (instance instanceof DdsProvidedServiceInstance) {
            idPrefix = "ServerDdsIAM";
        } else if (instance instanceof DdsRequiredServiceInstance) {
            idPrefix = "ClientDdsIAM";
        } else {
            return;
        }
        CommunicationConnector communicationConnector = ddsMachineMapping.getCommunicationConnector();
        genIpinfoRef(communicationConnector, vlanNameAndIpinfoList, model, idPrefix);
    }

    /**
     * SOME/IP counterpart of genDdsIpinfoRef: the same flow, using the SOME/IP machine mapping and
     * the ServerSomeipIAM or ClientSomeipIAM prefix.
     */
    private static void genSomeipIpinfoRef(UserDefinedModel model, AdaptivePlatformServiceInstance instance,
                                           Map<String, List<UserDefinedModel>> vlanNameAndIpinfoList) {
        SomeipServiceInstanceToMachineMapping someipMachineMapping = Arxml2HxmlUtil.getSomeipMachineMapping(instance);
        if (someipMachineMapping == null) {
            return;
        }
        String idPrefix = "";
        if (instance instanceof ProvidedSomeipServiceInstance) {
            idPrefix = "ServerSomeipIAM";
        } else if (instance instanceof RequiredSomeipServiceInstance) {
            idPrefix = "ClientSomeipIAM";
        } else {
            return;
        }
        CommunicationConnector communicationConnector = someipMachineMapping.getCommunicationConnector();
        genIpinfoRef(communicationConnector, vlanNameAndIpinfoList, model, idPrefix);
    }

    /**
     * Follows connector to unicast endpoint to containing Ethernet channel to endpoint address,
     * then looks up the matching IPInfo node under that channel's VLAN and references it from
     * model. Any missing or non-Ethernet link ends the method with no reference added and nothing
     * logged.
     */
    private static void genIpinfoRef(CommunicationConnector communicationConnector, Map<String, List<UserDefinedModel>> vlanNameAndIpinfoList,
                                     UserDefinedModel model, String idPrefix) {
        if (communicationConnector == null || !(communicationConnector instanceof EthernetCommunicationConnector)) {
            return;
        }
        EthernetCommunicationConnector connector = (EthernetCommunicationConnector) communicationConnector;
        NetworkEndpoint networkEndpoint = connector.getUnicastNetworkEndpoint();
        if (networkEndpoint == null) {
            return;
        }
        // The channel containing the endpoint supplies the VLAN key; it lines up with the map from
        // genVlan because both use the channel's short name.
        EObject eobj = networkEndpoint.eContainer();
        if (!(eobj instanceof EthernetPhysicalChannel)) {
            return;
        }
        String vlanShortname = ((EthernetPhysicalChannel) eobj).getShortName();
        NetworkEndpointAddress ipInfo = Arxml2HxmlUtil.getNetworkEndpointAddress(networkEndpoint);
        if (ipInfo == null) {
            return;
        }
        // Null when no VLAN was built for this channel; it is passed to the lookup helpers as is.
        List<UserDefinedModel> ipinfoModelList = vlanNameAndIpinfoList.get(vlanShortname);
        // 生成指向vlan下ipinfo的引用
        if (ipInfo instanceof Ipv4Configuration) {
            Ipv4Configuration ipv4 = (Ipv4Configuration) ipInfo;
            // As in genVlan, an IPv4 configuration without an address is tolerated; it gets no
            // reference.
            if (ipv4.getIpv4Address() == null) {
                return;
            }
            String ip = ipv4.getIpv4Address().getHostAddress();
            // An absent or empty mask becomes the empty string, matching genVlan, which writes no
            // networkMask parameter in that case; the lookup then receives address and mask
            // together.
            String mask = "";
            if ((ipv4.getNetworkMask() != null) && !ipv4.getNetworkMask().getHostAddress().isEmpty()) {
                mask = ipv4.getNetworkMask().getHostAddress();
            }
            // No IPInfo matching the address and mask means no reference.
            UserDefinedModel ipinfoModel = Arxml2HxmlUtil.getIpinfoModel(ipinfoModelList, ip, mask);
            if (ipinfoModel == null) {
                return;
            }
            // The parameter name is the prefix plus .ipInfo, for example ServerDdsIAM.ipInfo for a
            // provided DDS instance.
            IamJsonUtil.genIpinfoParameter(idPrefix + "." + "ipInfo", ipinfoModel, model);
        } else if (ipInfo instanceof Ipv6Configuration) {
            Ipv6Configuration ipv6 = (Ipv6Configuration) ipInfo;
            if (ipv6.getIpv6Address() == null) {
                return;
            }
            String ip = ipv6.getIpv6Address().getHostAddress();
            // IPv6 lookup uses the address only, since genVlan stores no mask for IPv6 entries.
            UserDefinedModel ipv6infoModel = Arxml2HxmlUtil.getIpv6infoModel(ipinfoModelList, ip);
            if (ipv6infoModel == null) {
                return;
            }
            IamJsonUtil.genIpinfoParameter(idPrefix + "." + "ipInfo", ipv6infoModel, model);
        }
    }

    /**
     * Creates one ServerDDS model per DDS event deployment of the interface, holding name, common
     * ids, EVENT(TOPIC), isMbuf, the topic name when set and possibly a multicast child.
     */
    private static List<UserDefinedModel> genServerDdsEvent(ServiceInterfaceDeployment deployment,
                                                            DdsProvidedServiceInstance instance) {
        List<UserDefinedModel> serverDdsEvents = new ArrayList<>();
        List<ServiceEventDeployment> eventDeployments = deployment.getEventDeployments();
        List<DdsEventDeployment> ddsEventDeployment = eventDeployments.stream()
                .filter(DdsEventDeployment.class::isInstance).map(DdsEventDeployment.class::cast)
                .collect(Collectors.toList());
        for (DdsEventDeployment item : ddsEventDeployment) {
            UserDefinedModel serverDdsModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            serverDdsModel.setClassifier("ServerDDS");

            VariableDataPrototype event = item.getEvent();
            // The name parameter is skipped when the event reference is missing or its short name
            // is empty; the entry itself is still created.
            if (event != null && !event.getShortName().isEmpty()) {
                IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.name", event.getShortName(), serverDdsModel);
            }
            genServerDdsCommon(deployment, instance, serverDdsModel);
            IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.topicOrService", "EVENT(TOPIC)", serverDdsModel);

            // isMbuf defaults to false when no event is referenced and is always written, as the
            // string true or false.
            boolean isMbuf = false;
            if (event != null) {
                isMbuf = Arxml2HxmlUtil.isEventUseRawMemory(event);
            }
            IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.isMbuf", isMbuf ? "true" : "false", serverDdsModel);
            if (item.isSetTopicName()) {
                IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.topicName", item.getTopicName(), serverDdsModel);
            }

            // genMulticastModel calls isEmpty on this result, so getMulticastAddress must return a
            // non-null string.
            String multicastAddress = Arxml2HxmlUtil.getMulticastAddress(instance, item);
            genMulticastModel(multicastAddress, serverDdsModel, instance);
            serverDdsEvents.add(serverDdsModel);
        }
        return serverDdsEvents;
    }

    /**
     * Adds a MulticastAddress child only when the address is non-empty and the instance's
     * transport plugins, joined with semicolons, contain FSHM. Plugins UDP and FSHM give UDP;FSHM,
     * so a child is added with that transport mode; UDP alone gives no child.
     */
    private static void genMulticastModel(String multicastAddress, UserDefinedModel model,
                                          AdaptivePlatformServiceInstance instance) {
        if (multicastAddress.isEmpty()) {
            return;
        }
        // Starts empty, so an instance with no plugins fails the FSHM test below.
        String transportMode = "";
        if (instance instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance providedInstance = (DdsProvidedServiceInstance) instance;
            if (!providedInstance.getTransportPlugins().isEmpty()) {
                transportMode = String.join(";", providedInstance.getTransportPlugins());
            }
        } else if (instance instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance requiredInstance = (DdsRequiredServiceInstance) instance;
            if (!requiredInstance.getTransportPlugins().isEmpty()) {
                transportMode = String.join(";", requiredInstance.getTransportPlugins());
            }
        } else {
            return;
        }

        // A substring test on the joined string, so a plugin name that merely contains FSHM also
        // passes.
        if (!transportMode.contains("FSHM")) {
            return;
        }

        UserDefinedModel multicastModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
        multicastModel.setClassifier("MulticastAddress");
        // Fixed short name: each entry carries at most one multicast child.
        multicastModel.setShortName("MulticastAddress_1");
        // Having passed the FSHM test, transportMode is non-empty here, so the transport mode
        // parameter is written whenever the child exists.
        if (!transportMode.isEmpty()) {
            IamJsonUtil.genUserDefinedParameter("MulticastAddress.transportMode", transportMode, multicastModel);
        }
        IamJsonUtil.genUserDefinedParameter("MulticastAddress.multicastAddress", multicastAddress, multicastModel);
        model.getUserDefinedModel().add(multicastModel);
    }

    /**
     * Creates one ServerDDS model per DDS method deployment, tagged METHOD(SERVICE), with request
     * and reply topic names copied from the RPC service deployment when set.
     */
    private static List<UserDefinedModel> genServerDdsMethod(ServiceInterfaceDeployment deployment,
                                                             DdsProvidedServiceInstance instance) {
        List<UserDefinedModel> serverDdsMethods = new ArrayList<>();
        List<ServiceMethodDeployment> methodDeployments = deployment.getMethodDeployments();
        List<DdsMethodDeployment> ddsMethodDeployment = methodDeployments.stream()
                .filter(DdsMethodDeployment.class::isInstance).map(DdsMethodDeployment.class::cast)
                .collect(Collectors.toList());
        for (DdsMethodDeployment item : ddsMethodDeployment) {
            UserDefinedModel serverDdsModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            serverDdsModel.setClassifier("ServerDDS");

            ClientServerOperation method = item.getMethod();
            if (method != null && !method.getShortName().isEmpty()) {
                IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.name", method.getShortName(), serverDdsModel);
            }
            genServerDdsCommon(deployment, instance, serverDdsModel);
            IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.topicOrService", "METHOD(SERVICE)", serverDdsModel);

            boolean isMbuf = false;
            if (method != null) {
                isMbuf = Arxml2HxmlUtil.isMethodUseRawMemory(method);
            }
            IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.isMbuf", isMbuf ? "true" : "false", serverDdsModel);

            // Without an RPC service deployment neither topic name is written, but the entry is
            // still added.
            DdsRpcServiceDeployment rpc = item.getDdsRpcService();
            if (rpc != null) {
                if (rpc.isSetReplyTopicName()) {
                    IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.replyTopicName", rpc.getReplyTopicName(),
                            serverDdsModel);
                }
                if (rpc.isSetRequestTopicName()) {
                    IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.requestTopicName", rpc.getRequestTopicName(),
                            serverDdsModel);
                }
            }
            serverDdsMethods.add(serverDdsModel);
        }
        return serverDdsMethods;
    }

    /**
     * Creates one ServerDDS model per DDS field deployment, tagged FIELD, whose topic names go
     * into a FieldTopicName child instead of flat parameters.
     */
    private static List<UserDefinedModel> genServerDdsField(ServiceInterfaceDeployment deployment,
                                                            DdsProvidedServiceInstance instance) {
        List<UserDefinedModel> serverDdsFields = new ArrayList<>();
        List<ServiceFieldDeployment> fieldDeployments = deployment.getFieldDeployments();
        List<DdsFieldDeployment> ddsFieldDeployment = fieldDeployments.stream()
                .filter(DdsFieldDeployment.class::isInstance).map(DdsFieldDeployment.class::cast)
                .collect(Collectors.toList());
        for (DdsFieldDeployment item : ddsFieldDeployment) {
            UserDefinedModel serverDdsModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            serverDdsModel.setClassifier("ServerDDS");

            Field field = item.getField();
            if (field != null && !field.getShortName().isEmpty()) {
                IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.name", field.getShortName(), serverDdsModel);
            }
            genServerDdsCommon(deployment, instance, serverDdsModel);
            IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.topicOrService", "FIELD", serverDdsModel);

            boolean isMbuf = false;
            if (field != null) {
                isMbuf = Arxml2HxmlUtil.isFieldUseRawMemory(field);
            }
            IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.isMbuf", isMbuf ? "true" : "false", serverDdsModel);

            // Adds the FieldTopicName child only when at least one of the field's topic names is
            // available.
            genFieldTopicNameModel(item, serverDdsModel);

            serverDdsFields.add(serverDdsModel);
        }
        return serverDdsFields;
    }

    /**
     * Collects the notifier topic and the get and set request and reply topics of a DDS field, for
     * both server and client field entries. A missing part or unset name leaves its value empty,
     * and when the helper judges all five empty no child is added.
     */
    private static void genFieldTopicNameModel(DdsFieldDeployment ddsFieldDeployment, UserDefinedModel metaModel) {
        DdsEventDeployment notifier = ddsFieldDeployment.getNotifier();
        DdsMethodDeployment get = ddsFieldDeployment.getGet();
        DdsMethodDeployment set = ddsFieldDeployment.getSet();

        // The empty string marks a name as not set; genFieldTopicName writes only non-empty
        // values.
        String notifierTopicName = "";
        String getRequestTopicName = "";
        String getReplyTopicName = "";
        String setRequestTopicName = "";
        String setReplyTopicName = "";

        if (notifier != null && notifier.isSetTopicName()) {
            notifierTopicName = notifier.getTopicName();
        }
        if (get != null) {
            DdsRpcServiceDeployment rpc = get.getDdsRpcService();
            if (rpc != null) {
                if (rpc.isSetRequestTopicName()) {
                    getRequestTopicName = rpc.getRequestTopicName();
                }
                if (rpc.isSetReplyTopicName()) {
                    getReplyTopicName = rpc.getReplyTopicName();
                }
            }
        }
        if (set != null) {
            DdsRpcServiceDeployment rpc = set.getDdsRpcService();
            if (rpc != null) {
                if (rpc.isSetRequestTopicName()) {
                    setRequestTopicName = rpc.getRequestTopicName();
                }
                if (rpc.isSetReplyTopicName()) {
                    setReplyTopicName = rpc.getReplyTopicName();
                }
            }
        }

        if (Arxml2HxmlUtil.isTopicNameEmpty(notifierTopicName, getRequestTopicName, getReplyTopicName,
                setRequestTopicName, setReplyTopicName)) {
            return;
        }
        UserDefinedModel fieldTopicNameModel = genFieldTopicName(notifierTopicName, getRequestTopicName, getReplyTopicName, setRequestTopicName, setReplyTopicName);
        metaModel.getUserDefinedModel().add(fieldTopicNameModel);
    }

    /**
     * Builds the FieldTopicName child with one parameter per non-empty name. With notifier N and
     * get request GQ set and the other three empty, the result is FieldTopicName_1 holding just
     * notifierTopicName and getRequestTopicName.
     */
    private static UserDefinedModel genFieldTopicName(String notifierTopicName, String getRequestTopicName,
                                                      String getReplyTopicName, String setRequestTopicName,
                                                      String setReplyTopicName) {
        UserDefinedModel fieldTopicNameModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
        fieldTopicNameModel.setClassifier("FieldTopicName");
        fieldTopicNameModel.setShortName("FieldTopicName_1");
        if (!notifierTopicName.isEmpty()) {
            IamJsonUtil.genUserDefinedParameter("FieldTopicName.notifierTopicName", notifierTopicName,
                    fieldTopicNameModel);
        }
        if (!getRequestTopicName.isEmpty()) {
            IamJsonUtil.genUserDefinedParameter("FieldTopicName.getRequestTopicName", getRequestTopicName,
                    fieldTopicNameModel);
        }
        if (!getReplyTopicName.isEmpty()) {
            IamJsonUtil.genUserDefinedParameter("FieldTopicName.getReplyTopicName", getReplyTopicName,
                    fieldTopicNameModel);
        }
        if (!setRequestTopicName.isEmpty()) {
            IamJsonUtil.genUserDefinedParameter("FieldTopicName.setRequestTopicName", setRequestTopicName,
                    fieldTopicNameModel);
        }
        if (!setReplyTopicName.isEmpty()) {
            IamJsonUtil.genUserDefinedParameter("FieldTopicName.setReplyTopicName", setReplyTopicName,
                    fieldTopicNameModel);
        }
        return fieldTopicNameModel;
    }

    /**
     * Writes the ServerDdsIAM parameters shared by events, methods and fields: interface id,
     * numeric instance id as text, domain id and semicolon-joined transport plugins, each only
     * when set or non-empty. The cast relies on genServerDds having skipped non-DDS deployments.
     */
    private static void genServerDdsCommon(ServiceInterfaceDeployment deployment,
                                           DdsProvidedServiceInstance instance, UserDefinedModel metaModel) {
        DdsServiceInterfaceDeployment ddsDeployment = (DdsServiceInterfaceDeployment) deployment;
        if (ddsDeployment.isSetServiceInterfaceId()) {
            IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.serviceId", ddsDeployment.getServiceInterfaceId(),
                    metaModel);
        }
        if (instance.isSetServiceInstanceId()) {
            Long id = instance.getServiceInstanceId();
            IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.instanceId", id.toString(), metaModel);
        }
        if (instance.isSetDomainId()) {
            IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.domainId", instance.getDomainId().toString(), metaModel);
        }
        if (!instance.getTransportPlugins().isEmpty()) {
            IamJsonUtil.genUserDefinedParameter("ServerDdsIAM.transportMode",
                    String.join(";", instance.getTransportPlugins()), metaModel);
        }
    }

    /**
     * Creates one ClientDDS model per DDS event deployment. Unlike genServerDdsEvent it writes no
     * name parameter; the entry's name comes from setClientShortName in genClientDds.
     */
    private static List<UserDefinedModel> genClientDdsEvent(ServiceInterfaceDeployment deployment,
                                                            DdsRequiredServiceInstance instance) {
        List<UserDefinedModel> clientDdsEvents = new ArrayList<>();
        List<ServiceEventDeployment> eventDeployments = deployment.getEventDeployments();
        List<DdsEventDeployment> ddsEventDeployment = eventDeployments.stream()
                .filter(DdsEventDeployment.class::isInstance).map(DdsEventDeployment.class::cast)
                .collect(Collectors.toList());
        for (DdsEventDeployment item : ddsEventDeployment) {
            UserDefinedModel clientDdsModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            clientDdsModel.setClassifier("ClientDDS");

            // Common parameters are written first here, whereas the server variant writes the name
            // before them.
            genClientDdsCommon(deployment, instance, clientDdsModel);

            IamJsonUtil.genUserDefinedParameter("ClientDdsIAM.topicOrService", "EVENT(TOPIC)", clientDdsModel);

            boolean isMbuf = false;
            VariableDataPrototype event = item.getEvent();
            if (event != null) {
                isMbuf = Arxml2HxmlUtil.isEventUseRawMemory(event);
            }
            IamJsonUtil.genUserDefinedParameter("ClientDdsIAM.isMbuf", isMbuf ? "true" : "false", clientDdsModel);
            if (item.isSetTopicName()) {
                IamJsonUtil.genUserDefinedParameter("ClientDdsIAM.topicName", item.getTopicName(), clientDdsModel);
            }

            String multicastAddress = Arxml2HxmlUtil.getMulticastAddress(instance, item);
            genMulticastModel(multicastAddress, clientDdsModel, instance);
            clientDdsEvents.add(clientDdsModel);
        }
        return clientDdsEvents;
    }

    /**
     * Client counterpart of genServerDdsCommon; the required instance id is already a String and
     * is written unchanged, while the server side converts a Long with toString.
     */
    private static void genClientDdsCommon(ServiceInterfaceDeployment deployment,
                                           DdsRequiredServiceInstance instance, UserDefinedModel metaModel) {
        DdsServiceInterfaceDeployment ddsDeployment = (DdsServiceInterfaceDeployment) deployment;
        if (ddsDeployment.isSetServiceInterfaceId()) {
            IamJsonUtil.genUserDefinedParameter("ClientDdsIAM.serviceId", ddsDeployment.getServiceInterfaceId(),
                    metaModel);
        }
        if (instance.isSetRequiredServiceInstanceId()) {
            String id = instance.getRequiredServiceInstanceId();
            IamJsonUtil.genUserDefinedParameter("ClientDdsIAM.instanceId", id, metaModel);
        }
        if (instance.isSetDomainId()) {
            IamJsonUtil.genUserDefinedParameter("ClientDdsIAM.domainId", instance.getDomainId().toString(), metaModel);
        }
        if (!instance.getTransportPlugins().isEmpty()) {
            IamJsonUtil.genUserDefinedParameter("ClientDdsIAM.transportMode",
                    String.join(";", instance.getTransportPlugins()), metaModel);
        }
    }

    /**
     * One ClientDDS model per DDS method deployment, tagged METHOD(SERVICE), with RPC request and
     * reply topic names when set; like the other client builders it writes no name parameter.
     */
    private static List<UserDefinedModel> genClientDdsMethod(ServiceInterfaceDeployment deployment,
                                                             DdsRequiredServiceInstance instance) {
        List<UserDefinedModel> clientDdsMethods = new ArrayList<>();
        List<ServiceMethodDeployment> methodDeployments = deployment.getMethodDeployments();
        List<DdsMethodDeployment> ddsMethodDeployment = methodDeployments.stream()
                .filter(DdsMethodDeployment.class::isInstance).map(DdsMethodDeployment.class::cast)
                .collect(Collectors.toList());
        for (DdsMethodDeployment item : ddsMethodDeployment) {
            UserDefinedModel clientDdsModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            clientDdsModel.setClassifier("ClientDDS");

            genClientDdsCommon(deployment, instance, clientDdsModel);
            IamJsonUtil.genUserDefinedParameter("ClientDdsIAM.topicOrService", "METHOD(SERVICE)", clientDdsModel);

            boolean isMbuf = false;
            ClientServerOperation method = item.getMethod();
            if (method != null) {
                isMbuf = Arxml2HxmlUtil.isMethodUseRawMemory(method);
            }
            IamJsonUtil.genUserDefinedParameter("ClientDdsIAM.isMbuf", isMbuf ? "true" : "false", clientDdsModel);

            // Without an RPC service deployment the entry carries no topic names.
            DdsRpcServiceDeployment rpc = item.getDdsRpcService();
            if (rpc != null) {
                if (rpc.isSetReplyTopicName()) {
                    IamJsonUtil.genUserDefinedParameter("ClientDdsIAM.replyTopicName", rpc.getReplyTopicName(),
                            clientDdsModel);
                }
                if (rpc.isSetRequestTopicName()) {
                    IamJsonUtil.genUserDefinedParameter("ClientDdsIAM.requestTopicName", rpc.getRequestTopicName(),
                            clientDdsModel);
                }
            }
            clientDdsMethods.add(clientDdsModel);
        }
        return clientDdsMethods;
    }

    /**
     * One ClientDDS model per DDS field deployment, tagged FIELD, sharing genFieldTopicNameModel
     * with the server side so both describe field topics the same way.
     */
    private static List<UserDefinedModel> genClientDdsField(ServiceInterfaceDeployment deployment,
                                                            DdsRequiredServiceInstance instance) {
        List<UserDefinedModel> clientDdsFields = new ArrayList<>();
        List<ServiceFieldDeployment> fieldDeployments = deployment.getFieldDeployments();
        List<DdsFieldDeployment> ddsFieldDeployment = fieldDeployments.stream()
                .filter(DdsFieldDeployment.class::isInstance).map(DdsFieldDeployment.class::cast)
                .collect(Collectors.toList());
        for (DdsFieldDeployment item : ddsFieldDeployment) {
            UserDefinedModel clientDdsModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            clientDdsModel.setClassifier("ClientDDS");

            genClientDdsCommon(deployment, instance, clientDdsModel);
            IamJsonUtil.genUserDefinedParameter("ClientDdsIAM.topicOrService", "FIELD", clientDdsModel);

            boolean isMbuf = false;
            Field field = item.getField();
            if (field != null) {
                isMbuf = Arxml2HxmlUtil.isFieldUseRawMemory(field);
            }
            IamJsonUtil.genUserDefinedParameter("ClientDdsIAM.isMbuf", isMbuf ? "true" : "false", clientDdsModel);

            genFieldTopicNameModel(item, clientDdsModel);
            clientDdsFields.add(clientDdsModel);
        }
        return clientDdsFields;
    }

    /**
     * Builds server entries for each provided SOME/IP instance, mirroring genServerDds: entries
     * are named by getUniquePath with flag false, given an ipInfo reference, added to the node and
     * registered when both ids are set.
     */
    private static void genServerSomeip(UserDefinedModel nodeMetaModel,
                                        List<ProvidedSomeipServiceInstance> someipProvidedInstanceList,
                                        Map<ServiceAndInstanceId, List<UserDefinedModel>> someipProvidedInstanceAndServerSomeip,
                                        Map<String, List<UserDefinedModel>> vlanNameAndIpinfoList) {
        for (ProvidedSomeipServiceInstance instance : someipProvidedInstanceList) {
            ServiceInterfaceDeployment deployment = instance.getServiceInterfaceDeployment();
            if (deployment == null || !(deployment instanceof SomeipServiceInterfaceDeployment)) {
                LogUtil.error("The \"" + instance.getShortName()
                        + "\" can't be converted. The attribute of Service Interface Deployment is null or invalid.");
                continue;
            }
            List<UserDefinedModel> serverSomeipEvent = genServerSomeipEvent(deployment, instance);
            List<UserDefinedModel> serverSomeipMethod = genServerSomeipMethod(deployment, instance);
            List<UserDefinedModel> serverSomeipField = genServerSomeipField(deployment, instance);
            List<UserDefinedModel> serverSomeipList = new ArrayList<>();
            serverSomeipList.addAll(serverSomeipEvent);
            serverSomeipList.addAll(serverSomeipMethod);
            serverSomeipList.addAll(serverSomeipField);
            for (UserDefinedModel serverSomeip : serverSomeipList) {
                serverSomeip.setShortName(MetaModelAPUtil.getUniquePath(serverSomeip, false));
                genSomeipIpinfoRef(serverSomeip, instance, vlanNameAndIpinfoList);
            }
            nodeMetaModel.getUserDefinedModel().addAll(serverSomeipList);

            // 优化server someip
            SomeipServiceInterfaceDeployment someipDeployment = (SomeipServiceInterfaceDeployment) deployment;
            // Both ids must be set for registration; unregistered providers still appear in the
            // tree.
            if (instance.isSetServiceInstanceId() && someipDeployment.isSetServiceInterfaceId()) {
                // The interface id is turned into text with toString, as is the lookup key in
                // genClientSomeip, so both sides build the same string; an id of 4660 becomes
                // "4660" on each side.
                ServiceAndInstanceId pair = new ServiceAndInstanceId(someipDeployment.getServiceInterfaceId().toString(), instance.getServiceInstanceId());
                someipProvidedInstanceAndServerSomeip.put(pair, serverSomeipList);
            }
        }
    }

    /**
     * One ServerSomeip model per SOME/IP event deployment, tagged EVENT(TOPIC), with the event id
     * and, when an event group referencing the event has an id, that group id.
     */
    private static List<UserDefinedModel> genServerSomeipEvent(ServiceInterfaceDeployment deployment,
                                                               ProvidedSomeipServiceInstance instance) {
        List<UserDefinedModel> serverSomeipEvents = new ArrayList<>();
        List<ServiceEventDeployment> eventDeployments = deployment.getEventDeployments();
        List<SomeipEventDeployment> someipEventDeployment = eventDeployments.stream()
                .filter(SomeipEventDeployment.class::isInstance).map(SomeipEventDeployment.class::cast)
                .collect(Collectors.toList());
        for (SomeipEventDeployment item : someipEventDeployment) {
            UserDefinedModel serverSomeipModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            serverSomeipModel.setClassifier("ServerSomeip");

            VariableDataPrototype event = item.getEvent();
            if (event != null && !event.getShortName().isEmpty()) {
                IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.name", event.getShortName(), serverSomeipModel);
            }
            genServerSomeipCommon(deployment, instance, serverSomeipModel);
            IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.topicOrService", "EVENT(TOPIC)", serverSomeipModel);

            boolean isMbuf = false;
            if (event != null) {
                isMbuf = Arxml2HxmlUtil.isEventUseRawMemory(event);
            }
            IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.isMbuf", isMbuf ? "true" : "false", serverSomeipModel);

            // The id parameter is written only when the event id is set; otherwise the entry has
            // no id.
            if (item.isSetEventId()) {
                IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.id", item.getEventId().toString(),
                        serverSomeipModel);
            }

            // The result may be null, as the check below allows; a null group, or one without an
            // id, means no eventGroupId parameter.
            SomeipEventGroup eventGroup = Arxml2HxmlUtil.checkRefByEventGroup(item, deployment);
            if (eventGroup != null && eventGroup.isSetEventGroupId()) {
                IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.eventGroupId",
                        eventGroup.getEventGroupId().toString(), serverSomeipModel);
            }
            serverSomeipEvents.add(serverSomeipModel);
        }
        return serverSomeipEvents;
    }

    /**
     * Only interface id and instance id are shared by SOME/IP server entries; unlike DDS there is
     * no domain id or transport mode.
     */
    private static void genServerSomeipCommon(ServiceInterfaceDeployment deployment,
                                              ProvidedSomeipServiceInstance instance, UserDefinedModel metaModel) {
        SomeipServiceInterfaceDeployment someipDeployment = (SomeipServiceInterfaceDeployment) deployment;
        if (someipDeployment.isSetServiceInterfaceId()) {
            IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.serviceId",
                    someipDeployment.getServiceInterfaceId().toString(), metaModel);

        }
        if (instance.isSetServiceInstanceId()) {
            Long id = instance.getServiceInstanceId();
            IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.instanceId", id.toString(), metaModel);
        }
    }

    /**
     * One ServerSomeip model per SOME/IP method deployment, tagged METHOD(SERVICE), with the
     * method id when set.
     */
    private static List<UserDefinedModel> genServerSomeipMethod(ServiceInterfaceDeployment deployment,
                                                                ProvidedSomeipServiceInstance instance) {
        List<UserDefinedModel> serverSomeipMethods = new ArrayList<>();
        List<ServiceMethodDeployment> methodDeployments = deployment.getMethodDeployments();
        List<SomeipMethodDeployment> someipMethodDeployment = methodDeployments.stream()
                .filter(SomeipMethodDeployment.class::isInstance).map(SomeipMethodDeployment.class::cast)
                .collect(Collectors.toList());
        for (SomeipMethodDeployment item : someipMethodDeployment) {
            UserDefinedModel serverSomeipModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            serverSomeipModel.setClassifier("ServerSomeip");

            ClientServerOperation method = item.getMethod();
            if (method != null && !method.getShortName().isEmpty()) {
                IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.name", method.getShortName(), serverSomeipModel);
            }

            genServerSomeipCommon(deployment, instance, serverSomeipModel);
            IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.topicOrService", "METHOD(SERVICE)", serverSomeipModel);

            boolean isMbuf = false;
            if (method != null) {
                isMbuf = Arxml2HxmlUtil.isMethodUseRawMemory(method);
            }
            IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.isMbuf", isMbuf ? "true" : "false", serverSomeipModel);

            if (item.isSetMethodId()) {
                IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.id", item.getMethodId().toString(),
                        serverSomeipModel);
            }
            serverSomeipMethods.add(serverSomeipModel);
        }
        return serverSomeipMethods;
    }

    /**
     * One ServerSomeip model per SOME/IP field deployment, tagged FIELD; its notifier, event
     * group, getter and setter ids go into a FieldID child.
     */
    private static List<UserDefinedModel> genServerSomeipField(ServiceInterfaceDeployment deployment,
                                                               ProvidedSomeipServiceInstance instance) {
        List<UserDefinedModel> serverSomeipFields = new ArrayList<>();
        List<ServiceFieldDeployment> fieldDeployments = deployment.getFieldDeployments();
        List<SomeipFieldDeployment> someipFieldDeployment = fieldDeployments.stream()
                .filter(SomeipFieldDeployment.class::isInstance).map(SomeipFieldDeployment.class::cast)
                .collect(Collectors.toList());
        for (SomeipFieldDeployment item : someipFieldDeployment) {
            UserDefinedModel serverSomeipModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            serverSomeipModel.setClassifier("ServerSomeip");

            Field field = item.getField();
            if (field != null && !field.getShortName().isEmpty()) {
                IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.name", field.getShortName(), serverSomeipModel);
            }
            genServerSomeipCommon(deployment, instance, serverSomeipModel);
            IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.topicOrService", "FIELD", serverSomeipModel);

            boolean isMbuf = false;
            if (field != null) {
                isMbuf = Arxml2HxmlUtil.isFieldUseRawMemory(field);
            }
            IamJsonUtil.genUserDefinedParameter("ServerSomeipIAM.isMbuf", isMbuf ? "true" : "false", serverSomeipModel);

            genFieldIdModel(item, serverSomeipModel, deployment);
            serverSomeipFields.add(serverSomeipModel);
        }
        return serverSomeipFields;
    }

    /**
     * Gathers the ids of a SOME/IP field's notifier event, the event group referencing that
     * notifier, and its getter and setter methods, then adds a FieldID child unless the helper
     * judges them all unset. Shared by server and client field entries.
     */
    private static void genFieldIdModel(SomeipFieldDeployment someipFieldDeployment, UserDefinedModel metaModel,
                                        ServiceInterfaceDeployment deployment) {
        SomeipEventDeployment notifier = someipFieldDeployment.getNotifier();
        SomeipMethodDeployment get = someipFieldDeployment.getGet();
        SomeipMethodDeployment set = someipFieldDeployment.getSet();

        // -1L marks an id as not set; genFieldId omits any id still holding it.
        Long notifierId = -1L;
        Long eventGroupId = -1L;
        Long getId = -1L;
        Long setId = -1L;

        if (notifier != null && notifier.isSetEventId()) {
            notifierId = notifier.getEventId();
        }
        if (get != null && get.isSetMethodId()) {
            getId = get.getMethodId();
        }
        if (set != null && set.isSetMethodId()) {
            setId = set.getMethodId();
        }
        // The event group is looked up only when a notifier exists, because it is found through
        // the notifier deployment.
        if (notifier != null) {
            SomeipEventGroup eventGroup = Arxml2HxmlUtil.checkRefByEventGroup(notifier, deployment);
            if (eventGroup != null && eventGroup.isSetEventGroupId()) {
                eventGroupId = eventGroup.getEventGroupId();
            }
        }

        if (Arxml2HxmlUtil.isFieldIdEmpty(notifierId, eventGroupId, getId, setId)) {
            return;
        }

        UserDefinedModel fieldIdModel = genFieldId(notifierId, eventGroupId, getId, setId);
        metaModel.getUserDefinedModel().add(fieldIdModel);
    }

    /**
     * Writes each id that is not -1L. The Long operands are unboxed for != against the long
     * literal, so the test compares values. With notifier 3, group 1, getter unset and setter 5,
     * FieldID_1 gets notifierEventId, eventGroupId and setMethodId.
     */
    private static UserDefinedModel genFieldId(Long notifierId, Long eventGroupId, Long getId, Long setId) {
        UserDefinedModel fieldIdModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
        fieldIdModel.setClassifier("FieldID");
        fieldIdModel.setShortName("FieldID_1");
        if (notifierId != -1L) {
            IamJsonUtil.genUserDefinedParameter("FieldID.notifierEventId", notifierId.toString(), fieldIdModel);
        }
        if (eventGroupId != -1L) {
            IamJsonUtil.genUserDefinedParameter("FieldID.eventGroupId", eventGroupId.toString(), fieldIdModel);
        }
        if (getId != -1L) {
            IamJsonUtil.genUserDefinedParameter("FieldID.getMethodId", getId.toString(), fieldIdModel);
        }
        if (setId != -1L) {
            IamJsonUtil.genUserDefinedParameter("FieldID.setMethodId", setId.toString(), fieldIdModel);
        }
        return fieldIdModel;
    }

    /**
     * For each required SOME/IP instance, adds client entries converted from a matching registered
     * provider, or builds them from its own deployment when none matches, as genClientDds does for
     * DDS.
     */
    private static void genClientSomeip(UserDefinedModel nodeMetaModel,
                                        List<RequiredSomeipServiceInstance> someipRequiredInstanceList,
                                        Map<ServiceAndInstanceId, List<UserDefinedModel>> someipProvidedInstanceAndServerSomeip,
                                        Map<String, List<UserDefinedModel>> vlanNameAndIpinfoList) {
        for (RequiredSomeipServiceInstance instance : someipRequiredInstanceList) {
            ServiceInterfaceDeployment deployment = instance.getServiceInterfaceDeployment();
            if (deployment == null || !(deployment instanceof SomeipServiceInterfaceDeployment)) {
                LogUtil.error("The \"" + instance.getShortName()
                        + "\" can't be converted. The attribute of Service Interface Deployment is null or invalid.");
                continue;
            }
            // 优化client someip
            SomeipServiceInterfaceDeployment someipDeployment = (SomeipServiceInterfaceDeployment) deployment;
            // Both the required instance id and the interface id are needed to form the lookup
            // key; if either is unset the client is built from its own deployment.
            if (instance.isSetRequiredServiceInstanceId() && someipDeployment.isSetServiceInterfaceId()) {
                List<UserDefinedModel> peerServerSomeipList = new ArrayList<>();
                // peerServerSomeipList goes in empty and is read by convertToClientSomeip
                // afterwards, so a match fills it with the provider's server entries; the
                // interface id is stringified as in genServerSomeip so keys line up.
                if (Arxml2HxmlUtil.hasPeerServerSomeip(someipDeployment.getServiceInterfaceId().toString(), instance.getRequiredServiceInstanceId(), someipProvidedInstanceAndServerSomeip, peerServerSomeipList)) {
                    List<UserDefinedModel> convertResult = Arxml2HxmlUtil.convertToClientSomeip(peerServerSomeipList);
                    for (UserDefinedModel clientSomeip : convertResult) {
                        Arxml2HxmlUtil.setClientShortName(nodeMetaModel, clientSomeip, false);
                    }
                    nodeMetaModel.getUserDefinedModel().addAll(convertResult);
                    continue;
                }
            }

            // Fallback build in event, method, field order; each entry is named, given an ipInfo
            // reference and only then added to the node.
            List<UserDefinedModel> clientSomeipEvent = genClientSomeipEvent(deployment, instance);
            List<UserDefinedModel> clientSomeipMethod = genClientSomeipMethod(deployment, instance);
            List<UserDefinedModel> clientSomeipField = genClientSomeipField(deployment, instance);
            List<UserDefinedModel> clientSomeipList = new ArrayList<>();
            clientSomeipList.addAll(clientSomeipEvent);
            clientSomeipList.addAll(clientSomeipMethod);
            clientSomeipList.addAll(clientSomeipField);
            for (UserDefinedModel clientSomeip : clientSomeipList) {
                Arxml2HxmlUtil.setClientShortName(nodeMetaModel, clientSomeip, false);
                genSomeipIpinfoRef(clientSomeip, instance, vlanNameAndIpinfoList);
            }
            nodeMetaModel.getUserDefinedModel().addAll(clientSomeipList);
        }
    }

    /**
     * One ClientSomeip model per SOME/IP event deployment, with event id and event group id as on
     * the server side but no name parameter.
     */
    private static List<UserDefinedModel> genClientSomeipEvent(ServiceInterfaceDeployment deployment,
                                                               RequiredSomeipServiceInstance instance) {
        List<UserDefinedModel> clientSomeipEvents = new ArrayList<>();
        List<ServiceEventDeployment> eventDeployments = deployment.getEventDeployments();
        List<SomeipEventDeployment> someipEventDeployment = eventDeployments.stream()
                .filter(SomeipEventDeployment.class::isInstance).map(SomeipEventDeployment.class::cast)
                .collect(Collectors.toList());
        for (SomeipEventDeployment item : someipEventDeployment) {
            UserDefinedModel clientSomeipModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            clientSomeipModel.setClassifier("ClientSomeip");

            genClientSomeipCommon(deployment, instance, clientSomeipModel);
            IamJsonUtil.genUserDefinedParameter("ClientSomeipIAM.topicOrService", "EVENT(TOPIC)", clientSomeipModel);

            boolean isMbuf = false;
            VariableDataPrototype event = item.getEvent();
            if (event != null) {
                isMbuf = Arxml2HxmlUtil.isEventUseRawMemory(event);
            }
            IamJsonUtil.genUserDefinedParameter("ClientSomeipIAM.isMbuf", isMbuf ? "true" : "false", clientSomeipModel);

            if (item.isSetEventId()) {
                IamJsonUtil.genUserDefinedParameter("ClientSomeipIAM.id", item.getEventId().toString(),
                        clientSomeipModel);
            }
            // Same group lookup as the server event: a null group or one without an id leaves out
            // eventGroupId.
            SomeipEventGroup eventGroup = Arxml2HxmlUtil.checkRefByEventGroup(item, deployment);
            if (eventGroup != null && eventGroup.isSetEventGroupId()) {
                IamJsonUtil.genUserDefinedParameter("ClientSomeipIAM.eventGroupId",
                        eventGroup.getEventGroupId().toString(), clientSomeipModel);
            }
            clientSomeipEvents.add(clientSomeipModel);
        }
        return clientSomeipEvents;
    }

    /**
     * Writes the ClientSomeipIAM interface id and the required instance id, a String written
     * unchanged, each only when set.
     */
    private static void genClientSomeipCommon(ServiceInterfaceDeployment deployment,
                                              RequiredSomeipServiceInstance instance, UserDefinedModel metaModel) {
        SomeipServiceInterfaceDeployment someipDeployment = (SomeipServiceInterfaceDeployment) deployment;
        if (someipDeployment.isSetServiceInterfaceId()) {
            IamJsonUtil.genUserDefinedParameter("ClientSomeipIAM.serviceId",
                    someipDeployment.getServiceInterfaceId().toString(), metaModel);
        }
        if (instance.isSetRequiredServiceInstanceId()) {
            String id = instance.getRequiredServiceInstanceId();
            IamJsonUtil.genUserDefinedParameter("ClientSomeipIAM.instanceId", id, metaModel);
        }
    }

    /**
     * One ClientSomeip model per SOME/IP method deployment, tagged METHOD(SERVICE), with the
     * method id when set.
     */
    private static List<UserDefinedModel> genClientSomeipMethod(ServiceInterfaceDeployment deployment,
                                                                RequiredSomeipServiceInstance instance) {
        List<UserDefinedModel> clientSomeipMethods = new ArrayList<>();
        List<ServiceMethodDeployment> methodDeployments = deployment.getMethodDeployments();
        List<SomeipMethodDeployment> someipMethodDeployment = methodDeployments.stream()
                .filter(SomeipMethodDeployment.class::isInstance).map(SomeipMethodDeployment.class::cast)
                .collect(Collectors.toList());
        for (SomeipMethodDeployment item : someipMethodDeployment) {
            UserDefinedModel clientSomeipModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            clientSomeipModel.setClassifier("ClientSomeip");

            genClientSomeipCommon(deployment, instance, clientSomeipModel);
            IamJsonUtil.genUserDefinedParameter("ClientSomeipIAM.topicOrService", "METHOD(SERVICE)", clientSomeipModel);

            boolean isMbuf = false;
            ClientServerOperation method = item.getMethod();
            if (method != null) {
                isMbuf = Arxml2HxmlUtil.isMethodUseRawMemory(method);
            }
            IamJsonUtil.genUserDefinedParameter("ClientSomeipIAM.isMbuf", isMbuf ? "true" : "false", clientSomeipModel);

            if (item.isSetMethodId()) {
                IamJsonUtil.genUserDefinedParameter("ClientSomeipIAM.id", item.getMethodId().toString(),
                        clientSomeipModel);
            }
            clientSomeipMethods.add(clientSomeipModel);
        }
        return clientSomeipMethods;
    }

    /**
     * One ClientSomeip model per SOME/IP field deployment, tagged FIELD, with its ids in a FieldID
     * child via genFieldIdModel.
     */
    private static List<UserDefinedModel> genClientSomeipField(ServiceInterfaceDeployment deployment,
                                                               RequiredSomeipServiceInstance instance) {
        List<UserDefinedModel> clientSomeipFields = new ArrayList<>();
        List<ServiceFieldDeployment> fieldDeployments = deployment.getFieldDeployments();
        List<SomeipFieldDeployment> someipFieldDeployment = fieldDeployments.stream()
                .filter(SomeipFieldDeployment.class::isInstance).map(SomeipFieldDeployment.class::cast)
                .collect(Collectors.toList());
        for (SomeipFieldDeployment item : someipFieldDeployment) {
            UserDefinedModel clientSomeipModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            clientSomeipModel.setClassifier("ClientSomeip");

            genClientSomeipCommon(deployment, instance, clientSomeipModel);
            IamJsonUtil.genUserDefinedParameter("ClientSomeipIAM.topicOrService", "FIELD", clientSomeipModel);

            boolean isMbuf = false;
            Field field = item.getField();
            if (field != null) {
                isMbuf = Arxml2HxmlUtil.isFieldUseRawMemory(field);
            }
            IamJsonUtil.genUserDefinedParameter("ClientSomeipIAM.isMbuf", isMbuf ? "true" : "false", clientSomeipModel);

            genFieldIdModel(item, clientSomeipModel, deployment);
            clientSomeipFields.add(clientSomeipModel);
        }
        return clientSomeipFields;
    }

    /**
     * Maps each process to the service instances whose port mappings lead to it: instance, then
     * every ServiceInstanceToPortPrototypeMapping referencing it, then the port's root component
     * prototype, its containing Executable and every Process referencing that executable. An
     * instance reaching two processes appears in both lists.
     */
    private static Map<autosar40.adaptiveplatform.executionmanifest.Process, List<AdaptivePlatformServiceInstance>> getProcessAndInstances() {
        LinkedHashSet<AdaptivePlatformServiceInstance> allInstances = Arxml2HxmlUtil.getAllInstance();
        Map<autosar40.adaptiveplatform.executionmanifest.Process, List<AdaptivePlatformServiceInstance>> processAndInstances = new HashMap<>();
        for (AdaptivePlatformServiceInstance instance : allInstances) {
            LinkedHashSet<ServiceInstanceToPortPrototypeMapping> instanceToPortMappings = AllElementMap.getInstance()
                    .getReference(ServiceInstanceToPortPrototypeMapping.class, instance,
                            ServiceinstancemappingPackage.Literals.SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING__SERVICE_INSTANCE);
            // An instance that no mapping refers to is logged and left out of every process.
            if (instanceToPortMappings.isEmpty()) {
                LogUtil.error("The \"" + instance.getShortName()
                        + "\" can't be converted. No Service Instance To Port Prototype Mapping reference it.");
                continue;
            }

            // A set, so several mappings reaching the same process add the instance to that
            // process only once.
            Set<autosar40.adaptiveplatform.executionmanifest.Process> instanceRelatedProcess = new HashSet<>();
            for (ServiceInstanceToPortPrototypeMapping portMapping : instanceToPortMappings) {
                PortPrototypeInExecutableInstanceRef portRef = portMapping.getPortPrototype();
                // Mappings without a port reference or root component prototype are skipped one by
                // one; other mappings of the same instance can still supply processes.
                if (portRef == null) {
                    continue;
                }
                RootSwComponentPrototype rootSwc = portRef.getContextRootSwComponentPrototype();
                if (rootSwc == null) {
                    continue;
                }
                // The cast requires the root component prototype to sit inside an Executable; any
                // other container type throws ClassCastException, which propagates out of
                // importArxmlGenHxml since only RtfException is caught there.
                Executable executable = (Executable) rootSwc.eContainer();
                LinkedHashSet<autosar40.adaptiveplatform.executionmanifest.Process> processlist = AllElementMap
                        .getInstance()
                        .getReference(autosar40.adaptiveplatform.executionmanifest.Process.class, executable,
                                ExecutionmanifestPackage.Literals.PROCESS__EXECUTABLE);
                instanceRelatedProcess.addAll(processlist);
            }

            // When every mapping was skipped or no process references the executables found, the
            // instance is logged and dropped.
            if (instanceRelatedProcess.isEmpty()) {
                LogUtil.error("The \"" + instance.getShortName()
                        + "\" can't be converted. No associated processes found.");
            } else {
                for (autosar40.adaptiveplatform.executionmanifest.Process process : instanceRelatedProcess) {
                    // Creates the list on first use for a process and stores it back, so each
                    // process's list keeps its instances in the order getAllInstance's set yields
                    // them.
                    List<AdaptivePlatformServiceInstance> instances = processAndInstances.getOrDefault(process,
                            new ArrayList<>());
                    instances.add(instance);
                    processAndInstances.put(process, instances);
                }
            }
        }
        return processAndInstances;
    }
}
