package com.huawei.vrtf.generator.ucm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackage;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackageActionTypeEnum;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackageStep;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.VehiclePackage;
import autosar40.autosartoplevelstructure.AUTOSAR;
import autosar40.genericstructure.documentationonm1.Documentation;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;

import gautosar.ggenericstructure.ginfrastructure.GAUTOSAR;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs GeneratorUCM the way the generator API runs a module (doGenerate with the ARXML files and the
 * output folder) on PerceptionRollout.arxml: a vehicle package whose one step processes RadarUpdate
 * (with its software cluster, documents and a certificate chain that loops back) and transfers
 * CameraInstall and RadarUpdate again, and a machine with a UCM instantiation.
 */
class GeneratorUCMTest {
    /**
     * Each test gets a fresh folder, and setup generates into it again, so no test sees another
     * test's files.
     */
    @TempDir
    Path output;

    /**
     * Filled only by error() of the listener below; the tests that check it expect a run with no
     * errors.
     */
    private final List<String> errors = new ArrayList<>();

    private final IGeneratorLogListener listener = new IGeneratorLogListener() {
        @Override
        public <T> void info(T msg) {
        }

        @Override
        public <T> void warn(T msg) {
        }

        @Override
        public <T> void error(T msg) {
            // String.valueOf turns a null message into "null" instead of failing inside the
            // listener.
            errors.add(String.valueOf(msg));
        }
    };

    /**
     * Generation runs before every test, after the listener is registered, so errors logged during
     * generation are collected.
     */
    @BeforeEach
    void listen() throws Exception {
        LogUtil.getInstance().register(listener);
        new GeneratorUCM().doGenerate(
            List.of(new File(GeneratorUCMTest.class.getResource("/arxml/PerceptionRollout.arxml").toURI()).getPath()),
            output.toString());
    }

    @AfterEach
    void restore() {
        // LogUtil is a shared instance; without this the listener of a finished test would keep
        // collecting messages.
        LogUtil.getInstance().unregister(listener);
    }

    private Path ucmConfig() {
        return output.resolve("outputcfg/UCMConfig");
    }

    private JsonObject json(String path) throws Exception {
        return JsonParser.parseString(Files.readString(ucmConfig().resolve(path))).getAsJsonObject();
    }

    /**
     * The first resource of the set that holds the path wins. A missing path fails with the path
     * in the message rather than a later NullPointerException; a wrong type throws
     * ClassCastException.
     */
    private static <T> T element(ResourceSet resourceSet, String path, Class<T> type) {
        for (Resource resource : resourceSet.getResources()) {
            EObject found = resource.getEObject(path);
            if (found != null) {
                return type.cast(found);
            }
        }
        throw new AssertionError("no " + path);
    }

    private static List<String> packages(GAUTOSAR model) {
        List<String> names = new ArrayList<>();
        // Names are returned in model order, and the assertions compare the order too.
        for (ARPackage pkg : ((AUTOSAR) model).getArPackages()) {
            names.add(pkg.getShortName());
        }
        return names;
    }

    @Test
    void writesTheManifestsPerPackageTheSettingPerInstantiationAndTheArxmlPerVehiclePackage() throws Exception {
        try (Stream<Path> files = Files.walk(ucmConfig())) {
            // CameraInstall has no SWCL_MANIFEST because it has no software cluster, which the
            // reload test checks.
            assertEquals(List.of("SoftwarePackages/CameraInstall/SWPKG_MANIFEST.json",
                "SoftwarePackages/RadarUpdate/SWCL_MANIFEST.json", "SoftwarePackages/RadarUpdate/SWPKG_MANIFEST.json",
                "UCMModuleInstantiation/ucm_central/UCM_SETTING.json",
                "VehiclePackages/PerceptionRollout/UCM_SWPM.arxml", "VehiclePackages/PerceptionRollout/UCM_VPM.arxml"),
                files.filter(Files::isRegularFile).map(file -> ucmConfig().relativize(file).toString()).sorted()
                    .collect(Collectors.toList()));
        }
        // The setting file holds only the identifier of the instantiation.
        assertEquals("{\"identifier\":\"ucm_central\"}", json("UCMModuleInstantiation/ucm_central/UCM_SETTING.json")
            .toString());
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void thePackageManifestHoldsTheUpdateSettingsAndTheSignatureChainUpToItsLoop() throws Exception {
        JsonObject radar = json("SoftwarePackages/RadarUpdate/SWPKG_MANIFEST.json");
        assertEquals("update", radar.get("actionType").getAsString());
        assertEquals("restart-application", radar.get("activationAction").getAsString());
        assertFalse(radar.get("isDeltaPackage").getAsBoolean());
        assertEquals("2.0.0", radar.get("maximumSupportedUcmVersion").getAsString());
        assertEquals("1.1.0", radar.get("minimumSupportedUcmVersion").getAsString());
        assertEquals(7, radar.get("packagerId").getAsLong());
        assertTrue(radar.get("preActivationReboot").getAsBoolean());
        assertEquals("RadarUpdate", radar.get("shortName").getAsString());
        // PackagerCertificate -> OemRootCertificate -> PackagerCertificate again: the chain stops
        assertEquals("{\"algorithmFamily\":\"RSA\",\"format\":\"X-509\",\"maximumLength\":4096,"
            + "\"nextHigherCertificate\":{\"algorithmFamily\":\"ECC\",\"format\":\"CVC\"}}",
            radar.get("packagerSignature").toString());

        // Only set values appear; unset fields are left out rather than written as null.
        assertEquals("{\"actionType\":\"install\",\"shortName\":\"CameraInstall\"}",
            json("SoftwarePackages/CameraInstall/SWPKG_MANIFEST.json").toString());
    }

    @Test
    void theClusterManifestDescribesTheClusterOfThePackage() throws Exception {
        JsonObject cluster = json("SoftwarePackages/RadarUpdate/SWCL_MANIFEST.json");
        assertEquals("APPLICATION_LAYER", cluster.get("category").getAsString());
        // diagnosticAddress is written as an array even with one value.
        assertEquals("[3712]", cluster.get("diagnosticAddress").toString());
        assertEquals("[\"Apache-2.0\"]", cluster.get("license").toString());
        assertEquals("Lidar timing fixed", cluster.get("changes").getAsString());
        assertEquals("RadarCluster", cluster.get("shortName").getAsString());
        assertEquals("E1-2024-0815", cluster.get("typeApproval").getAsString());
        assertEquals(42, cluster.get("vendorId").getAsLong());
        assertEquals("1.2.0", cluster.get("version").getAsString());
        // The vendor chain goes ECC then RSA, the reverse of the packager chain.
        assertEquals("ECC", cluster.getAsJsonObject("vendorSignature").get("algorithmFamily").getAsString());
        assertEquals("RSA", cluster.getAsJsonObject("vendorSignature").getAsJsonObject("nextHigherCertificate")
            .get("algorithmFamily").getAsString());
    }

    @Test
    void theSavedVehiclePackageReloadsWithItsStepsAndDescription() throws Exception {
        String vpm = ucmConfig().resolve("VehiclePackages/PerceptionRollout/UCM_VPM.arxml").toString();
        // The written file is loaded alone in a new set, so every reference must resolve inside
        // that file.
        ResourceSet resourceSet = AutosarUtil.getResourceSet(List.of(vpm));

        assertEquals(List.of("VehiclePackages", "UcmDocuments"), packages(AutosarUtil.getAutosarModel(resourceSet)));
        VehiclePackage vehiclePackage = element(resourceSet, "/VehiclePackages/PerceptionRollout", VehiclePackage.class);
        // First rollout qualification, first UCM processing, first step.
        SoftwarePackageStep step = vehiclePackage.getRolloutQualifications().get(0).getUcmProcessings().get(0)
            .getSoftwarePackageSteps().get(0);
        assertEquals("UpdatePerception", step.getShortName());
        // The two transfers are CameraInstall and RadarUpdate.
        assertEquals(2, step.getTransfers().get(0).getTransfers().size());
        // the description is saved beside the package, so its reference resolves in the file
        assertSame(element(resourceSet, "/UcmDocuments/VehicleDescription", Documentation.class),
            vehiclePackage.getVehicleDescription());
        assertEquals("Sedan2024", vehiclePackage.getVehicleDescription().getCategory());
    }

    @Test
    void theSavedSoftwarePackagesReloadWithTheirClusterAndDocuments() throws Exception {
        String swpm = ucmConfig().resolve("VehiclePackages/PerceptionRollout/UCM_SWPM.arxml").toString();
        ResourceSet resourceSet = AutosarUtil.getResourceSet(List.of(swpm));

        assertEquals(List.of("SoftwarePackages", "SoftwareClusters", "UcmDocuments"),
            packages(AutosarUtil.getAutosarModel(resourceSet)));
        SoftwarePackage radar = element(resourceSet, "/SoftwarePackages/RadarUpdate", SoftwarePackage.class);
        assertSame(SoftwarePackageActionTypeEnum.UPDATE, radar.getActionType());
        SoftwareCluster cluster = element(resourceSet, "/SoftwareClusters/RadarCluster", SoftwareCluster.class);
        // assertSame shows the reference resolved to the cluster in this file, not to a
        // placeholder.
        assertSame(cluster, radar.getSoftwareCluster());
        assertEquals(Long.valueOf(42), cluster.getVendorId());
        assertSame(element(resourceSet, "/UcmDocuments/RadarLicense", Documentation.class),
            cluster.getLicenses().get(0));
        assertSame(element(resourceSet, "/UcmDocuments/RadarReleaseNotes", Documentation.class),
            cluster.getReleaseNotes());
        assertNotNull(element(resourceSet, "/SoftwarePackages/CameraInstall", SoftwarePackage.class));
        // CameraInstall is saved without a cluster.
        assertNull(element(resourceSet, "/SoftwarePackages/CameraInstall", SoftwarePackage.class).getSoftwareCluster());
    }
}
