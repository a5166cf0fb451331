/*
 * Static helpers that build UserDefinedModel nodes from AUTOSAR adaptive model elements and write
 * them to an hxml file. Element lookups go through the AllElementMap singleton, so its contents
 * must be loaded before any lookup is called. Process nodes are wrapped in
 * CommunicationAccessControl nodes named after the container path of the process. Server-side DDS
 * or SOME/IP models found for a required instance are copied into client models that point back to
 * their server, and setClientShortName then numbers them. Other helpers detect RawMemory types,
 * read DDS multicast addresses from admin data, group Ethernet addresses by channel, and find
 * machine mappings or IP-info models.
 */
package com.huawei.vrtf.generator.iam.maintenance.importarxmltohxml;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsEventQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.DdsServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventGroup;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.autosartoplevelstructure.AUTOSAR;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCluster;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetClusterConditional;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv6Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;
import autosar40.system.fibex.fibexcore.coretopology.PhysicalChannel;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelFactory;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;
import com.huawei.vrtf.generator.iam.util.data.ServiceAndInstanceId;
import com.huawei.vrtf.metamodel.resource.xml.AdaptiveXMLResourceFactoryImpl;
import com.huawei.vrtf.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class Arxml2HxmlUtil {

    /**
     * genProcessMetaModel
     *
     * @param shortname shortname
     * @return UserDefinedModel
     */
    public static UserDefinedModel genProcessMetaModel(String shortname) {
        // The node is created with no parameters or children. genCommunicationAccessControl later
        // refers to it through its CommunicationAccessControl.process parameter.
        final UserDefinedModel processModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
        processModel.setClassifier("Process");
        processModel.setTreeNode("Process");
        processModel.setShortName(shortname);
        return processModel;
    }

    /**
     * getAllInstance
     *
     * @return LinkedHashSet<AdaptivePlatformServiceInstance>
     */
    public static LinkedHashSet<AdaptivePlatformServiceInstance> getAllInstance() {
        // A LinkedHashSet keeps the add order: DDS provided, DDS required, SOME/IP provided, then
        // SOME/IP required. It also drops an instance that appears in more than one lookup result.
        final LinkedHashSet<AdaptivePlatformServiceInstance> allInstances =
            new LinkedHashSet<AdaptivePlatformServiceInstance>();
        final LinkedHashSet<DdsProvidedServiceInstance> ddsProvidedInstance = AllElementMap.getInstance().getAllElementOf(
            DdsProvidedServiceInstance.class);
        final LinkedHashSet<DdsRequiredServiceInstance> ddsRequiredInstance = AllElementMap.getInstance().getAllElementOf(
            DdsRequiredServiceInstance.class);
        final LinkedHashSet<ProvidedSomeipServiceInstance> providedSomeipInstance = AllElementMap.getInstance().getAllElementOf(
            ProvidedSomeipServiceInstance.class);
        final LinkedHashSet<RequiredSomeipServiceInstance> requiredSomeipInstance = AllElementMap.getInstance().getAllElementOf(
            RequiredSomeipServiceInstance.class);
        allInstances.addAll(ddsProvidedInstance);
        allInstances.addAll(ddsRequiredInstance);
        allInstances.addAll(providedSomeipInstance);
        allInstances.addAll(requiredSomeipInstance);
        return allInstances;
    }

    /**
     * genCommunicationAccessControl
     *
     * @param process process
     * @param processModel processModel
     * @return UserDefinedModel
     */
    public static UserDefinedModel genCommunicationAccessControl(final autosar40.adaptiveplatform.executionmanifest.Process process,
        final UserDefinedModel processModel) {
        final UserDefinedModel model = MetaModelFactory.eINSTANCE.createUserDefinedModel();
        model.setClassifier("CommunicationAccessControl");
        model.setTreeNode("Communication Access Control");
        // getPath is called with the object name included and the resource name left out. A
        // process P inside package Pkg under the AUTOSAR root gives "Pkg/P", and the leading slash
        // plus the replace below turn that into "|Pkg|P". getCommunicationAccessControl rebuilds
        // the name the same way to find existing nodes, so both must change together.
        final String shortname = new StringBuilder("/").append(getPath(process, false, true)).toString();
        model.setShortName(shortname.replace("/", "|"));
        // The parameter links the access-control node to processModel by reference, not as a
        // child.
        final UserDefinedParameter parameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
        parameter.setId("CommunicationAccessControl.process");
        parameter.getRef().add(processModel);
        parameter.setClassifier("Process");
        model.getUserDefinedParameter().add(parameter);
        return model;
    }

    /**
     * getCommunicationAccessControl
     *
     * @param process process
     * @param processModel processModel
     * @param existedCommunicationAccessControl existedCommunicationAccessControl
     * @return UserDefinedModel
     */
    public static UserDefinedModel getCommunicationAccessControl(final autosar40.adaptiveplatform.executionmanifest.Process process,
        final UserDefinedModel processModel, final List<UserDefinedModel> existedCommunicationAccessControl) {
        // The name is built exactly as genCommunicationAccessControl builds it, and the first
        // existing node with that name is reused. Each existing node needs a non-null short name,
        // because equals is called on it. A newly generated node is not added to
        // existedCommunicationAccessControl here. The caller must add it if later calls for the
        // same process are to find it.
        final String shortname = new StringBuilder("/").append(getPath(process, false, true)).toString().replace("/", "|");
        for (final UserDefinedModel existedNode : existedCommunicationAccessControl) {
            if (existedNode.getShortName().equals(shortname)) {
                return existedNode;
            }
        }
        return genCommunicationAccessControl(process, processModel);
    }

    /**
     * Only a StdCppImplementationDataType with category "VALUE" and short name "RawMemory" counts.
     * A null type or any other kind of type yields false, which lets isEventUseRawMemory and
     * isFieldUseRawMemory pass an untyped element straight through.
     */
    private static boolean isRawMemory(final AutosarDataType type) {
        if (type == null || !(type instanceof StdCppImplementationDataType)) {
            return false;
        }
        final StdCppImplementationDataType datatype = (StdCppImplementationDataType) type;
        if ("VALUE".equals(datatype.getCategory())
            && "RawMemory".equals(datatype.getShortName())) {
            return true;
        }
        return false;
    }

    /**
     * isEventUseRawMemory
     *
     * @param event event
     * @return boolean
     */
    public static boolean isEventUseRawMemory(final VariableDataPrototype event) {
        final AutosarDataType type = event.getType();
        return isRawMemory(type);
    }

    /**
     * isMethodUseRawMemory
     *
     * @param method method
     * @return boolean
     */
    public static boolean isMethodUseRawMemory(final ClientServerOperation method) {
        // Returns true as soon as one argument has the RawMemory type. An operation with no
        // arguments yields false.
        final List<ArgumentDataPrototype> arguments = method.getArguments();
        for (ArgumentDataPrototype argument : arguments) {
            if (isRawMemory(argument.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * isFieldUseRawMemory
     *
     * @param field field
     * @return boolean
     */
    public static boolean isFieldUseRawMemory(final Field field) {
        final AutosarDataType type = field.getType();
        return isRawMemory(type);
    }

    /**
     * getMulticastAddress
     *
     * @param instance instance
     * @param eventDeployment eventDeployment
     * @return String
     */
    public static String getMulticastAddress(final AdaptivePlatformServiceInstance instance,
        final DdsEventDeployment eventDeployment) {
        // The empty default covers instances that are neither DDS provided nor DDS required, such
        // as SOME/IP instances, so they fall through to the empty-string result.
        List<DdsEventQosProps> eventQosPropsList = new ArrayList<>();
        if (instance instanceof DdsProvidedServiceInstance) {
            eventQosPropsList = ((DdsProvidedServiceInstance) instance).getEventQosProps();
        } else if (instance instanceof DdsRequiredServiceInstance) {
            eventQosPropsList = ((DdsRequiredServiceInstance) instance).getEventQosProps();
        }
        // A match needs four things: a QoS entry for this event deployment, an admin-data SDG with
        // gid "ddsEventQosPros", a non-empty "ipv4MulticastIpAddress" SD inside that SDG, and an
        // SDXF in the same SDG referring to the same event. For example, an SDG holding SD value V
        // and an SDXF pointing at the event returns V. The same SDG with its SDXF pointing at
        // another event is skipped, and the search goes on.
        for (DdsEventQosProps item : eventQosPropsList) {
            if (item.getEvent() == null || !eventDeployment.equals(item.getEvent())) {
                continue;
            }
            // The admin data belongs to the instance, not to the QoS entry, so every matching
            // entry reads the same SDG list.
            final AdminData adminData = instance.getAdminData();
            if (adminData == null) {
                continue;
            }
            final List<Sdg> sdgList = adminData.getSdgs();
            for (Sdg sdgItem : sdgList) {
                if (!"ddsEventQosPros".equals(sdgItem.getGid())) {
                    continue;
                }
                final SdgContents sdgContents = sdgItem.getSdgContentsType();
                if (sdgContents == null) {
                    continue;
                }
                final List<Sd> sdList = sdgContents.getSds();
                String multicastAddress = "";
                // Only the first non-empty multicast SD in the SDG is used. An SDG without one is
                // skipped before its references are checked.
                for (Sd sd : sdList) {
                    if ("ipv4MulticastIpAddress".equals(sd.getGid()) && !sd.getValue().isEmpty()) {
                        multicastAddress = sd.getValue();
                        break;
                    }
                }
                if (multicastAddress.isEmpty()) {
                    continue;
                }
                final List<ReferrableRefConditional> sdxfList = sdgContents.getSdxfs();
                for (ReferrableRefConditional sdxf : sdxfList) {
                    if (sdxf.getReferrable() != null && sdxf.getReferrable().equals(item.getEvent())) {
                        return multicastAddress;
                    }
                }
            }
        }
        // An empty string, not null, signals that no multicast address was found for the event.
        return "";
    }

    /**
     * isTopicNameEmpty
     *
     * @param notifierTopicName notifierTopicName
     * @param getRequestTopicName getRequestTopicName
     * @param getReplyTopicName getReplyTopicName
     * @param setRequestTopicName setRequestTopicName
     * @param setReplyTopicName setReplyTopicName
     * @return boolean
     */
    public static boolean isTopicNameEmpty(final String notifierTopicName, final String getRequestTopicName,
        final String getReplyTopicName, final String setRequestTopicName, final String setReplyTopicName) {
        // All five names must be non-null. The result is true only when every one is empty, so a
        // single non-empty topic, such as a notifier topic alone, makes it false.
        final boolean isGetTopicNameEmpty = getRequestTopicName.isEmpty() && getReplyTopicName.isEmpty();
        final boolean isSetTopicNameEmpty = setRequestTopicName.isEmpty() && setReplyTopicName.isEmpty();
        return notifierTopicName.isEmpty() && isGetTopicNameEmpty && isSetTopicNameEmpty;
    }

    /**
     * isFieldIdEmpty
     *
     * @param notifierId notifierId
     * @param eventGroupId eventGroupId
     * @param getId getId
     * @param setId setId
     * @return boolean
     */
    public static boolean isFieldIdEmpty(final Long notifierId, final Long eventGroupId, final Long getId,
                                         final Long setId) {
        // The value -1 marks an unset id, and the field counts as having no ids only when all four
        // are -1. Each argument is unboxed for the comparison, so none may be null.
        if (notifierId == -1 && eventGroupId == -1 && getId == -1 && setId == -1) {
            return true;
        }
        return false;
    }

    /**
     * With isContainObjectName false the walk starts at the container, so the object's own segment
     * is left out: P in Pkg gives "Pkg" instead of "Pkg/P". An object with no container keeps its
     * own segment. The path comes out root first because detectPath recurses to the top before
     * adding its own segment.
     */
    private static String getPath(EObject eobj, boolean isContainResourceName, boolean isContainObjectName) {
        StringJoiner sj = new StringJoiner("/");
        if (!isContainObjectName && eobj != null && eobj.eContainer() != null) {
            eobj = eobj.eContainer();
        }

        detectPath(eobj, sj, isContainResourceName, isContainObjectName);

        return sj.toString();
    }

    private static void detectPath(EObject eobj, StringJoiner sj, boolean isContainResourceName,
                                   boolean isContainObjectName) {
        // Stops the recursion above the root of the containment tree.
        if (Objects.isNull(eobj)) {
            return;
        }

        detectPath(eobj.eContainer(), sj, isContainResourceName, isContainObjectName);

        // The AUTOSAR root never adds its own name. It adds the resource file name only when
        // isContainResourceName is set, giving paths such as "model.arxml/Pkg/P".
        if (eobj instanceof AUTOSAR) {
            if (isContainResourceName) {
                getResourceName(eobj).ifPresent(sj::add);
            }
            return;
        }

        String part;
        // A Referrable with a null or empty short name still adds a "<Null>" segment, so the path
        // keeps one segment per level.
        if (eobj instanceof Referrable) {
            part = ((Referrable) eobj).getShortName();
            if (Objects.isNull(part) || part.isEmpty()) {
                part = "<Null>";
            }
        } else {
            // Elements without a short name are described by the feature that holds them.
            part = getPathSegOfUnReferrable(eobj);
        }

        sj.add(part);
    }

    private static Optional<String> getResourceName(EObject eobj) {
        return getResourceName(eobj.eResource());
    }

    /**
     * A detached object has no resource, which yields an empty Optional and so no segment at all.
     */
    private static Optional<String> getResourceName(Resource res) {
        if (Objects.isNull(res)) {
            return Optional.empty();
        }

        // The last URI segment is the file name. It is percent-decoded, so a segment such as
        // "my%20model.arxml" becomes "my model.arxml".
        final List<String> list = res.getURI().segmentsList();

        try {
            return Optional.of(URLDecoder.decode(list.get(list.size() - 1), StandardCharsets.UTF_8.name()));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this cannot happen.
            return Optional.of(list.get(list.size() - 1));
        }
    }

    private static String getPathSegOfUnReferrable(final EObject eobj) {
        // A root object has no containing feature and yields an empty segment.
        final EStructuralFeature feature = eobj.eContainingFeature();
        if (Objects.isNull(feature)) {
            return "";
        }

        Object parent = eobj.eContainer();
        // For a many-valued feature the segment carries the element's zero-based position. The
        // third element of a feature named sdgs gives "@sdgs.2", because the format places
        // argument 2 (the name) before argument 1 (the index). A single-valued feature gives just
        // "@" and the feature name.
        if (feature.isMany() && Objects.nonNull(parent)) {
            Object fObj = eobj.eContainer().eGet(feature);
            if (fObj instanceof List) {
                List<?> list = (List<?>) fObj;
                return String.format(Locale.ENGLISH, "@%2$s.%1$s", list.indexOf(eobj), feature.getName());
            }
        }
        return new StringBuilder("@").append(feature.getName()).toString();
    }

    /**
     * hasPeerServerDds
     *
     * @param serviceId serviceId
     * @param requiredIntanceId requiredIntanceId
     * @param ddsProvidedInstanceAndServerDds ddsProvidedInstanceAndServerDds
     * @param peerServerDdsList peerServerDdsList
     * @return boolean
     */
    public static boolean hasPeerServerDds(final String serviceId, final String requiredIntanceId,
        final Map<ServiceAndInstanceId, List<UserDefinedModel>> ddsProvidedInstanceAndServerDds,
        final List<UserDefinedModel> peerServerDdsList) {
        // Keys match on the service id and on the string form of the instance id, compared with
        // requiredIntanceId. Only the first matching entry in the map's iteration order is used.
        // Its models are appended to the caller's peerServerDdsList, which carries the actual
        // result, and true tells the caller the list was filled.
        for (Map.Entry<ServiceAndInstanceId, List<UserDefinedModel>> entry : ddsProvidedInstanceAndServerDds.entrySet()) {
            final ServiceAndInstanceId pair = entry.getKey();
            if (pair.getServiceId().equals(serviceId) && pair.getInstanceId().toString().equals(requiredIntanceId)) {
                peerServerDdsList.addAll(entry.getValue());
                return true;
            }
        }
        return false;
    }

    /**
     * convertToClientDds
     *
     * @param peerServerDdsList peerServerDdsList
     * @return List<UserDefinedModel>
     */
    public static List<UserDefinedModel> convertToClientDds(final List<UserDefinedModel> peerServerDdsList) {
        // Each server model yields one new ClientDDS model, in input order and without a short
        // name; setClientShortName assigns the name later.
        final List<UserDefinedModel> convertResult = new ArrayList<>();
        for (UserDefinedModel model : peerServerDdsList) {
            final UserDefinedModel clientDdsModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            clientDdsModel.setClassifier("ClientDDS");
            for (UserDefinedParameter parameter : model.getUserDefinedParameter()) {
                final String id = parameter.getId();
                // Parameter ids take the form "Owner.name", and an id without a dot is skipped.
                // The part from the dot onward is kept and re-prefixed, so an id "X.topic" becomes
                // "ClientDdsIAM.topic".
                final int dot = id.indexOf(".");
                if (dot == -1) {
                    continue;
                }
                // The ipInfo parameter holds a reference instead of a value, so its first
                // referenced model is passed on. Such a parameter must have at least one
                // reference.
                if ("ipInfo".equals(id.substring(dot + 1))) {
                    IamJsonUtil.genIpinfoParameter(new StringBuilder("ClientDdsIAM").append(id.substring(dot)).toString(),
                        (UserDefinedModel) parameter.getRef().get(0), clientDdsModel);
                    continue;
                }
                IamJsonUtil.genUserDefinedParameter(new StringBuilder("ClientDdsIAM").append(id.substring(dot)).toString(),
                    parameter.getValue(), clientDdsModel);
            }
            // Child models are copied one level deep, with classifier, short name, and each
            // parameter's id and value. Their parameter ids keep the original prefix.
            for (UserDefinedModel subModel : model.getUserDefinedModel()) {
                final UserDefinedModel clientDdsSubModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
                clientDdsSubModel.setClassifier(subModel.getClassifier());
                clientDdsSubModel.setShortName(subModel.getShortName());
                for (UserDefinedParameter subParameter : subModel.getUserDefinedParameter()) {
                    IamJsonUtil.genUserDefinedParameter(subParameter.getId(), subParameter.getValue(),
                        clientDdsSubModel);
                }
                clientDdsModel.getUserDefinedModel().add(clientDdsSubModel);
            }
            // The serverRef parameter points back at the original server model, linking each
            // client to the server it was built from.
            final UserDefinedParameter serverRef = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            serverRef.setId("ClientDdsIAM.serverRef");
            serverRef.setClassifier("CommunicationAccessControl_ServerDDS");
            serverRef.getRef().add(model);
            clientDdsModel.getUserDefinedParameter().add(serverRef);
            convertResult.add(clientDdsModel);
        }
        return convertResult;
    }

    /**
     * checkRefByEventGroup
     *
     * @param item item
     * @param deployment deployment
     * @return SomeipEventGroup
     */
    public static SomeipEventGroup checkRefByEventGroup(final SomeipEventDeployment item,
        final ServiceInterfaceDeployment deployment) {
        // The cast requires a SOME/IP interface deployment, and any other deployment type throws
        // ClassCastException. The first event group that lists the event wins, and null means the
        // event belongs to no group.
        final SomeipServiceInterfaceDeployment someipDeployment = (SomeipServiceInterfaceDeployment) deployment;
        final List<SomeipEventGroup> eventGroups = someipDeployment.getEventGroups();
        for (SomeipEventGroup eventGroup : eventGroups) {
            final List<SomeipEventDeployment> events = eventGroup.getEvents();
            if (!events.isEmpty() && events.contains(item)) {
                return eventGroup;
            }
        }
        return null;
    }

    /**
     * hasPeerServerSomeip
     *
     * @param serviceId serviceId
     * @param requiredIntanceId requiredIntanceId
     * @param someipProvidedInstanceAndServerSomeip someipProvidedInstanceAndServerSomeip
     * @param peerServerSomeipList peerServerSomeipList
     * @return boolean
     */
    public static boolean hasPeerServerSomeip(final String serviceId, final String requiredIntanceId,
        final Map<ServiceAndInstanceId, List<UserDefinedModel>> someipProvidedInstanceAndServerSomeip,
        final List<UserDefinedModel> peerServerSomeipList) {
        // Matches the same way as hasPeerServerDds: service id plus instance id string, first
        // matching entry only, with models appended to peerServerSomeipList.
        for (Map.Entry<ServiceAndInstanceId, List<UserDefinedModel>> entry : someipProvidedInstanceAndServerSomeip.entrySet()) {
            final ServiceAndInstanceId pair = entry.getKey();
            if (pair.getServiceId().equals(serviceId) && pair.getInstanceId().toString().equals(requiredIntanceId)) {
                peerServerSomeipList.addAll(entry.getValue());
                return true;
            }
        }
        return false;
    }

    /**
     * convertToClientSomeip
     *
     * @param peerServerSomeipList peerServerSomeipList
     * @return List<UserDefinedModel>
     */
    public static List<UserDefinedModel> convertToClientSomeip(final List<UserDefinedModel> peerServerSomeipList) {
        // Mirrors convertToClientDds, using the ClientSomeip classifier, the "ClientSomeipIAM"
        // prefix and a serverRef classified as CommunicationAccessControl_ServerSomeip. Ids
        // without a dot are skipped, and ipInfo passes its first reference on.
        final List<UserDefinedModel> convertResult = new ArrayList<>();
        for (UserDefinedModel model : peerServerSomeipList) {
            final UserDefinedModel clientSomeipModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            clientSomeipModel.setClassifier("ClientSomeip");
            for (UserDefinedParameter parameter : model.getUserDefinedParameter()) {
                final String id = parameter.getId();
                final int dot = id.indexOf(".");
                if (dot == -1) {
                    continue;
                }
                if ("ipInfo".equals(id.substring(dot + 1))) {
                    IamJsonUtil.genIpinfoParameter(new StringBuilder("ClientSomeipIAM").append(id.substring(dot)).toString(),
                        (UserDefinedModel) parameter.getRef().get(0), clientSomeipModel);
                    continue;
                }
                IamJsonUtil.genUserDefinedParameter(new StringBuilder("ClientSomeipIAM").append(id.substring(dot)).toString(),
                    parameter.getValue(), clientSomeipModel);
            }
            // Children are copied one level deep, and their parameter ids are left as they were.
            for (UserDefinedModel subModel : model.getUserDefinedModel()) {
                final UserDefinedModel clientSomeipSubModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
                clientSomeipSubModel.setClassifier(subModel.getClassifier());
                clientSomeipSubModel.setShortName(subModel.getShortName());
                for (UserDefinedParameter subParameter : subModel.getUserDefinedParameter()) {
                    IamJsonUtil.genUserDefinedParameter(subParameter.getId(), subParameter.getValue(),
                        clientSomeipSubModel);
                }
                clientSomeipModel.getUserDefinedModel().add(clientSomeipSubModel);
            }
            final UserDefinedParameter serverRef = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            serverRef.setId("ClientSomeipIAM.serverRef");
            serverRef.setClassifier("CommunicationAccessControl_ServerSomeip");
            serverRef.getRef().add(model);
            clientSomeipModel.getUserDefinedParameter().add(serverRef);
            convertResult.add(clientSomeipModel);
        }
        return convertResult;
    }

    /**
     * saveHxmlFile
     *
     * @param location location
     * @param models models
     * @throws IOException IOException
     */
    public static void saveHxmlFile(final String location, final List<UserDefinedModels> models) throws IOException {
        // The factory goes into the global EMF registry. From this call on, every resource set in
        // the process uses it for ".hxml" files.
        final Resource.Factory.Registry registry = Resource.Factory.Registry.INSTANCE;
        final Map<String, Object> extensionToFactoryMap = registry.getExtensionToFactoryMap();
        extensionToFactoryMap.put("hxml", new AdaptiveXMLResourceFactoryImpl());

        // mkdir creates only the last directory level, so the parent of location must already
        // exist.
        final File dir = new File(location);
        if (!dir.exists()) {
            dir.mkdir();
        }
        final ResourceSet resSet = new ResourceSetImpl();
        // The file name is fixed, so every call writes default.hxml inside location and replaces
        // what an earlier call wrote there.
        final URI uri = URI.createURI(new StringBuilder("file:///").append(dir.getCanonicalPath()).append("/").append("default.hxml").toString());
        final Resource resource = resSet.createResource(uri);
        resource.getContents().addAll(models);
        try {
            // A failed save is only logged, so callers see no exception for it. The declared
            // IOException can still come from getCanonicalPath.
            resource.save(Collections.emptyMap());
        } catch (IOException ex) {
            LogUtil.error("Fail to write data to hxml file!", ex);
        }
    }

    /**
     * setClientShortName
     *
     * @param fatherModel fatherModel
     * @param curModel curModel
     * @param isDds isDds
     */
    public static void setClientShortName(final UserDefinedModel fatherModel, final UserDefinedModel curModel,
        final boolean isDds) {
        if (isDds) {
            // The number is one more than the count of existing siblings with the same classifier,
            // so a father already holding two ClientDDS children names curModel "ClientDDS_3".
            // Call this before adding curModel to fatherModel. If curModel is already a child with
            // its classifier set, it counts itself and the number skips one.
            int sum = fatherModel.getUserDefinedModel().stream().filter(
                ele -> "ClientDDS".equals(ele.getClassifier())).collect(Collectors.toList()).size();
            curModel.setShortName(new StringBuilder("ClientDDS_").append(sum + 1).toString());
        } else {
            int sum = fatherModel.getUserDefinedModel().stream().filter(
                ele -> "ClientSomeip".equals(ele.getClassifier())).collect(Collectors.toList()).size();
            curModel.setShortName(new StringBuilder("ClientSomeip_").append(sum + 1).toString());
        }
    }

    /**
     * getVlanList
     *
     * @return Map<PhysicalChannel, List<NetworkEndpointAddress>>
     */
    public static Map<PhysicalChannel, List<NetworkEndpointAddress>> getVlanList() {
        // Entries are keyed by channel object but merged by short name. Equally named Ethernet
        // channels from different clusters or variants therefore share one entry, whose key is the
        // first such channel met. HashMap gives no defined iteration order for the result.
        final Map<PhysicalChannel, List<NetworkEndpointAddress>> vlanList =
            new HashMap<PhysicalChannel, List<NetworkEndpointAddress>>();
        final LinkedHashSet<EthernetCluster> ethernetClusterList = AllElementMap.getInstance().getAllElementOf(EthernetCluster.class);
        for (EthernetCluster item : ethernetClusterList) {
            final List<EthernetClusterConditional> ethernetClusterConditionals = item.getEthernetClusterVariants();
            for (EthernetClusterConditional conditional : ethernetClusterConditionals) {
                final List<PhysicalChannel> physicalChannels = conditional.getPhysicalChannels();
                for (PhysicalChannel physicalChannel : physicalChannels) {
                    genVlanAndIpinfo(physicalChannel, vlanList);
                }
            }
        }
        return vlanList;
    }

    private static void genVlanAndIpinfo(final PhysicalChannel physicalChannel,
        final Map<PhysicalChannel, List<NetworkEndpointAddress>> vlanList) {
        // Only Ethernet channels carry network endpoints here; any other kind of channel adds no
        // entry.
        if (!(physicalChannel instanceof EthernetPhysicalChannel)) {
            return;
        }
        List<Ipv4Configuration> ipv4ConfList = new ArrayList<>();
        List<Ipv6Configuration> ipv6ConfList = new ArrayList<>();
        final EthernetPhysicalChannel ethernetPhysicalChannel = (EthernetPhysicalChannel) physicalChannel;
        final List<NetworkEndpoint> networkEndpoints = ethernetPhysicalChannel.getNetworkEndpoints();
        // Addresses from every endpoint of the channel are gathered into one IPv4 list and one
        // IPv6 list, with duplicates removed.
        for (NetworkEndpoint networkEndpoint : networkEndpoints) {
            final List<NetworkEndpointAddress> allIpConfiguration = networkEndpoint.getNetworkEndpointAddress();
            filterIpConfiguration(allIpConfiguration, ipv4ConfList, ipv6ConfList);
        }
        final String shortname = physicalChannel.getShortName();
        boolean isExisted = false;
        // The lookup is by short name, not by key identity, and that is what merges same-named
        // channels. The existing list is extended in place.
        for (Map.Entry<PhysicalChannel, List<NetworkEndpointAddress>> entry : vlanList.entrySet()) {
            if (!entry.getKey().getShortName().equals(shortname)) {
                continue;
            }
            List<NetworkEndpointAddress> ipConfigurationList = entry.getValue();
            mergeNetworkEndpointAddress(ipv4ConfList, ipv6ConfList, ipConfigurationList);
            // put stores the same list again under an existing key, so the map's structure does
            // not change while entrySet is being iterated, and the loop ends right after.
            vlanList.put(entry.getKey(), ipConfigurationList);
            isExisted = true;
            break;
        }
        if (!isExisted) {
            // A new entry lists all IPv4 addresses before all IPv6 ones.
            List<NetworkEndpointAddress> newValue = new ArrayList<>();
            newValue.addAll(ipv4ConfList);
            newValue.addAll(ipv6ConfList);
            vlanList.put(physicalChannel, newValue);
        }
    }

    private static void mergeNetworkEndpointAddress(List<Ipv4Configuration> ipv4ConfList,
        List<Ipv6Configuration> ipv6ConfList, List<NetworkEndpointAddress> allIpConfiguration) {
        // The existing addresses are snapshotted before anything is appended, so new items are not
        // checked against each other here. That holds up because filterIpConfiguration has already
        // removed duplicates from the input lists.
        List<Ipv4Configuration> ipv4Existed = allIpConfiguration.stream().filter(Ipv4Configuration.class::isInstance)
            .map(Ipv4Configuration.class::cast).collect(Collectors.toList());
        List<Ipv6Configuration> ipv6Existed = allIpConfiguration.stream().filter(Ipv6Configuration.class::isInstance)
            .map(Ipv6Configuration.class::cast).collect(Collectors.toList());
        for (Ipv4Configuration ipv4 : ipv4ConfList) {
            if (!isContainsIpv4(ipv4, ipv4Existed)) {
                allIpConfiguration.add(ipv4);
            }
        }
        for (Ipv6Configuration ipv6 : ipv6ConfList) {
            if (!isContainsIpv6(ipv6, ipv6Existed)) {
                allIpConfiguration.add(ipv6);
            }
        }
    }

    private static void filterIpConfiguration(final List<NetworkEndpointAddress> allIpConfiguration,
        List<Ipv4Configuration> ipv4ConfList, List<Ipv6Configuration> ipv6ConfList) {
        // IPv4 entries count as duplicates only when both address and mask match, and IPv6 entries
        // when the address matches. Any other address type is ignored. The first occurrence is
        // kept, so order is preserved.
        for (final NetworkEndpointAddress item : allIpConfiguration) {
            if (item instanceof Ipv4Configuration) {
                if (!isContainsIpv4((Ipv4Configuration) item, ipv4ConfList)) {
                    ipv4ConfList.add((Ipv4Configuration) item);
                }
            } else if (item instanceof Ipv6Configuration) {
                if (!isContainsIpv6((Ipv6Configuration) item, ipv6ConfList)) {
                    ipv6ConfList.add((Ipv6Configuration) item);
                }
            }
        }
    }

    /**
     * The scan is linear, so deduplicating n addresses takes on the order of n squared
     * comparisons.
     */
    private static boolean isContainsIpv6(Ipv6Configuration ipv6, List<Ipv6Configuration> ipv6ConfList) {
        for (Ipv6Configuration item : ipv6ConfList) {
            if (isInet4Or6AddressEqual(item.getIpv6Address(), ipv6.getIpv6Address())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Address and network mask must both compare equal, so the same address with two different
     * masks is kept twice.
     */
    private static boolean isContainsIpv4(Ipv4Configuration ipv4, List<Ipv4Configuration> ipv4ConfList) {
        for (Ipv4Configuration item : ipv4ConfList) {
            if (isInet4Or6AddressEqual(item.getIpv4Address(), ipv4.getIpv4Address())
                && isInet4Or6AddressEqual(item.getNetworkMask(), ipv4.getNetworkMask())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two nulls count as equal, and one null against a non-null counts as different. Otherwise the
     * textual host addresses are compared, so distinct InetAddress objects with the same address
     * text match.
     */
    private static boolean isInet4Or6AddressEqual(final InetAddress obj1, final InetAddress obj2) {
        if (obj1 == null) {
            if (obj2 == null) {
                return true;
            }
            return false;
        }
        if (obj2 == null) {
            return false;
        }
        if (obj1.getHostAddress().equals(obj2.getHostAddress())) {
            return true;
        }
        return false;
    }

    /**
     * getDdsMachineMapping
     *
     * @param instance instance
     * @return DdsServiceInstanceToMachineMapping
     */
    public static DdsServiceInstanceToMachineMapping getDdsMachineMapping(final AdaptivePlatformServiceInstance instance) {
        // Returns the first mapping, in AllElementMap order, whose service-instance list contains
        // the instance. Returns null when no DDS mapping lists the instance.
        final LinkedHashSet<DdsServiceInstanceToMachineMapping> allDdsMachineMapping = AllElementMap.getInstance().getAllElementOf(
            DdsServiceInstanceToMachineMapping.class);
        for (DdsServiceInstanceToMachineMapping mapping : allDdsMachineMapping) {
            final List<AdaptivePlatformServiceInstance> allInstances = mapping.getServiceInstances();
            if (allInstances.contains(instance)) {
                return mapping;
            }
        }
        return null;
    }

    /**
     * getSomeipMachineMapping
     *
     * @param instance instance
     * @return SomeipServiceInstanceToMachineMapping
     */
    public static SomeipServiceInstanceToMachineMapping getSomeipMachineMapping(final AdaptivePlatformServiceInstance instance) {
        // Works like getDdsMachineMapping, over the SOME/IP mappings.
        final LinkedHashSet<SomeipServiceInstanceToMachineMapping> allSomeipMachineMapping = AllElementMap.getInstance().getAllElementOf(
            SomeipServiceInstanceToMachineMapping.class);
        for (SomeipServiceInstanceToMachineMapping mapping : allSomeipMachineMapping) {
            final List<AdaptivePlatformServiceInstance> allInstances = mapping.getServiceInstances();
            if (allInstances.contains(instance)) {
                return mapping;
            }
        }
        return null;
    }

    /**
     * getNetworkEndpointAddress
     *
     * @param networkEndpoint networkEndpoint
     * @return NetworkEndpointAddress
     */
    public static NetworkEndpointAddress getNetworkEndpointAddress(final NetworkEndpoint networkEndpoint) {
        // Addresses are tried in list order, and the first usable one wins. An IPv4 address must
        // be non-empty and pass EmfUtil.inUnicastRange. An IPv6 address must be non-empty and not
        // judged multicast by EmfUtil.isIpv6Multicast. Null means the endpoint has no such
        // address.
        final List<NetworkEndpointAddress> allIpConfiguration = networkEndpoint.getNetworkEndpointAddress();
        for (NetworkEndpointAddress item : allIpConfiguration) {
            if (item instanceof Ipv4Configuration) {
                final Ipv4Configuration ipv4 = (Ipv4Configuration) item;
                if (ipv4.getIpv4Address() != null && !ipv4.getIpv4Address().getHostAddress().isEmpty()
                    && EmfUtil.inUnicastRange(ipv4.getIpv4Address().getHostAddress())) {
                    return ipv4;
                }
            } else if (item instanceof Ipv6Configuration) {
                final Ipv6Configuration ipv6 = (Ipv6Configuration) item;
                if (ipv6.getIpv6Address() != null && !ipv6.getIpv6Address().getHostAddress().isEmpty()
                    && !EmfUtil.isIpv6Multicast(ipv6.getIpv6Address().getHostAddress())) {
                    return ipv6;
                }
            }
        }
        return null;
    }

    /**
     * getIpinfoModel
     *
     * @param ipinfoModelList ipinfoModelList
     * @param ip ip
     * @param mask mask
     * @return UserDefinedModel
     */
    public static UserDefinedModel getIpinfoModel(final List<UserDefinedModel> ipinfoModelList,
        final String ip, final String mask) {
        // A model is a candidate only if its IPInfo.ipv4Address value equals ip. Models missing
        // that parameter or its value are skipped.
        for (UserDefinedModel model : ipinfoModelList) {
            final UserDefinedParameter ipv4AddressParameter = IamJsonUtil.getParameter(
                "IPInfo.ipv4Address", model.getUserDefinedParameter());
            if (ipv4AddressParameter == null || ipv4AddressParameter.getValue() == null
                || !ipv4AddressParameter.getValue().equals(ip)) {
                continue;
            }
            final UserDefinedParameter networkMaskParameter = IamJsonUtil.getParameter(
                "IPInfo.networkMask", model.getUserDefinedParameter());
            // An empty mask matches only a model with no IPInfo.networkMask parameter, and a
            // candidate that has one is skipped. A non-empty mask must equal that parameter's
            // value. For example, with ip A and an empty mask, a model holding A and a mask is
            // passed over in favour of a later model holding A alone.
            if ("".equals(mask)) {
                if (networkMaskParameter == null) {
                    return model;
                }
                continue;
            }
            if (networkMaskParameter == null || networkMaskParameter.getValue() == null
                || !networkMaskParameter.getValue().equals(mask)) {
                continue;
            }
            return model;
        }
        return null;
    }

    /**
     * getIpv6infoModel
     *
     * @param ipinfoModelList ipinfoModelList
     * @param ip ip
     * @return UserDefinedModel
     */
    public static UserDefinedModel getIpv6infoModel(final List<UserDefinedModel> ipinfoModelList,
                                                   final String ip) {
        // Only the IPInfo.ipv6Address value is compared. The first model whose value equals ip is
        // returned, or null if none matches.
        for (UserDefinedModel model : ipinfoModelList) {
            final UserDefinedParameter ipv6AddressParameter = IamJsonUtil.getParameter(
                    "IPInfo.ipv6Address", model.getUserDefinedParameter());
            if (ipv6AddressParameter == null || ipv6AddressParameter.getValue() == null
                    || !ipv6AddressParameter.getValue().equals(ip)) {
                continue;
            }
            return model;
        }
        return null;
    }
}
