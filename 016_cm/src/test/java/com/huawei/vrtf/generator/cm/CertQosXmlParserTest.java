package com.huawei.vrtf.generator.cm;

import static com.huawei.vrtf.generator.cm.GeneratorCMTest.find;
import static com.huawei.vrtf.generator.cm.GeneratorCMTest.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsEventQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsRpcServiceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;

import com.huawei.vrtf.generator.cm.cfgfile.CertQosXmlParser;
import com.huawei.vrtf.generator.engine.CodeGenEngine;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * cert_qos.xml of PerceptionProc (Perception.arxml): names, kinds and QoS of its DDS writers and readers.
 */
class CertQosXmlParserTest {
    /**
     * Origins in cert_qos.xml are this node followed by "_4661_3_", the topic name, and "_W" for a
     * writer or "_R" for a reader.
     */
    private static final String NODE = "/Applications/PerceptionApp/PerceptionProc";

    @TempDir
    Path output;

    private Machine machine;

    private autosar40.adaptiveplatform.executionmanifest.Process process;

    /**
     * The output dir is set first because the parser writes cert_qos.xml under it. The model is
     * loaded again for every test because tests edit it in place.
     */
    @BeforeEach
    void load() throws Exception {
        ProjectInfo.setOutputDir(output.toString());
        CodeGenEngine.getAutosarModel(List.of(GeneratorCMTest.PERCEPTION));
        machine = find(Machine.class, "Adc");
        process = find(autosar40.adaptiveplatform.executionmanifest.Process.class, "PerceptionProc");
    }

    /**
     * The switch is static, so it is cleared here or customized QoS would carry into later tests.
     */
    @AfterEach
    void resetSwitches() {
        ProjectInfo.setCustomizedQosEnable(false);
    }

    @Test
    void theHashIsTheSha256OfTheText() {
        // This is the lowercase hex SHA-256 digest of "PDP_2", 64 characters long. Pdp and Name
        // elements hold hashes made this way.
        assertEquals("d4c6237de4000edc6b189e68ec98265102d3b3e0bb0f27bbea58ed12c9e158df",
            CertQosXmlParser.parseHash("PDP_2"));
    }

    /**
     * The provided instance writes its event and replies and reads requests; its profiles choose the
     * depth ("large" event, "small" method); the participant of domain 2 and its discovery are named by
     * their hashes.
     */
    @Test
    void aProvidedInstanceWritesEventsAndRepliesAndReadsRequests() throws Exception {
        Document xml = parse(find(DdsProvidedServiceInstance.class, "LaneServiceProvided"));

        assertEquals("TRANSPORT_UDP", text(xml.getDocumentElement(), "Transport"));
        Element participant = (Element) xml.getElementsByTagName("Participant").item(0);
        assertEquals("2", text(participant, "DomainId"));
        assertEquals(CertQosXmlParser.parseHash("PDP_2"), text(participant, "Pdp"));
        // The participant name is the hash of the node joined to its domain id with "_", here
        // "_2".
        assertEquals(CertQosXmlParser.parseHash(NODE + "_2"), text(participant, "Name"));
        // Each string is kind, origin, history depth and channel. The event's "large" and the
        // method's "small" profiles give depths 50, 10 and 3.
        assertEquals(List.of(
            "EVENT_WRITER " + NODE + "_4661_3_LanesTopic_W 50 TRANS_CHANNEL_UDP_SHM",
            "REQUEST_READER " + NODE + "_4661_3_ResetRequest_R 10 TRANS_CHANNEL_UDP_SHM",
            "REPLY_WRITER " + NODE + "_4661_3_ResetReply_W 3 TRANS_CHANNEL_UDP_SHM"), entities(xml));
        Element first = (Element) xml.getElementsByTagName("Entity").item(0);
        // Name is the hash of the Origin, so only Origin shows the readable entity name.
        assertEquals(CertQosXmlParser.parseHash(NODE + "_4661_3_LanesTopic_W"), text(first, "Name"));
    }

    /**
     * A required instance reads events and replies and writes requests, at the default depths when no
     * profile names one.
     */
    @Test
    void aRequiredInstanceReadsEventsAndRepliesAndWritesRequests() throws Exception {
        // Perception.arxml only provides LaneService, so the required side is built here on the
        // same deployment, instance id and domain.
        DdsRequiredServiceInstance required = (DdsRequiredServiceInstance) EcoreUtil.create(
            ServiceinstancedeploymentPackage.eINSTANCE.getDdsRequiredServiceInstance());
        set(required, "shortName", "LaneServiceRequired");
        set(required, "serviceInterfaceDeployment", find(DdsServiceInterfaceDeployment.class, "LaneServiceDds"));
        set(required, "requiredServiceInstanceId", "3");
        set(required, "domainId", 2);
        // With only UDP, every entity gets TRANS_CHANNEL_UDP instead of TRANS_CHANNEL_UDP_SHM.
        required.getTransportPlugins().add("UDP");

        Document xml = parse(required);

        // Without profiles, the event reader gets depth 1 and the request writer and reply reader
        // get depth 5.
        assertEquals(List.of(
            "EVENT_READER " + NODE + "_4661_3_LanesTopic_R 1 TRANS_CHANNEL_UDP",
            "REQUEST_WRITER " + NODE + "_4661_3_ResetRequest_W 5 TRANS_CHANNEL_UDP",
            "REPLY_READER " + NODE + "_4661_3_ResetReply_R 5 TRANS_CHANNEL_UDP"), entities(xml));
    }

    /**
     * The reliability kind of an event's QoS props counts only with customized QoS (--qos), and only for
     * that event: the default comes back for the next parse.
     */
    @Test
    void customizedQosTakesTheReliabilityKindOfTheEvent() throws Exception {
        DdsProvidedServiceInstance provided = find(DdsProvidedServiceInstance.class, "LaneServiceProvided");
        set(provided.getEventQosProps().get(0), "reliabilityKind", "BEST_EFFORT");

        // Customized QoS is off, so BEST_EFFORT is ignored.
        assertEquals("RELIABLE_RELIABILITY_QOS", eventReliability(parse(provided)));
        ProjectInfo.setCustomizedQosEnable(true);
        assertEquals("BEST_EFFORT_RELIABILITY_QOS", eventReliability(parse(provided)));
        DdsEventQosProps props = provided.getEventQosProps().get(0);
        // eUnset is used rather than setting null, so the feature reads as not set at all.
        props.eUnset(props.eClass().getEStructuralFeature("reliabilityKind"));
        assertEquals("RELIABLE_RELIABILITY_QOS", eventReliability(parse(provided)));
    }

    /**
     * A field whose getter and setter use the same DDS RPC service reads its requests and writes its
     * replies once.
     */
    @Test
    void aFieldWhoseGetterAndSetterShareAnRpcServiceGivesEachEntityOnce() throws Exception {
        DdsServiceInterfaceDeployment deployment = find(DdsServiceInterfaceDeployment.class, "LaneServiceDds");
        // The method deployments are cleared so ResetRpc is reached only through the field's two
        // accessors.
        deployment.getMethodDeployments().clear();
        DdsFieldDeployment field = (DdsFieldDeployment) EcoreUtil.create(
            ServiceinterfacedeploymentPackage.eINSTANCE.getDdsFieldDeployment());
        for (String accessor : List.of("get", "set")) {
            EObject method = EcoreUtil.create(ServiceinterfacedeploymentPackage.eINSTANCE.getDdsMethodDeployment());
            set(method, "ddsRpcService", find(DdsRpcServiceDeployment.class, "ResetRpc"));
            set(field, accessor, method);
        }
        deployment.getFieldDeployments().add(field);

        // Both accessors name ResetRpc, yet the request reader and the reply writer appear once
        // each.
        assertEquals(List.of(
            "EVENT_WRITER " + NODE + "_4661_3_LanesTopic_W 50 TRANS_CHANNEL_UDP_SHM",
            "REQUEST_READER " + NODE + "_4661_3_ResetRequest_R 20 TRANS_CHANNEL_UDP_SHM",
            "REPLY_WRITER " + NODE + "_4661_3_ResetReply_W 3 TRANS_CHANNEL_UDP_SHM"),
            entities(parse(find(DdsProvidedServiceInstance.class, "LaneServiceProvided"))));
    }

    @Test
    void aProcessWithoutDdsInstancesGetsNoFile() {
        LinkedHashSet<AdaptivePlatformServiceInstance> instances = new LinkedHashSet<>();
        instances.add(find(ProvidedSomeipServiceInstance.class, "RadarServiceProvided"));

        // A SOME/IP instance alone gives no DDS entities, so no cert_qos.xml is written.
        new CertQosXmlParser().parse(instances, machine, process, "Adc/PerceptionExe/PerceptionProc");

        assertFalse(Files.exists(output.resolve("outputcfg/Adc/PerceptionExe/PerceptionProc/cert_qos.xml")));
    }

    /**
     * Parses a set holding just this instance for PerceptionProc and reads back the file it
     * writes. It fails if no file was written.
     */
    private Document parse(AdaptivePlatformServiceInstance instance) throws Exception {
        LinkedHashSet<AdaptivePlatformServiceInstance> instances = new LinkedHashSet<>();
        instances.add(instance);
        new CertQosXmlParser().parse(instances, machine, process, "Adc/PerceptionExe/PerceptionProc");
        Path file = output.resolve("outputcfg/Adc/PerceptionExe/PerceptionProc/cert_qos.xml");
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile());
    }

    /**
     * Builds one string per Entity, in document order, in the form the tests compare against.
     */
    private static List<String> entities(Document xml) {
        List<String> result = new ArrayList<>();
        NodeList entities = xml.getElementsByTagName("Entity");
        for (int i = 0; i < entities.getLength(); i++) {
            Element entity = (Element) entities.item(i);
            result.add(text(entity, "Kind") + " " + text(entity, "Origin") + " " + text(entity, "HistoryDepth") + " "
                + text(entity, "Channel"));
        }
        return result;
    }

    private static String eventReliability(Document xml) {
        // The first Entity of a provided instance is its event writer.
        return text((Element) xml.getElementsByTagName("Entity").item(0), "Reliability");
    }

    private static String text(Element element, String child) {
        // Takes the first descendant with that tag. It throws NullPointerException when there is
        // none, because item(0) then returns null.
        return element.getElementsByTagName(child).item(0).getTextContent();
    }
}
