/*
 * Turns AUTOSAR adaptive deployment data into access-control grants and writes them as JSON files.
 * parse with a set of service instances derives full grants for every event, field, method, offer
 * and find of each instance into the RtfTools maps. parse with a process and its Grant set derives
 * grants from each Grant into the main maps. isSomeipdProcess picks the ordinary or the someipd
 * map of each pair, and SOME/IP grants often add a mirrored grant for someipd. parse appends
 * IamJson entries to caller-owned lists; generateRtfJson or generateJson then writes the files and
 * resets the matching maps and the SOME/IP flag.
 */
package com.huawei.vrtf.generator.iam.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.FieldAccessEnum;
import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComEventGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComFieldGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComFindServiceGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComMethodGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComOfferServiceGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.Grant;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsServiceInstanceProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedApServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.DdsServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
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
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;

import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.generator.engine.enums.ProductType;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class IamJsonParser extends DataParser {
    /**
     * File names are joined to the output directory. Main-map entries under the "aos" category go
     * to the aos file and every other category goes to the oem file. Every entry from the
     * service-instance path goes to the rtftools file, whatever its category.
     */
    private static final String AOS_FILE_NAME = "aos_access_control_list.json";
    private static final String OEM_FILE_NAME = "oem_access_control_list.json";
    private static final String AOS_RTFTOOLS_FILE_NAME = "aos_access_control_list_rtftools.json";
    /**
     * Key of the default category. addIamGrant files a grant whose category is null or empty under
     * this key. parseIamJson sends only this key to the aos list and every other key to the oem
     * list.
     */
    private static final String AOS = "aos";
    /**
     * Set by the first SOME/IP instance that is seen, so the shared someip_uds grant is made only
     * once. Only generateJson and generateRtfJson clear it, so one setting lasts across all parse
     * calls made between two resets, on both paths.
     */
    private boolean isSomeipInstanceExist = false;
    /**
     * Grants from execution-manifest Grants of ordinary processes, keyed by category. parseIamJson
     * reads this map and generateJson resets it. addGrant with isFull false writes to it.
     */
    private Map<String, List<IamJson.Grant>> grantMap = new HashMap<>();
    /**
     * Grants from the service-instance path (isFull true) of ordinary processes. Every grant here
     * is stored next to its rtftools copy, whatever the DFX selection.
     */
    private Map<String, List<IamJson.Grant>> grantRtfToolsMap = new HashMap<>();
    /**
     * Counterparts of the two maps above for the someipd process. Only addSomeipdGrant writes to
     * these two maps, and addGrant never touches them.
     */
    private Map<String, List<IamJson.Grant>> grantSomeipdMap = new HashMap<>();
    private Map<String, List<IamJson.Grant>> grantSomeipdRtfToolsMap = new HashMap<>();

    /**
     * Each of the four maps starts out with its own "aos" list, so an uncategorised grant added
     * through one map does not show up in another.
     */
    public IamJsonParser() {
        // The named locals and the inline lists do the same job: each map gets its own empty list,
        // so no list is shared between maps.
        List<IamJson.Grant> newGrants = new ArrayList<>();
        List<IamJson.Grant> soemipdGrants = new ArrayList<>();
        grantMap.put("aos", newGrants);
        grantRtfToolsMap.put("aos", new ArrayList<>());
        grantSomeipdMap.put("aos", soemipdGrants);
        grantSomeipdRtfToolsMap.put("aos", new ArrayList<>());
    }

    /**
     * Returns the live field, so callers see, and can change, the grants that generateJson later
     * clears.
     */
    public Map<String, List<IamJson.Grant>> getGrants() {
        return grantMap;
    }

    public Map<String, List<IamJson.Grant>> getGrantRtfToolsMap() {
        return grantRtfToolsMap;
    }

    /**
     * Parse the ServiceInstance manifest to generate RtfTools IamJson.
     *
     * @param serviceInstances may be null or empty, then nothing is parsed.
     * @param isSomeipdProcess whether the grants belong to the someipd process.
     * @param aosRtfJson       not null.
     * @param someipdShortName process name used for the someipd process.
     */
    public void parse(LinkedHashSet<AdaptivePlatformServiceInstance> serviceInstances, boolean isSomeipdProcess,
                      List<IamJson> aosRtfJson, String someipdShortName) {
        // A null or empty set returns before parseToIamRtfJson is reached, so nothing is appended
        // to aosRtfJson in that case.
        if (serviceInstances == null || serviceInstances.isEmpty()) {
            return;
        }
        for (AdaptivePlatformServiceInstance serviceInstance : serviceInstances) {
            parseInterfaceDeployment(serviceInstance, isSomeipdProcess);
        }
        // Only the someipd path passes a real process name, and ordinary processes are labeled
        // "unknown". The whole RtfTools map is read each time, so grants from earlier parse calls
        // since the last generateRtfJson appear again in the entries added by this call.
        parseToIamRtfJson(isSomeipdProcess ? someipdShortName : "unknown", aosRtfJson, isSomeipdProcess);
    }

    /**
     * Generate the RtfTools json if there is content, then reset the RtfTools grant state.
     */
    public void generateRtfJson(List<IamJson> aosRtfJson, String output) {
        // An empty list writes no file, but the reset below still runs, so grants left in the
        // RtfTools maps are dropped either way.
        if (!aosRtfJson.isEmpty()) {
            generateIamJson(aosRtfJson, output, AOS_RTFTOOLS_FILE_NAME);
        }
        // New lists are put back under "aos" so addIamGrant can keep sending uncategorised grants
        // there. The RtfTools lists stay separate from the main map.
        grantRtfToolsMap.clear();
        grantSomeipdRtfToolsMap.clear();
        grantRtfToolsMap.put(AOS, new ArrayList<>());
        grantSomeipdRtfToolsMap.put(AOS, new ArrayList<>());
        // The SOME/IP flag is cleared here too, so the next parse cycle can make the someip_uds
        // grant again for the freshly emptied maps.
        isSomeipInstanceExist = false;

    }

    /**
     * Parse the execution manifest to generate IamJson.
     *
     * @param process          not null.
     * @param grants           not null.
     * @param isSomeipdProcess whether the grants belong to the someipd process.
     * @param aosJson          not null.
     * @param oemJson          not null.
     */
    public void parse(autosar40.adaptiveplatform.executionmanifest.Process process, Set<Grant> grants,
                      boolean isSomeipdProcess, List<IamJson> aosJson, List<IamJson> oemJson) {
        // grants must not be null. Each grant is dispatched by its runtime type, and a Grant that
        // is none of the five handled kinds adds nothing.
        for (Grant grant : grants) {
            parseGrant(grant, isSomeipdProcess);
        }
        // The whole chosen map is read. Grants from earlier processes that are still held since
        // the last generateJson are therefore included again in the entries added for this
        // process.
        parseToIamJson(process.getShortName(), aosJson, oemJson, isSomeipdProcess);
    }

    /**
     * Generate the aos and oem json files if there is content, then reset the grant state.
     */
    public void generateJson(List<IamJson> aosJson, List<IamJson> oemJson, String output) {
        if (!aosJson.isEmpty()) {
            generateIamJson(aosJson, output, AOS_FILE_NAME);
        }
        if (!oemJson.isEmpty()) {
            generateIamJson(oemJson, output, OEM_FILE_NAME);
        }
        // Only the main and someipd maps are reset here, and the RtfTools maps are left as they
        // are. Each map gets a fresh aos list so that uncategorised grants keep a place to land.
        grantMap.clear();
        grantSomeipdMap.clear();
        grantMap.put(AOS, new ArrayList<>());
        grantSomeipdMap.put(AOS, new ArrayList<>());
        isSomeipInstanceExist = false;
    }


    /**
     * Full path for one instance, always using category aos and isFull true. The domain, SOME/IP,
     * offer and find grants are derived first. After that, grants are made for each event, field
     * and method deployment of the instance's interface deployment.
     */
    private void parseInterfaceDeployment(AdaptivePlatformServiceInstance serviceInstance, boolean isSomeipdProcess) {
        parseDdsDomainGrantInfo(serviceInstance, AOS, true, isSomeipdProcess);
        parseSomeipGrantInfo(serviceInstance, AOS, true, isSomeipdProcess);
        parseServiceOfferInfo(AOS, serviceInstance, true, isSomeipdProcess);
        parseServiceFindInfo(AOS, serviceInstance, true, isSomeipdProcess);
        // Without an interface deployment, only the four instance-level grants made above are
        // produced.
        if (serviceInstance.getServiceInterfaceDeployment() == null) {
            return;
        }
        ServiceInterfaceDeployment serviceInterfaceDeployment = serviceInstance.getServiceInterfaceDeployment();
        // Copying into LinkedHashSets keeps the model order and drops repeated deployments before
        // any grant is built for them.
        LinkedHashSet<ServiceEventDeployment> serviceEventDeployments = new LinkedHashSet<>();
        LinkedHashSet<ServiceFieldDeployment> serviceFieldDeployments = new LinkedHashSet<>();
        LinkedHashSet<ServiceMethodDeployment> serviceMethodDeployments = new LinkedHashSet<>();
        if (!serviceInterfaceDeployment.getEventDeployments().isEmpty()) {
            serviceEventDeployments.addAll(serviceInterfaceDeployment.getEventDeployments());
        }
        if (!serviceInterfaceDeployment.getFieldDeployments().isEmpty()) {
            serviceFieldDeployments.addAll(serviceInterfaceDeployment.getFieldDeployments());
        }
        if (!serviceInterfaceDeployment.getMethodDeployments().isEmpty()) {
            serviceMethodDeployments.addAll(serviceInterfaceDeployment.getMethodDeployments());
        }
        for (ServiceEventDeployment serviceEventDeployment : serviceEventDeployments) {
            parseEventInfo(AOS, serviceEventDeployment, serviceInstance, true, isSomeipdProcess);
        }
        for (ServiceFieldDeployment serviceFieldDeployment : serviceFieldDeployments) {
            parseFieldInfo(serviceFieldDeployment, serviceInstance, isSomeipdProcess);
        }
        for (ServiceMethodDeployment serviceMethodDeployment : serviceMethodDeployments) {
            // The service id is taken from the method deployment's own interface deployment, not
            // from the instance.
            String serviceId = ObjectUtil.getServiceInterfaceIdStr(serviceMethodDeployment.
                    getServiceInterfaceDeployment());
            parseMethodInfo(AOS, serviceMethodDeployment, serviceId, serviceInstance, true, isSomeipdProcess);
        }
    }

    /**
     * Generate {@link IamJson} json file based on grantJsons.
     *
     * @param json grantJsons not null.
     */
    private void generateIamJson(List<IamJson> json, String output, String fileName) {
        // For the product type checked here, each IamJson is converted in place and the list is
        // written as is. Every other product type writes the list wrapped in CmacIam. The
        // two-argument generateJson is the DataParser one, not the public overload of this class.
        if (ProductType.FAW.equals(ProjectInfo.getProductType())) {
            for (IamJson iamJson : json) {
                iamJson.convert();
            }
            generateJson(json, output + "/" + fileName);
        } else {
            generateJson(new CmacIam(json), output + "/" + fileName);
        }
    }

    /**
     * Picks the someipd or the ordinary main map by the flag. Both maps have the same shape, so
     * one routine reads either.
     */
    private void parseToIamJson(String processName, List<IamJson> aosJson, List<IamJson> oemJson,
                                boolean isSomeipdProcess) {
        if (isSomeipdProcess) {
            parseIamJson(processName, aosJson, oemJson, grantSomeipdMap);
        } else {
            parseIamJson(processName, aosJson, oemJson, grantMap);
        }
    }

    /**
     * Each category yields one IamJson: "aos" goes to aosJson and every other key goes to oemJson.
     * Empty lists are still emitted, so the aos list that is always present gives one aos entry
     * per call even when there are no grants. HashMap iteration sets the order of the oem entries.
     */
    private void parseIamJson(String processName, List<IamJson> aosJson, List<IamJson> oemJson,
                              Map<String, List<IamJson.Grant>> map) {
        for (Map.Entry<String, List<IamJson.Grant>> grant : map.entrySet()) {
            List<IamJson.Grant> grantJsons = grant.getValue();
            if (grantJsons == null) {
                continue;
            }
            // distinct keeps the first of equal grants in list order, as judged by IamJson.Grant
            // equality. For example, two Grants that yield the same object, clazz and operation
            // end up as one entry.
            grantJsons = grantJsons.stream().distinct().collect(Collectors.toList());
            if (AOS.equals(grant.getKey())) {
                aosJson.add(new IamJson(AOS, processName, grantJsons));
            } else {
                oemJson.add(new IamJson(grant.getKey(), processName, grantJsons));
            }
        }
    }

    /**
     * Same routing as parseToIamJson, but over the RtfTools pair of maps.
     */
    private void parseToIamRtfJson(String processName, List<IamJson> aosJson, boolean isSomeipdProcess) {
        if (isSomeipdProcess) {
            parseIamRtfJson(processName, aosJson, grantSomeipdRtfToolsMap);
        } else {
            parseIamRtfJson(processName, aosJson, grantRtfToolsMap);
        }
    }

    /**
     * Unlike parseIamJson, every category goes to the aos list labeled AOS, and empty lists are
     * skipped. An instance set that yields no grants therefore adds nothing to aosJson.
     */
    private void parseIamRtfJson(String processName, List<IamJson> aosJson, Map<String, List<IamJson.Grant>> map) {
        for (Map.Entry<String, List<IamJson.Grant>> grant : map.entrySet()) {
            List<IamJson.Grant> grantRtfJsons = grant.getValue();
            if (grantRtfJsons == null || grantRtfJsons.isEmpty()) {
                continue;
            }
            grantRtfJsons = grantRtfJsons.stream().distinct().collect(Collectors.toList());
            aosJson.add(new IamJson(AOS, processName, grantRtfJsons));
        }
    }

    /**
     * Dispatch by runtime type. If a grant matched more than one of these types, the earliest
     * branch in this chain would handle it.
     */
    private void parseGrant(Grant grant, boolean isSomeipdProcess) {
        if (grant instanceof ComFieldGrant) {
            parseGrantInfo((ComFieldGrant) grant, isSomeipdProcess);
        } else if (grant instanceof ComEventGrant) {
            parseGrantInfo((ComEventGrant) grant, isSomeipdProcess);
        } else if (grant instanceof ComMethodGrant) {
            parseGrantInfo((ComMethodGrant) grant, isSomeipdProcess);
        } else if (grant instanceof ComOfferServiceGrant) {
            parseGrantInfo((ComOfferServiceGrant) grant, isSomeipdProcess);
        } else if (grant instanceof ComFindServiceGrant) {
            parseGrantInfo((ComFindServiceGrant) grant, isSomeipdProcess);
        }
    }

    /**
     * Sink for ordinary processes; it does nothing for the someipd process. With isFull true, the
     * grant and its rtftools copy always go to the RtfTools map. With isFull false, the grant goes
     * to the main map, and the rtftools copy is added only when ProjectInfo.isSelectDFX() is true.
     */
    private void addGrant(IamJson.Grant grantJson, String category, boolean isFull, boolean isSomeipdProcess) {
        if (isSomeipdProcess) {
            return;
        }
        if (isFull) {
            addIamGrant(grantJson, category, grantRtfToolsMap);
            addIamGrant(addRtftoolsGrant(grantJson), category, grantRtfToolsMap);
        } else {
            addIamGrant(grantJson, category, grantMap);
            if (ProjectInfo.isSelectDFX()) {
                addIamGrant(addRtftoolsGrant(grantJson), category, grantMap);
            }
        }
    }

    /**
     * Mirror of addGrant for the someipd maps, acting only when isSomeipdProcess is true. Callers
     * that pass the same flag to both addGrant and this method get the grant stored by exactly one
     * of them.
     */
    private void addSomeipdGrant(IamJson.Grant grantJson, String category, boolean isFull, boolean isSomeipdProcess) {
        if (!isSomeipdProcess) {
            return;
        }
        if (isFull) {
            addIamGrant(grantJson, category, grantSomeipdRtfToolsMap);
            addIamGrant(addRtftoolsGrant(grantJson), category, grantSomeipdRtfToolsMap);
        } else {
            addIamGrant(grantJson, category, grantSomeipdMap);
            if (ProjectInfo.isSelectDFX()) {
                addIamGrant(addRtftoolsGrant(grantJson), category, grantSomeipdMap);
            }
        }
    }

    /**
     * A null or empty category goes to aos while the aos key exists. Otherwise the named list is
     * appended to, or created. For example, the first grant with category "x" creates a new
     * one-item list, and a second grant with "x" appends to it. The same Grant object can sit in
     * several maps, so a later change to it shows in all of them.
     */
    private void addIamGrant(IamJson.Grant grantJson, String category, Map<String, List<IamJson.Grant>> iamGrantMap) {
        if (iamGrantMap.containsKey(AOS) && ("".equals(category) || category == null)) {
            iamGrantMap.get(AOS).add(grantJson);
        } else if (iamGrantMap.containsKey(category)) {
            iamGrantMap.get(category).add(grantJson);
        } else {
            List<IamJson.Grant> newGrants = new ArrayList<>();
            newGrants.add(grantJson);
            iamGrantMap.put(category, newGrants);
        }
    }

    /**
     * Builds the rtftools counterpart of a grant. The object is replaced by "rtftools", while
     * clazz and the operation list are the same references as in the source grant.
     */
    private IamJson.Grant addRtftoolsGrant(IamJson.Grant grantJson) {
        IamJson.Grant grant = new IamJson.Grant();
        grant.object = "rtftools";
        grant.clazz = grantJson.clazz;
        grant.operation = grantJson.operation;
        return grant;
    }

    /**
     * Only DDS instances yield a discovery grant, and its object name ends in the domain id.
     * Domain 3 gives PDP_DomainParticipant_3, and a null id gives the text null through string
     * concatenation.
     */
    private void parseDdsDomainGrantInfo(AdaptivePlatformServiceInstance instance, String category,
                                         boolean isFull, boolean isSomeipdProcess) {
        if (!(instance instanceof DdsServiceInstanceProps)) {
            return;
        }
        DdsServiceInstanceProps ddsInstance = (DdsServiceInstanceProps) instance;
        Integer domainId = ddsInstance.getDomainId();
        IamJson.Grant grant = new IamJson.Grant();
        grant.object = "PDP_DomainParticipant_" + domainId;
        grant.clazz = "dds_discovery";
        grant.operation = Arrays.asList("join_domain");
        addGrant(grant, category, isFull, isSomeipdProcess);
    }

    private void parseSomeipGrantInfo(AdaptivePlatformServiceInstance instance, String category,
                                      boolean isFull, boolean isSomeipdProcess) {
        // At most one someip_uds grant is made until the next reset, however many SOME/IP
        // instances are parsed.
        if (isSomeipInstanceExist) {
            return;
        }
        if (!(instance instanceof ProvidedSomeipServiceInstance) && !(instance instanceof RequiredSomeipServiceInstance)) {
            return;
        }
        isSomeipInstanceExist = true;
        IamJson.Grant grant = new IamJson.Grant();
        grant.object = "someip";
        grant.clazz = "someip_uds";
        grant.operation = Arrays.asList("common");
        addGrant(grant, category, isFull, isSomeipdProcess);
        // Passing true puts this same object into the someipd map of the current isFull kind, even
        // when an ordinary process triggered it. addGrant above stores it only for ordinary
        // processes.
        addSomeipdGrant(grant, category, isFull, true);
    }

    /**
     * Turns a field grant into grants by the grant's role. A null deployment returns at once.
     * Domain and SOME/IP grants are made before the field, instance and role checks, so they are
     * added even when one of those is missing.
     */
    private void parseGrantInfo(ComFieldGrant grant, boolean isSomeipdProcess) {
        ServiceFieldDeployment entity = grant.getServiceDeployment();
        if (entity == null) {
            return;
        }
        Field field = entity.getField();
        AdaptivePlatformServiceInstance instance = grant.getServiceInstance();
        parseDdsDomainGrantInfo(instance, grant.getCategory(), false, isSomeipdProcess);
        parseSomeipGrantInfo(instance, grant.getCategory(), false, isSomeipdProcess);
        FieldAccessEnum role = grant.getRole();
        if (field == null || instance == null || role == null) {
            return;
        }
        String serviceId = ObjectUtil.getServiceInterfaceIdStr(entity.getServiceInterfaceDeployment());
        String instanceId = ObjectUtil.getInstanceIdStr(instance);
        IamJson.Grant grantJson = new IamJson.Grant();
        grantJson.clazz = "field";
        // Maps the role to operations. A role outside these three leaves operation null. This
        // grantJson is stored only in the DDS notifier case below.
        if (role == FieldAccessEnum.GETTER_SETTER) {
            grantJson.operation = Arrays.asList("set", "get");
        } else if (role == FieldAccessEnum.GETTER) {
            grantJson.operation = Arrays.asList("get");
        } else if (role == FieldAccessEnum.SETTER) {
            grantJson.operation = Arrays.asList("set");
        }
        // DDS fields get getter and/or setter grants by role. They also get a notifier grant that
        // takes its object from the notifier topic and reuses the role's operation list.
        if (entity instanceof DdsFieldDeployment) {
            DdsFieldDeployment serviceDeployment = (DdsFieldDeployment) entity;
            parseDdsFiled(grant, serviceDeployment, instance, role, serviceId, instanceId, isSomeipdProcess);
            if (field.getHasNotifier()) {
                DdsEventDeployment notifier = serviceDeployment.getNotifier();
                if (notifier != null) {
                    String topicName = notifier.getTopicName();
                    parseDdsObject(instance, topicName, serviceId, instanceId, grantJson);
                    addGrant(grantJson, grant.getCategory(), false, isSomeipdProcess);
                }
            }
        } else if (entity instanceof SomeipFieldDeployment) {
            // SOME/IP fields become method grants on the get and/or set method deployments. The
            // notifier is handled through its event groups, always with isFull false.
            parseSomeipFiled(grant, entity, serviceId, instance, role, isSomeipdProcess);
            if (field.getHasNotifier()) {
                parseGrantInfoForSomeipFieldNotifier(instance, (SomeipFieldDeployment) entity,
                        serviceId, instanceId, grant.getCategory(), false, isSomeipdProcess);
            }
        }
    }

    /**
     * The cast is unchecked, and the only caller passes SOME/IP deployments. A missing get or set
     * deployment is skipped by the null check in parseMethodInfo.
     */
    private void parseSomeipFiled(ComFieldGrant grant, ServiceFieldDeployment entity, String serviceId,
                                  AdaptivePlatformServiceInstance instance, FieldAccessEnum role,
                                  boolean isSomeipdProcess) {
        SomeipFieldDeployment someipFieldDeployment = (SomeipFieldDeployment) entity;
        SomeipMethodDeployment get = someipFieldDeployment.getGet();
        SomeipMethodDeployment set = someipFieldDeployment.getSet();
        if (role == FieldAccessEnum.GETTER_SETTER) {
            parseMethodInfo(grant.getCategory(), get, serviceId, instance, false, isSomeipdProcess);
            parseMethodInfo(grant.getCategory(), set, serviceId, instance, false, isSomeipdProcess);
        } else if (role == FieldAccessEnum.GETTER) {
            parseMethodInfo(grant.getCategory(), get, serviceId, instance, false, isSomeipdProcess);
        } else if (role == FieldAccessEnum.SETTER) {
            parseMethodInfo(grant.getCategory(), set, serviceId, instance, false, isSomeipdProcess);
        }
    }

    /**
     * Same role split as parseSomeipFiled, but producing DDS field grants named after the getter's
     * or setter's request topic.
     */
    private void parseDdsFiled(ComFieldGrant grant, DdsFieldDeployment serviceDeployment,
                               AdaptivePlatformServiceInstance instance, FieldAccessEnum role, String serviceId,
                               String instanceId, boolean isSomeipdProcess) {
        if (role == FieldAccessEnum.GETTER_SETTER) {
            parseGrantInfoForFieldGetter(instance, serviceDeployment, serviceId, instanceId, grant.getCategory(),
                    false, isSomeipdProcess);
            parseGrantInfoForFieldSetter(instance, serviceDeployment, serviceId, instanceId, grant.getCategory(),
                    false, isSomeipdProcess);
        } else if (role == FieldAccessEnum.GETTER) {
            parseGrantInfoForFieldGetter(instance, serviceDeployment, serviceId, instanceId, grant.getCategory(),
                    false, isSomeipdProcess);
        } else if (role == FieldAccessEnum.SETTER) {
            parseGrantInfoForFieldSetter(instance, serviceDeployment, serviceId, instanceId, grant.getCategory(),
                    false, isSomeipdProcess);
        }
    }

    /**
     * Full-path field handling ignores roles. DDS fields get both getter and setter grants plus a
     * notifier grant with set and get. SOME/IP fields get both method grants plus the notifier
     * grants. A missing field or instance adds nothing.
     */
    private void parseFieldInfo(ServiceFieldDeployment serviceFieldDeployment,
                                AdaptivePlatformServiceInstance serviceInstance, boolean isSomeipdProcess) {
        Field field = serviceFieldDeployment.getField();
        if (field == null || serviceInstance == null) {
            return;
        }
        String serviceId = ObjectUtil.getServiceInterfaceIdStr(serviceFieldDeployment.getServiceInterfaceDeployment());
        String instanceId = ObjectUtil.getInstanceIdStr(serviceInstance);
        if (serviceFieldDeployment instanceof DdsFieldDeployment) {
            parseGrantInfoForFieldGetter(serviceInstance, (DdsFieldDeployment) serviceFieldDeployment, serviceId,
                    instanceId, AOS, true, isSomeipdProcess);
            parseGrantInfoForFieldSetter(serviceInstance, (DdsFieldDeployment) serviceFieldDeployment,
                    serviceId, instanceId, AOS, true, isSomeipdProcess);
            if (field.getHasNotifier()) {
                DdsFieldDeployment ddsFieldDeployment = (DdsFieldDeployment) serviceFieldDeployment;
                DdsEventDeployment notifier = ddsFieldDeployment.getNotifier();
                if (notifier != null) {
                    IamJson.Grant grantJson = new IamJson.Grant();
                    grantJson.clazz = "field";
                    String topicName = notifier.getTopicName();
                    parseDdsObject(serviceInstance, topicName, serviceId, instanceId, grantJson);
                    grantJson.operation = Arrays.asList("set", "get");
                    addGrant(grantJson, AOS, true, isSomeipdProcess);
                }
            }
        } else if (serviceFieldDeployment instanceof SomeipFieldDeployment) {
            SomeipFieldDeployment someipFieldDeployment = (SomeipFieldDeployment) serviceFieldDeployment;
            SomeipMethodDeployment get = someipFieldDeployment.getGet();
            SomeipMethodDeployment set = someipFieldDeployment.getSet();
            parseMethodInfo(AOS, get, serviceId, serviceInstance, true, isSomeipdProcess);
            parseMethodInfo(AOS, set, serviceId, serviceInstance, true, isSomeipdProcess);
            if (field.getHasNotifier()) {
                parseGrantInfoForSomeipFieldNotifier(serviceInstance,
                        (SomeipFieldDeployment) serviceFieldDeployment, serviceId, instanceId,
                        AOS, true, isSomeipdProcess);
            }
        }
    }

    /**
     * Builds serviceId_instanceId_ and then appends topic_, vlan_ and the domain id, each only
     * when non-empty. For example, S, I, topic T, vlan V and domain 3 give S_I_T_V_3. With only
     * the vlan set the result is S_I_V_, and with none of the three it is S_I_.
     */
    private void parseDdsObject(AdaptivePlatformServiceInstance instance, String requestTopicName, String serviceId,
                                String instanceId, IamJson.Grant grantJson) {
        String vlan = "";
        String domainId = "";
        StringBuilder builder = new StringBuilder();
        builder.append(serviceId + "_" + instanceId + "_");
        if (instance instanceof DdsServiceInstanceProps) {
            DdsServiceInstanceProps ddsInstance = (DdsServiceInstanceProps) instance;
            // isSetDomainId guards the toString, so an unset domain id adds nothing to the name.
            if (ddsInstance.isSetDomainId()) {
                domainId = ddsInstance.getDomainId().toString();
            }
        }
        if (!StringUtils.isEmpty(requestTopicName)) {
            builder.append(requestTopicName + "_");
        }
        vlan = getVlan(instance, vlan);
        if (!StringUtils.isEmpty(vlan)) {
            builder.append(vlan + "_");
        }
        if (!StringUtils.isEmpty(domainId)) {
            builder.append(domainId);
        }
        grantJson.object = builder.toString();
    }

    /**
     * SOME/IP object name: serviceId_instanceId_, then entityId_ if the id is not null, then the
     * vlan with no trailing separator. For example, S, I, id 5 and vlan V give S_I_5_V. A null id
     * with no vlan gives S_I_.
     */
    private void parseObject(AdaptivePlatformServiceInstance instance, Long entityId, String serviceId,
                             String instanceId, IamJson.Grant grantJson) {
        String vlan = "";
        StringBuilder builder = new StringBuilder();
        builder.append(serviceId + "_" + instanceId + "_");
        if (entityId != null) {
            builder.append(entityId + "_");
        }
        vlan = getVlan(instance, vlan);
        if (!StringUtils.isEmpty(vlan)) {
            builder.append(vlan);
        }
        grantJson.object = builder.toString();
    }

    /**
     * Finds the SOME/IP machine mappings that reference the instance through AllElementMap, then
     * the DDS ones, in that order. Only the first mapping found is used, and only when its
     * connector is Ethernet with a unicast endpoint. The result is the physical channel short name
     * when set, otherwise the passed vlan.
     */
    private String getVlan(AdaptivePlatformServiceInstance instance, String vlan) {
        List<ServiceInstanceToMachineMapping> serviceInstanceToMachineMapping = new ArrayList<>();
        LinkedHashSet<SomeipServiceInstanceToMachineMapping> someipServiceInstanceToMachineMappings =
                AllElementMap.getInstance().getReference(SomeipServiceInstanceToMachineMapping.class, instance,
                        ServiceinstancemappingPackage.Literals.SERVICE_INSTANCE_TO_MACHINE_MAPPING__SERVICE_INSTANCES);
        someipServiceInstanceToMachineMappings.forEach(someipServiceInstanceToMachineMapping1 ->
                serviceInstanceToMachineMapping.add(someipServiceInstanceToMachineMapping1));
        LinkedHashSet<DdsServiceInstanceToMachineMapping> ddsServiceInstanceToMachineMappings =
                AllElementMap.getInstance().getReference(DdsServiceInstanceToMachineMapping.class, instance,
                        ServiceinstancemappingPackage.Literals.SERVICE_INSTANCE_TO_MACHINE_MAPPING__SERVICE_INSTANCES);
        ddsServiceInstanceToMachineMappings.forEach(ddsServiceInstanceToMachineMapping1 ->
                serviceInstanceToMachineMapping.add(ddsServiceInstanceToMachineMapping1));
        // With no mapping, object names get no vlan part.
        if (serviceInstanceToMachineMapping.isEmpty()) {
            return "";
        }
        if (!(serviceInstanceToMachineMapping.get(0).getCommunicationConnector()
                instanceof EthernetCommunicationConnector)) {
            return "";
        }
        EthernetCommunicationConnector ethernetCommunicationConnector =
                (EthernetCommunicationConnector) serviceInstanceToMachineMapping.get(0).getCommunicationConnector();
        if (ethernetCommunicationConnector.getUnicastNetworkEndpoint() == null) {
            return "";
        }
        if (ethernetCommunicationConnector.getUnicastNetworkEndpoint().getEthernetPhysicalChannel().isSetShortName()) {
            vlan = ethernetCommunicationConnector.getUnicastNetworkEndpoint().getEthernetPhysicalChannel()
                    .getShortName();
        }
        return vlan;
    }

    /**
     * Server-side reverse grant for a SOME/IP field notifier, named after the id of an event group
     * holding the notifier. Each matching group overwrites the object, so the last match wins.
     * With no match, the object stays unset. Callers set clazz and operation afterwards.
     */
    private IamJson.Grant genReverseOfServer(String serviceId, String instanceId,
                                             AdaptivePlatformServiceInstance instance,
                                             SomeipServiceInterfaceDeployment someipDeployment,
                                             SomeipEventDeployment fieldNotidfier) {
        IamJson.Grant grantReverseJson = new IamJson.Grant();
        List<SomeipEventGroup> eventGroups = someipDeployment.getEventGroups();
        for (SomeipEventGroup eventGroup : eventGroups) {
            if (!eventGroup.getEvents().contains(fieldNotidfier)) {
                continue;
            }
            parseObject(instance, eventGroup.getEventGroupId(), serviceId, instanceId, grantReverseJson);
        }
        return grantReverseJson;
    }

    /**
     * Handles SOME/IP field notifiers. A provider gets field and event grants with set on the
     * event id, and someipd gets get on the event group. A consumer gets field and event grants
     * with get per containing group, and someipd gets set on the event id. A missing notifier or a
     * non-SOME/IP interface deployment adds nothing.
     */
    private void parseGrantInfoForSomeipFieldNotifier(AdaptivePlatformServiceInstance instance,
                                                      SomeipFieldDeployment field, String serviceId, String instanceId,
                                                      String category, boolean isFull, boolean isSomeipdProcess) {
        SomeipEventDeployment fieldNotidfier = field.getNotifier();
        if (fieldNotidfier == null) {
            return;
        }
        ServiceInterfaceDeployment service = field.getServiceInterfaceDeployment();
        if (!(service instanceof SomeipServiceInterfaceDeployment)) {
            return;
        }
        SomeipServiceInterfaceDeployment someipDeployment = (SomeipServiceInterfaceDeployment) service;
        // The event id is derived by ObjectUtil from the notifier's id and serializer, and it
        // names the provider's objects.
        Long eventId = ObjectUtil.getEventId(fieldNotidfier.getEventId(), fieldNotidfier.getSerializer());
        IamJson.Grant grantJson = new IamJson.Grant();
        IamJson.Grant grantCopy = new IamJson.Grant();
        grantJson.clazz = "field";
        grantCopy.clazz = "event";
        // Provider branch: it returns after adding, so the consumer loop below runs only for other
        // instance kinds.
        if (instance instanceof ProvidedApServiceInstance) {
            parseObject(instance, eventId, serviceId, instanceId, grantJson);
            parseObject(instance, eventId, serviceId, instanceId, grantCopy);
            addNotifierGrant(category, isFull, grantJson, grantCopy, "set", isSomeipdProcess);
            IamJson.Grant grantReverseJson = genReverseOfServer(serviceId, instanceId, instance, someipDeployment,
                    fieldNotidfier);
            grantReverseJson.clazz = "event";
            grantReverseJson.operation = Arrays.asList("get");
            addSomeipdGrant(grantReverseJson, category, isFull, isSomeipdProcess);
            return;
        }
        // One field grant and one event grant are made per event group holding the notifier. A
        // notifier in two groups therefore yields two pairs with different object names.
        List<SomeipEventGroup> eventGroups = someipDeployment.getEventGroups();
        for (SomeipEventGroup eventGroup : eventGroups) {
            if (!eventGroup.getEvents().contains(fieldNotidfier)) {
                continue;
            }
            IamJson.Grant requiredGrantJson = new IamJson.Grant();
            IamJson.Grant requiredGrantCopy = new IamJson.Grant();
            requiredGrantJson.clazz = "field";
            requiredGrantCopy.clazz = "event";
            parseObject(instance, eventGroup.getEventGroupId(), serviceId, instanceId, requiredGrantJson);
            parseObject(instance, eventGroup.getEventGroupId(), serviceId, instanceId, requiredGrantCopy);
            addNotifierGrant(category, isFull, requiredGrantJson, requiredGrantCopy, "get", isSomeipdProcess);
            IamJson.Grant grantReverseJson = new IamJson.Grant();
            // Recomputed with the same inputs as eventId above, so every reverse grant made in
            // this loop carries the same object name.
            Long fieldeventId = ObjectUtil.getEventId(fieldNotidfier.getEventId(), fieldNotidfier.getSerializer());
            parseObject(instance, fieldeventId, serviceId, instanceId, grantReverseJson);
            grantReverseJson.clazz = "event";
            grantReverseJson.operation = Arrays.asList("set");
            addSomeipdGrant(grantReverseJson, category, isFull, isSomeipdProcess);
        }
    }

    /**
     * Puts the same single operation on both grants and routes both by the flag. Each pair is
     * therefore stored by exactly one of addGrant and addSomeipdGrant.
     */
    private void addNotifierGrant(String category, boolean isFull, IamJson.Grant grantJson,
                                  IamJson.Grant grantCopy, String setGet, boolean isSomeipdProcess) {
        grantJson.operation = Arrays.asList(setGet);
        grantCopy.operation = Arrays.asList(setGet);
        if (isSomeipdProcess) {
            addSomeipdGrant(grantJson, category, isFull, isSomeipdProcess);
            addSomeipdGrant(grantCopy, category, isFull, isSomeipdProcess);
        } else {
            addGrant(grantJson, category, isFull, isSomeipdProcess);
            addGrant(grantCopy, category, isFull, isSomeipdProcess);
        }
    }

    /**
     * DDS getter grant with clazz field and operation get. Its object is built from the get
     * method's request topic.
     */
    private void parseGrantInfoForFieldGetter(AdaptivePlatformServiceInstance instance,
                                              DdsFieldDeployment serviceDeployment, String serviceId,
                                              String instanceId, String category, boolean isFull,
                                              boolean isSomeipdProcess) {
        IamJson.Grant grantJson = new IamJson.Grant();
        String requestTopicName = getGetFieldEntity(serviceDeployment);
        parseDdsObject(instance, requestTopicName, serviceId, instanceId, grantJson);
        grantJson.clazz = "field";
        grantJson.operation = Arrays.asList("get");
        addGrant(grantJson, category, isFull, isSomeipdProcess);
    }

    /**
     * Any missing link gives an empty string: no get method, no RPC service, or an unset topic.
     * parseDdsObject then leaves the topic out of the name.
     */
    private String getGetFieldEntity(DdsFieldDeployment serviceDeployment) {
        DdsMethodDeployment get = serviceDeployment.getGet();
        if (get == null) {
            return "";
        }
        DdsRpcServiceDeployment ddsRpcService = get.getDdsRpcService();
        if (ddsRpcService == null) {
            return "";
        }
        if (!ddsRpcService.isSetRequestTopicName()) {
            return "";
        }
        return ddsRpcService.getRequestTopicName();
    }

    /**
     * DDS setter grant with clazz field and operation set. Its object is built from the set
     * method's request topic.
     */
    private void parseGrantInfoForFieldSetter(AdaptivePlatformServiceInstance instance,
                                              DdsFieldDeployment serviceDeployment, String serviceId,
                                              String instanceId, String category, boolean isFull,
                                              boolean isSomeipdProcess) {
        IamJson.Grant grantJson = new IamJson.Grant();
        String requestTopicName = getSetFieldEntity(serviceDeployment);
        parseDdsObject(instance, requestTopicName, serviceId, instanceId, grantJson);
        grantJson.clazz = "field";
        grantJson.operation = Arrays.asList("set");
        addGrant(grantJson, category, isFull, isSomeipdProcess);
    }

    /**
     * Same lookup as getGetFieldEntity, but through the set method deployment.
     */
    private String getSetFieldEntity(DdsFieldDeployment serviceDeployment) {
        DdsMethodDeployment set = serviceDeployment.getSet();
        if (set == null) {
            return "";
        }
        DdsRpcServiceDeployment ddsRpcService = set.getDdsRpcService();
        if (ddsRpcService == null) {
            return "";
        }
        if (!ddsRpcService.isSetRequestTopicName()) {
            return "";
        }
        return ddsRpcService.getRequestTopicName();
    }

    /**
     * Unlike the field handler, entity is not checked here; parseEventInfo returns early on a null
     * deployment. The domain and SOME/IP grants are still added in that case.
     */
    private void parseGrantInfo(ComEventGrant grant, boolean isSomeipdProcess) {
        ServiceEventDeployment entity = grant.getServiceDeployment();
        AdaptivePlatformServiceInstance instance = grant.getServiceInstance();
        parseDdsDomainGrantInfo(instance, grant.getCategory(), false, isSomeipdProcess);
        parseSomeipGrantInfo(instance, grant.getCategory(), false, isSomeipdProcess);
        parseEventInfo(grant.getCategory(), entity, instance, false, isSomeipdProcess);
    }

    /**
     * Providers (ProvidedApServiceInstance) get set and all other instances get get. This
     * operation goes into every grant built here except the reverse ones.
     */
    private void parseEventInfo(String category, ServiceEventDeployment entity,
                                AdaptivePlatformServiceInstance instance, boolean isFull, boolean isSomeipdProcess) {
        String operation = "";
        if (entity == null) {
            return;
        }
        if (instance instanceof ProvidedApServiceInstance) {
            operation = "set";
        } else {
            operation = "get";
        }
        ServiceInterfaceDeployment service = entity.getServiceInterfaceDeployment();
        String serviceId = ObjectUtil.getServiceInterfaceIdStr(service);
        String instanceId = ObjectUtil.getInstanceIdStr(instance);
        IamJson.Grant grantJson = new IamJson.Grant();
        grantJson.clazz = "event";
        grantJson.operation = Arrays.asList(operation);
        if (service instanceof SomeipServiceInterfaceDeployment) {
            // A SOME/IP provider's grant is named after its event id. Both add calls receive the
            // same object, and only one of them stores it. someipd also gets get on the event
            // group.
            if (instance instanceof ProvidedSomeipServiceInstance) {
                SomeipEventDeployment someipEventDeployment = (SomeipEventDeployment) entity;
                Long eventId = ObjectUtil.getEventId(someipEventDeployment.getEventId(),
                        someipEventDeployment.getSerializer());
                parseObject(instance, eventId, serviceId, instanceId, grantJson);
                addGrant(grantJson, category, isFull, isSomeipdProcess);
                addSomeipdGrant(grantJson, category, isFull, isSomeipdProcess);
                IamJson.Grant grantReverseJson = genReverseOfServer(serviceId, instanceId, instance, service, entity);
                grantReverseJson.clazz = "event";
                grantReverseJson.operation = Arrays.asList("get");
                addSomeipdGrant(grantReverseJson, category, isFull, isSomeipdProcess);
                return;
            }
            SomeipServiceInterfaceDeployment someipDeployment = (SomeipServiceInterfaceDeployment) service;
            List<SomeipEventGroup> eventGroups = someipDeployment.getEventGroups();
            // A consumer gets one grant per event group holding the event. A new grantJson object
            // is built for each matching group. someipd is granted "set" on the event id.
            for (SomeipEventGroup eventGroup : eventGroups) {
                if (eventGroup.getEvents().contains(entity)) {
                    grantJson = new IamJson.Grant();
                    grantJson.clazz = "event";
                    grantJson.operation = Arrays.asList(operation);
                    parseObject(instance, eventGroup.getEventGroupId(), serviceId, instanceId, grantJson);
                    addGrant(grantJson, category, isFull, isSomeipdProcess);
                    addSomeipdGrant(grantJson, category, isFull, isSomeipdProcess);
                    IamJson.Grant grantReverseJson = genReverseOfClient(serviceId, instanceId, instance, entity);
                    grantReverseJson.clazz = "event";
                    grantReverseJson.operation = Arrays.asList("set");
                    addSomeipdGrant(grantReverseJson, category, isFull, isSomeipdProcess);
                }
            }
        }
        // A DDS event names its grant after the topic and goes only through addGrant. The someipd
        // process therefore gets no DDS event grant from this method.
        if (service instanceof DdsServiceInterfaceDeployment) {
            DdsEventDeployment ddsEventDeployment = (DdsEventDeployment) entity;
            String topicName = ddsEventDeployment.getTopicName();
            parseDdsObject(instance, topicName, serviceId, instanceId, grantJson);
            addGrant(grantJson, category, isFull, isSomeipdProcess);
        }
    }

    /**
     * Event variant of the server reverse grant. The service is cast to SOME/IP, the last event
     * group containing entity sets the object, and with no match the object stays unset.
     */
    private IamJson.Grant genReverseOfServer(String serviceId, String instanceId,
                                             AdaptivePlatformServiceInstance instance,
                                             ServiceInterfaceDeployment service,
                                             ServiceEventDeployment entity) {
        IamJson.Grant grantReverseJson = new IamJson.Grant();
        SomeipServiceInterfaceDeployment someipDeployment = (SomeipServiceInterfaceDeployment) service;
        List<SomeipEventGroup> eventGroups = someipDeployment.getEventGroups();
        for (SomeipEventGroup eventGroup : eventGroups) {
            if (eventGroup.getEvents().contains(entity)) {
                parseObject(instance, eventGroup.getEventGroupId(), serviceId, instanceId, grantReverseJson);
            }
        }
        return grantReverseJson;
    }

    /**
     * Client reverse grant for someipd. The object is named after the event id derived by
     * ObjectUtil, with no event group in the name.
     */
    private IamJson.Grant genReverseOfClient(String serviceId, String instanceId,
                                             AdaptivePlatformServiceInstance instance,
                                             ServiceEventDeployment entity) {
        IamJson.Grant grantReverseJson = new IamJson.Grant();
        SomeipEventDeployment someipEventDeployment = (SomeipEventDeployment) entity;
        Long eventId = ObjectUtil.getEventId(someipEventDeployment.getEventId(),
                someipEventDeployment.getSerializer());
        parseObject(instance, eventId, serviceId, instanceId, grantReverseJson);
        return grantReverseJson;
    }

    /**
     * Domain and SOME/IP grants come first and are kept even when the deployment check below
     * returns.
     */
    private void parseGrantInfo(ComMethodGrant grant, boolean isSomeipdProcess) {
        ServiceMethodDeployment entity = grant.getServiceDeployment();
        AdaptivePlatformServiceInstance instance = grant.getServiceInstance();
        parseDdsDomainGrantInfo(instance, grant.getCategory(), false, isSomeipdProcess);
        parseSomeipGrantInfo(instance, grant.getCategory(), false, isSomeipdProcess);
        // A missing deployment adds no method grant.
        if (entity == null) {
            return;
        }
        String serviceId = ObjectUtil.getServiceInterfaceIdStr(entity.getServiceInterfaceDeployment());
        parseMethodInfo(grant.getCategory(), entity, serviceId, instance, false, isSomeipdProcess);
    }

    /**
     * SOME/IP methods use the method id in the object name. Every other deployment is cast to DDS
     * and uses the request topic. The operation is setget. someipd receives the same object, but
     * only for SOME/IP instances. A null deployment or instance adds nothing.
     */
    private void parseMethodInfo(String category, ServiceMethodDeployment entity, String serviceId,
                                 AdaptivePlatformServiceInstance instance, boolean isFull, boolean isSomeipdProcess) {
        if (entity == null || instance == null) {
            return;
        }
        String instanceId = ObjectUtil.getInstanceIdStr(instance);
        IamJson.Grant grantJson = new IamJson.Grant();
        if (entity instanceof SomeipMethodDeployment) {
            SomeipMethodDeployment someipMethodDeployment = (SomeipMethodDeployment) entity;
            Long entityId = someipMethodDeployment.getMethodId();
            parseObject(instance, entityId, serviceId, instanceId, grantJson);
        } else {
            DdsMethodDeployment ddsMethodDeployment = (DdsMethodDeployment) entity;
            String ddsMethodEntity = getDdsMethodEntity(ddsMethodDeployment);
            parseDdsObject(instance, ddsMethodEntity, serviceId, instanceId, grantJson);
        }
        grantJson.clazz = "method";
        grantJson.operation = Arrays.asList("setget");
        addGrant(grantJson, category, isFull, isSomeipdProcess);
        if (!(instance instanceof ProvidedSomeipServiceInstance)
                && !(instance instanceof RequiredSomeipServiceInstance)) {
            return;
        }
        addSomeipdGrant(grantJson, category, isFull, isSomeipdProcess);
    }

    /**
     * Returns empty only when there is no RPC service. Otherwise it returns the request topic
     * exactly as the model gives it.
     */
    private String getDdsMethodEntity(DdsMethodDeployment entity) {
        DdsRpcServiceDeployment ddsRpcService = entity.getDdsRpcService();
        if (ddsRpcService == null) {
            return "";
        }
        return ddsRpcService.getRequestTopicName();
    }

    /**
     * Offer grant from the manifest. The domain, SOME/IP and offer grants are all filed under the
     * grant's category with isFull false.
     */
    private void parseGrantInfo(ComOfferServiceGrant grant, boolean isSomeipdProcess) {
        AdaptivePlatformServiceInstance serviceInstance = grant.getServiceInstance();
        parseDdsDomainGrantInfo(serviceInstance, grant.getCategory(), false, isSomeipdProcess);
        parseSomeipGrantInfo(serviceInstance, grant.getCategory(), false, isSomeipdProcess);
        parseServiceOfferInfo(grant.getCategory(), serviceInstance, false, isSomeipdProcess);
    }

    /**
     * SOME/IP instances get an object with no entity id, and the process is granted offer. someipd
     * also gets offer, plus find on the same name. Other instances use the DDS naming with no
     * topic and get only the process grant. A null instance adds nothing.
     */
    private void parseServiceOfferInfo(String category, AdaptivePlatformServiceInstance serviceInstance,
                                       boolean isFull, boolean isSomeipdProcess) {
        if (serviceInstance == null) {
            return;
        }
        String serviceId = ObjectUtil.getServiceInterfaceIdStr(serviceInstance.getServiceInterfaceDeployment());
        String instanceId = ObjectUtil.getInstanceIdStr(serviceInstance);
        IamJson.Grant grantJson = new IamJson.Grant();
        if (serviceInstance instanceof ProvidedSomeipServiceInstance
                || serviceInstance instanceof RequiredSomeipServiceInstance) {
            parseObject(serviceInstance, null, serviceId, instanceId, grantJson);
        } else {
            parseDdsObject(serviceInstance, null, serviceId, instanceId, grantJson);
        }
        grantJson.clazz = "service";
        grantJson.operation = Arrays.asList("offer");
        addGrant(grantJson, category, isFull, isSomeipdProcess);
        if (!(serviceInstance instanceof ProvidedSomeipServiceInstance)
                && !(serviceInstance instanceof RequiredSomeipServiceInstance)) {
            return;
        }
        addSomeipdGrant(grantJson, category, isFull, isSomeipdProcess);
        IamJson.Grant grantReverseJson = new IamJson.Grant();
        parseObject(serviceInstance, null, serviceId, instanceId, grantReverseJson);
        grantReverseJson.clazz = "service";
        grantReverseJson.operation = Arrays.asList("find");
        addSomeipdGrant(grantReverseJson, category, isFull, isSomeipdProcess);
    }

    /**
     * Find grant from the manifest, ordered the same way as the offer handler and with the same
     * category and isFull false.
     */
    private void parseGrantInfo(ComFindServiceGrant grant, boolean isSomeipdProcess) {
        AdaptivePlatformServiceInstance serviceInstance = grant.getServiceInstance();
        parseDdsDomainGrantInfo(serviceInstance, grant.getCategory(), false, isSomeipdProcess);
        parseSomeipGrantInfo(serviceInstance, grant.getCategory(), false, isSomeipdProcess);
        parseServiceFindInfo(grant.getCategory(), serviceInstance, false, isSomeipdProcess);
    }

    /**
     * Inverse of parseServiceOfferInfo: the process is granted find. For SOME/IP instances,
     * someipd gets find plus offer on the same object name. Other instances use the DDS naming and
     * get only the process grant.
     */
    private void parseServiceFindInfo(String category, AdaptivePlatformServiceInstance serviceInstance,
                                      boolean isFull, boolean isSomeipdProcess) {
        if (serviceInstance == null) {
            return;
        }
        String serviceId = ObjectUtil.getServiceInterfaceIdStr(serviceInstance.getServiceInterfaceDeployment());
        String instanceId = ObjectUtil.getInstanceIdStr(serviceInstance);
        IamJson.Grant grantJson = new IamJson.Grant();
        if (serviceInstance instanceof ProvidedSomeipServiceInstance
                || serviceInstance instanceof RequiredSomeipServiceInstance) {
            parseObject(serviceInstance, null, serviceId, instanceId, grantJson);
        } else {
            parseDdsObject(serviceInstance, null, serviceId, instanceId, grantJson);
        }
        grantJson.clazz = "service";
        grantJson.operation = Arrays.asList("find");
        addGrant(grantJson, category, isFull, isSomeipdProcess);
        if (!(serviceInstance instanceof ProvidedSomeipServiceInstance)
                && !(serviceInstance instanceof RequiredSomeipServiceInstance)) {
            return;
        }
        addSomeipdGrant(grantJson, category, isFull, isSomeipdProcess);
        IamJson.Grant grantReverseJson = new IamJson.Grant();
        parseObject(serviceInstance, null, serviceId, instanceId, grantReverseJson);
        grantReverseJson.clazz = "service";
        grantReverseJson.operation = Arrays.asList("offer");
        addSomeipdGrant(grantReverseJson, category, isFull, isSomeipdProcess);
    }
}
