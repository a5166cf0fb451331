package com.huawei.vrtf.generator.cm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationError;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationErrorDomain;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PortinterfacePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndEventProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.DdsServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdmindataPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SpecialdataPackage;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.vrtf.crc.CRCGenerator;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.CodeGenEngine;
import com.huawei.vrtf.generator.engine.IGenListener;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The CM job: Perception.arxml has a machine (Adc) whose executable's process (PerceptionProc) provides
 * a SOME/IP service instance (RadarService) and a DDS one (LaneService), each mapped to the process's
 * port and to the machine's Ethernet connector; SecOc.arxml adds SecOC props and a secured I-PDU.
 */
class GeneratorCMTest {
    /**
     * These are relative paths, resolved against the working directory.
     */
    static final String PERCEPTION = "src/test/resources/arxml/Perception.arxml";

    static final String SECOC = "src/test/resources/arxml/SecOc.arxml";

    /**
     * Per-process output lies under outputcfg/<machine>/<executable>/<process>/.
     */
    private static final String PROCESS = "outputcfg/Adc/PerceptionExe/PerceptionProc/";

    @TempDir
    Path output;

    /**
     * Both switches are static. They are reset after each test so --serialization and CRC32 stay
     * out of the other tests.
     */
    @AfterEach
    void resetSwitches() {
        ProjectInfo.setGenerateSerialization(false);
        CRCGenerator.setCRCType(CRCGenerator.Type.NONE);
    }

    /**
     * As 015 Generator.generate("CM", files, output) runs the module: the generator's doGenerate on the
     * files, here with --serialization and --crcMode crc32 on.
     */
    @Test
    void cmJobWritesTheFilesOfEachProcessAndMachine() throws Exception {
        // Serialization adds outputcfg/serialize.json, and CRC32 adds "_crc" files such as
        // dds.json_crc.
        ProjectInfo.setGenerateSerialization(true);
        CRCGenerator.setCRCType(CRCGenerator.Type.CRC32);

        new GeneratorCM().doGenerate(List.of(PERCEPTION, SECOC), output.toString());

        Set<String> expected = new TreeSet<>();
        for (String name : List.of("e2e.json", "dds.xml", "dds.json", "vsomeip_cm.json", "vsomeip.json",
            "network_binding.json", "proloc.json", "s2s.json", "secoc.json", "cert_qos.xml")) {
            expected.add(PROCESS + name);
        }
        // Machine-level files sit one level up: one someipd file per VLAN, named after it, plus
        // rtf_someipd.json.
        expected.add("outputcfg/Adc/someipd-Vlan10.json");
        expected.add("outputcfg/Adc/rtf_someipd.json");
        expected.add("outputcfg/serialize.json");
        Set<String> written = filesWritten();
        // The "_crc" files are left out of this comparison, and one of them is checked on its own
        // below.
        assertEquals(expected, written.stream().filter(f -> !f.endsWith("_crc")).collect(Collectors.toSet()));
        // A CRC32 file holds one or more 8-digit uppercase hex values and nothing else.
        assertTrue(Files.readString(output.resolve(PROCESS + "dds.json_crc")).matches("([0-9A-F]{8})+"));

        JsonObject someipService = json(PROCESS + "vsomeip_cm.json").getAsJsonArray("services").get(0).getAsJsonObject();
        assertEquals("/ServiceInterfaces/RadarService", someipService.get("service").getAsString());
        // vsomeip_cm.json writes the service id as a number. vsomeip.json below writes it, and the
        // ports, as strings.
        assertEquals(4660, someipService.get("serviceId").getAsInt());
        JsonObject calibrate = someipService.getAsJsonArray("methods").get(0).getAsJsonObject();
        assertEquals(1, calibrate.get("methodId").getAsInt());
        JsonObject domain = calibrate.getAsJsonArray("errors").get(0).getAsJsonObject();
        assertEquals("CalibrationDomain", domain.get("errorDomainName").getAsString());
        assertEquals(17, domain.get("errorDomainId").getAsInt());
        JsonObject radarInstance = someipService.getAsJsonArray("instances").get(0).getAsJsonObject();
        assertEquals("192.168.10.2", radarInstance.get("unicast").getAsString());
        assertEquals("30501", radarInstance.get("unreliable").getAsString());

        JsonObject dds = json(PROCESS + "dds.json");
        assertEquals("/Applications/PerceptionApp/PerceptionProc", dds.get("applicationName").getAsString());
        JsonObject laneService = dds.getAsJsonArray("services").get(0).getAsJsonObject();
        assertEquals("LanesTopic", laneService.getAsJsonArray("events").get(0).getAsJsonObject()
            .get("topicName").getAsString());
        JsonObject reset = laneService.getAsJsonArray("methods").get(0).getAsJsonObject();
        assertEquals("ResetRequest", reset.get("requestTopicName").getAsString());
        // An operation without possible errors has no errors key.
        assertFalse(reset.has("errors"));
        JsonObject laneInstance = laneService.getAsJsonArray("instances").get(0).getAsJsonObject();
        // dds.json keeps the instance's domain id 2, while dds.xml below gives DomainId "any".
        assertEquals(2, laneInstance.get("domainId").getAsInt());
        assertEquals("Vlan10", laneInstance.get("vlan").getAsString());
        assertEquals("large", laneInstance.getAsJsonArray("events").get(0).getAsJsonObject()
            .get("qosProfile").getAsString());

        JsonArray specifiers = json(PROCESS + "network_binding.json").getAsJsonArray("instanceSpecifiers");
        // Each entry is an instance specifier joined to the protocol of its first identifier, in
        // file order.
        assertEquals(List.of("PerceptionExe/Root/LanePort=DDS", "PerceptionExe/Root/RadarPort=SOMEIP"),
            bindings(specifiers));

        JsonObject vsomeipService = json(PROCESS + "vsomeip.json").getAsJsonArray("services").get(0).getAsJsonObject();
        assertEquals("4660", vsomeipService.get("service").getAsString());
        assertEquals("30502", vsomeipService.get("reliable").getAsString());

        JsonObject someipd = json("outputcfg/Adc/someipd-Vlan10.json");
        assertEquals("192.168.10.2", someipd.get("unicast").getAsString());
        assertEquals("255.255.255.0", someipd.get("netmask").getAsString());
        assertTrue(json("outputcfg/Adc/rtf_someipd.json").get("access_control").getAsBoolean());

        String ddsXml = Files.readString(output.resolve(PROCESS + "dds.xml"));
        assertTrue(ddsXml.contains("<RT_DDS>") && ddsXml.contains("<DomainId>any</DomainId>"), ddsXml);
        String certQos = Files.readString(output.resolve(PROCESS + "cert_qos.xml"));
        // Node is the process path, the same value as dds.json's applicationName, and each Origin
        // starts with it.
        assertTrue(certQos.contains("<Node>/Applications/PerceptionApp/PerceptionProc</Node>"), certQos);
        assertTrue(certQos.contains("<Origin>/Applications/PerceptionApp/PerceptionProc_4661_3_LanesTopic_W</Origin>"),
            certQos);

        JsonObject serialized = json("outputcfg/serialize.json").getAsJsonArray("services").get(0).getAsJsonObject();
        assertEquals("/ServiceInterfaces/RadarService", serialized.get("service").getAsString());
    }

    /**
     * A service instance that no machine mapping lists is left out of its process, and its port mapping
     * is recorded as invalid.
     */
    @Test
    void anInstanceWithoutMachineMappingIsLeftOut() throws Exception {
        // Deleting the machine mapping drops the DDS instance, while the SOME/IP one still goes
        // through.
        generate(() -> EcoreUtil.delete(find(DdsServiceInstanceToMachineMapping.class, "LaneServiceToAdc")),
            PERCEPTION);

        JsonArray specifiers = json(PROCESS + "network_binding.json").getAsJsonArray("instanceSpecifiers");
        assertEquals(List.of("PerceptionExe/Root/RadarPort=SOMEIP"), bindings(specifiers));
        assertEquals(0, json(PROCESS + "dds.json").getAsJsonArray("services").size());
        assertFalse(Files.exists(output.resolve(PROCESS + "cert_qos.xml")));
        // The key in the invalid feature set is the port mapping of the dropped instance, not the
        // deleted machine mapping.
        assertTrue(AllElementMap.getInstance().getInvalidFeatureSet()
            .containsKey(find(ServiceInstanceToPortPrototypeMapping.class, "LaneServiceToPort")));
    }

    /**
     * Without port mappings no process has service instances: the machine gets only its own file.
     */
    @Test
    void aMachineWithoutProcessInstancesGetsOnlyItsOwnFile() throws Exception {
        // With both port mappings gone, neither the process directory nor the VLAN file is
        // written; only rtf_someipd.json is.
        generate(() -> {
            EcoreUtil.delete(find(ServiceInstanceToPortPrototypeMapping.class, "RadarServiceToPort"));
            EcoreUtil.delete(find(ServiceInstanceToPortPrototypeMapping.class, "LaneServiceToPort"));
        }, PERCEPTION);

        assertEquals(Set.of("outputcfg/Adc/rtf_someipd.json"), filesWritten());
    }

    /**
     * A profile used by several protection props is written once; the data ids go to the instances'
     * events and methods.
     */
    @Test
    void e2eProfilesAreWrittenOnceAndTheirDataIdsGoToTheInstances() throws Exception {
        // An empty edit runs on the model as loaded.
        generate(() -> { }, PERCEPTION);

        JsonArray profiles = json(PROCESS + "e2e.json").getAsJsonArray("e2eProfileConfigs");
        // Profile04 serves both the radar event props and the reset method props, yet it is listed
        // once.
        assertEquals(1, profiles.size());
        JsonObject profile = profiles.get(0).getAsJsonObject();
        assertEquals("/E2E/E2EProfiles/Profile04", profile.get("e2eProfileConfiguration").getAsString());
        assertEquals("PROFILE_04", profile.get("profileName").getAsString());
        assertEquals("ALL-16-BIT", profile.get("dataIdMode").getAsString());
        assertEquals(15, profile.get("maxDeltaCounter").getAsInt());

        JsonObject radarEvent = json(PROCESS + "vsomeip_cm.json").getAsJsonArray("services").get(0).getAsJsonObject()
            .getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonArray("events").get(0).getAsJsonObject();
        // Data ids, data length and source id are read from the instances' events and methods.
        assertEquals(4097, radarEvent.getAsJsonArray("dataIds").get(0).getAsInt());
        assertEquals(64, radarEvent.get("dataLength").getAsInt());
        JsonObject resetMethod = json(PROCESS + "dds.json").getAsJsonArray("services").get(0).getAsJsonObject()
            .getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonArray("methods").get(0).getAsJsonObject();
        assertEquals(4098, resetMethod.getAsJsonArray("dataIds").get(0).getAsInt());
        assertEquals(7, resetMethod.get("sourceId").getAsInt());
        assertEquals("/E2E/E2EProfiles/Profile04", resetMethod.get("e2eProfileConfiguration").getAsString());
    }

    /**
     * Protection props without a profile configuration give no profile and no E2E data.
     */
    @Test
    void e2ePropsWithoutProfileAreSkipped() throws Exception {
        generate(() -> {
            // Clears the profile reference on every props, event and method alike.
            for (End2EndEventProtectionProps props : find(End2EndEventProtectionProps.class)) {
                set(props, "e2eProfileConfiguration", null);
            }
            for (End2EndMethodProtectionProps props : find(End2EndMethodProtectionProps.class)) {
                set(props, "e2eProfileConfiguration", null);
            }
        }, PERCEPTION);

        assertEquals(0, json(PROCESS + "e2e.json").getAsJsonArray("e2eProfileConfigs").size());
        JsonObject resetMethod = json(PROCESS + "dds.json").getAsJsonArray("services").get(0).getAsJsonObject()
            .getAsJsonArray("instances").get(0).getAsJsonObject().getAsJsonArray("methods").get(0).getAsJsonObject();
        // The dataIds list stays but is empty, while sourceId is left out altogether.
        assertEquals(0, resetMethod.getAsJsonArray("dataIds").size());
        assertFalse(resetMethod.has("sourceId"));
    }

    /**
     * secoc.json holds the SecOC props of the props sets (TLS props are not SecOC) and the secured
     * I-PDUs, whose key id is the key storage type of their payload's crypto service key.
     */
    @Test
    void secOcPropsAndSecuredPdusGoToSecocJson() throws Exception {
        // SecOc.arxml only adds to Perception.arxml, so both files are loaded.
        generate(() -> { }, PERCEPTION, SECOC);

        JsonObject secoc = json(PROCESS + "secoc.json");
        JsonArray props = secoc.getAsJsonArray("secocSecureComProps");
        // Only SecOcRadar is listed, because the TLS props in the same sets are skipped.
        assertEquals(1, props.size());
        JsonObject secOcRadar = props.get(0).getAsJsonObject();
        assertEquals("/SecureCom/SecureComProps/SecOcRadar", secOcRadar.get("secocSecureComProperties").getAsString());
        assertEquals("CMAC/AES-128", secOcRadar.get("authAlgorithm").getAsString());
        assertEquals(24, secOcRadar.get("authInfoTxLength").getAsInt());
        JsonObject pdu = secoc.getAsJsonArray("secocSecureCommunicationProps").get(0).getAsJsonObject();
        assertEquals("RadarObjectsSecured", pdu.get("pdu").getAsString());
        assertEquals(10, pdu.get("dataId").getAsInt());
        assertEquals(3, pdu.get("freshnessValueId").getAsInt());
        assertEquals(32, pdu.get("freshnessValueLength").getAsInt());
        // keyId is the key storage type of the payload's crypto service key.
        assertEquals("slot_radar_mac", pdu.get("keyId").getAsString());
        // Unset flags are left out.
        assertFalse(pdu.has("useAsCryptographicIPdu"));
    }

    /**
     * Without SecOC in the model, secoc.json holds two empty lists.
     */
    @Test
    void withoutSecOcTheListsAreEmpty() throws Exception {
        generate(() -> { }, PERCEPTION);

        JsonObject secoc = json(PROCESS + "secoc.json");
        // Both lists are written empty rather than left out.
        assertEquals(0, secoc.getAsJsonArray("secocSecureComProps").size());
        assertEquals(0, secoc.getAsJsonArray("secocSecureCommunicationProps").size());
    }

    /**
     * One error entry per error domain, in the order of the operation's possible errors.
     */
    @Test
    void methodErrorsListEachDomainOnce() throws Exception {
        // Calibrate already has an error of CalibrationDomain. This adds a second error of that
        // domain and one error of a new domain.
        generate(() -> {
            ClientServerOperation calibrate = find(ClientServerOperation.class, "Calibrate");
            ApApplicationErrorDomain calibration = find(ApApplicationErrorDomain.class, "CalibrationDomain");
            // The new domain has value 18, which becomes its errorDomainId.
            ApApplicationErrorDomain sensor = (ApApplicationErrorDomain) EcoreUtil.create(
                PortinterfacePackage.eINSTANCE.getApApplicationErrorDomain());
            set(sensor, "shortName", "SensorDomain");
            set(sensor, "value", BigInteger.valueOf(18));
            calibrate.getPossibleApErrors().add(error("CalibrationTimeout", calibration));
            calibrate.getPossibleApErrors().add(error("SensorBlocked", sensor));
        }, PERCEPTION);

        JsonArray errors = json(PROCESS + "vsomeip_cm.json").getAsJsonArray("services").get(0).getAsJsonObject()
            .getAsJsonArray("methods").get(0).getAsJsonObject().getAsJsonArray("errors");
        // There are two entries, not three: CalibrationDomain's two errors share one entry, and it
        // keeps first place.
        assertEquals(2, errors.size());
        assertEquals("CalibrationDomain", errors.get(0).getAsJsonObject().get("errorDomainName").getAsString());
        assertEquals("SensorDomain", errors.get(1).getAsJsonObject().get("errorDomainName").getAsString());
        assertEquals(18, errors.get(1).getAsJsonObject().get("errorDomainId").getAsInt());
    }

    /**
     * A VNC entry of the endpoint whose IPAddress has no value names no device.
     */
    @Test
    void aVncIpAddressWithoutValueNamesNoDevice() throws Exception {
        // Builds a VNC special data group holding an IPAddress entry with no value, and attaches
        // it to the endpoint's admin data.
        generate(() -> {
            Sd ipAddress = (Sd) EcoreUtil.create(SpecialdataPackage.eINSTANCE.getSd());
            set(ipAddress, "gid", "IPAddress");
            SdgContents contents = (SdgContents) EcoreUtil.create(SpecialdataPackage.eINSTANCE.getSdgContents());
            contents.getSds().add(ipAddress);
            Sdg vnc = (Sdg) EcoreUtil.create(SpecialdataPackage.eINSTANCE.getSdg());
            set(vnc, "gid", "VNC");
            set(vnc, "sdgContentsType", contents);
            AdminData adminData = (AdminData) EcoreUtil.create(AdmindataPackage.eINSTANCE.getAdminData());
            adminData.getSdgs().add(vnc);
            set(find(NetworkEndpoint.class, "AdcEndpoint"), "adminData", adminData);
        }, PERCEPTION);

        JsonObject someipd = json("outputcfg/Adc/someipd-Vlan10.json");
        // unicast still comes from the endpoint, and no device key is written.
        assertEquals("192.168.10.2", someipd.get("unicast").getAsString());
        assertFalse(someipd.has("device"));
    }

    private static ApApplicationError error(String name, ApApplicationErrorDomain domain) {
        ApApplicationError error = (ApApplicationError) EcoreUtil.create(PortinterfacePackage.eINSTANCE.getApApplicationError());
        set(error, "shortName", name);
        set(error, "errorDomain", domain);
        return error;
    }

    /**
     * Sets a model feature looked up by name, so the names must match the metamodel's feature
     * names exactly.
     */
    static void set(EObject obj, String feature, Object value) {
        obj.eSet(obj.eClass().getEStructuralFeature(feature), value);
    }

    /**
     * Loads the files, lets the test change the model, then runs the CM generator on it the way
     * BaseGenerator.doGenerate does (parse, then generate).
     */
    private void generate(Runnable edit, String... arxmls) throws Exception {
        ProjectInfo.setOutputDir(output.toString());
        CodeGenEngine.getAutosarModel(List.of(arxmls));
        // The edit runs after loading and before parsing, so the generator sees the changed model.
        edit.run();
        String dir = output.toString();
        // outputPath is set in an instance initializer, so it is in place before doGenerate runs.
        GeneratorCM generator = new GeneratorCM() {
            {
                outputPath = dir;
            }
        };
        // Each object goes to generator.parse(obj), and the whole-model pass goes to
        // generator.parse().
        ApEntity.getInstance().parseModel(new IGenListener() {
            @Override
            public void parseEObject(EObject obj) {
                generator.parse(obj);
            }

            @Override
            public void parseAllEObject() {
                generator.parse();
            }
        });
        generator.doGenerate();
    }

    static <T extends Referrable> T find(Class<T> type, String shortName) {
        // Returns the first match in traversal order, and throws NoSuchElementException when no
        // element has that short name.
        return find(type).stream().filter(obj -> shortName.equals(obj.getShortName())).findFirst().orElseThrow();
    }

    static <T> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<>();
        // false means proxies are not resolved. Objects that a test adds into loaded containers
        // are found as well.
        Iterator<Object> contents = EcoreUtil.getAllContents(ApEntity.getInstance().getResourceSet(), false);
        while (contents.hasNext()) {
            Object obj = contents.next();
            if (type.isInstance(obj)) {
                found.add(type.cast(obj));
            }
        }
        return found;
    }

    private Set<String> filesWritten() throws IOException {
        try (Stream<Path> files = Files.walk(output)) {
            // Paths are made relative to the output dir, with forward slashes so the comparisons
            // also hold on Windows, and the TreeSet keeps them sorted.
            return files.filter(Files::isRegularFile).map(file -> output.relativize(file).toString().replace('\\', '/'))
                .collect(Collectors.toCollection(TreeSet::new));
        }
    }

    private JsonObject json(String file) throws IOException {
        return JsonParser.parseString(Files.readString(output.resolve(file))).getAsJsonObject();
    }

    private static List<String> bindings(JsonArray specifiers) {
        List<String> result = new ArrayList<>();
        specifiers.forEach(specifier -> {
            JsonObject object = specifier.getAsJsonObject();
            // Only the protocol of the first instance identifier is used.
            result.add(object.get("instanceSpecifier").getAsString() + "="
                + object.getAsJsonArray("instanceIdentifiers").get(0).getAsJsonObject().get("protocol").getAsString());
        });
        return result;
    }
}
