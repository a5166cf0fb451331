package com.huawei.adaptive.generator.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * 024 InnerGenerator.validateSuite in the running product: the rules of a suite are the ones
 * the rule bundles register at validationMapExtension, the suite id being the module short name in any
 * case. PER's RtfConstr5501 is on by default; NM's RtfConstr6009 and common's Common410003 start disabled
 * and run on this path only; nothing fills validateCodeExtension, so no element counts as registered.
 */
class ValidationSuiteTest {
    @TempDir
    Path dir;

    private Bundle engine;

    private Method validateSuite;

    @Test
    void eachSuiteReportsItsBrokenRuleAndPassesACleanModel() throws Exception {
        // The product's framework runs inside the test JVM. It is shut down in finally.
        BundleContext context = startProduct();
        try {
            // The EMF and AUTOSAR classes are loaded through the engine bundle. This makes them
            // the same classes validateSuite sees: a class of the same name from another loader
            // would fail isInstance.
            engine = bundle(context, "com.huawei.vrtf.generator.engine");
            // validateSuite is static: it takes the suite id, the objects to check and their
            // resources.
            validateSuite = bundle(context, "com.huawei.vrtf.generator.inner.api")
                .loadClass("com.huawei.vrtf.generator.inner.api.InnerGenerator")
                .getMethod("validateSuite", String.class, Set.class, Collection.class);

            // a version of three numbers
            assertEquals(List.of("MirrorComfortApp"), found("PER", "suites/per/ExecutableVersionThreeParts.arxml"));
            // The same suite under a lower-case id, on a model that breaks no rule.
            assertEquals(List.of(), found("per", "suites/per/ComfortCluster.arxml"));
            // two nodes of one cluster with one id
            assertEquals(List.of("AdcNode", "RadarNode"), found("nm", "suites/nm/DuplicateNmNodeId.arxml"));
            assertEquals(List.of(), found("nm", "suites/nm/AdcNetworkManagement.arxml"));
            // two remote unicast configurations (admin data Sdgs) of one name, with no validateCodeExtension
            assertEquals(List.of("Sdg", "Sdg"), found("common", "suites/common/DuplicateRemoteConfigName.arxml"));
            assertEquals(List.of(), found("common", "suites/common/RemoteConfigs.arxml"));
        } finally {
            EclipseStarter.shutdown();
        }
    }

    /** The objects the suite reports, with every object of the file and its resources handed in. */
    private List<String> found(String suiteId, String file) throws Exception {
        // The ARXML is loaded through the product's own AutosarUtil, so the objects come from the
        // product's resource set.
        Object resourceSet = engine.loadClass("com.huawei.vrtf.common.AutosarUtil").getMethod("getResourceSet", List.class)
            .invoke(null, List.of(Paths.get(getClass().getResource("/" + file).toURI()).toString()));
        Collection<?> resources = (Collection<?>) engine.loadClass("org.eclipse.emf.ecore.resource.ResourceSet")
            .getMethod("getResources").invoke(resourceSet);
        Method getAllContents = engine.loadClass("org.eclipse.emf.ecore.resource.Resource").getMethod("getAllContents");
        // Every object of every resource is collected in document order. The set drops an object
        // met twice.
        Set<Object> eObjects = new LinkedHashSet<>();
        for (Object resource : resources) {
            for (Iterator<?> it = (Iterator<?>) getAllContents.invoke(resource); it.hasNext();) {
                eObjects.add(it.next());
            }
        }
        Method geteObj = engine.loadClass("com.huawei.vrtf.validation.validator.ErrorReporter$ErrorReporterBuilder")
            .getMethod("geteObj");
        Class<?> referrable = engine.loadClass("autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable");
        Method getShortName = referrable.getMethod("getShortName");
        Method eClass = engine.loadClass("org.eclipse.emf.ecore.EObject").getMethod("eClass");
        Method getName = engine.loadClass("org.eclipse.emf.ecore.ENamedElement").getMethod("getName");
        List<String> names = new ArrayList<>();
        // The null target is because the method is static.
        for (Object error : (List<?>) validateSuite.invoke(null, suiteId, eObjects, resources)) {
            Object eObj = geteObj.invoke(error);
            // a Referrable by its short name, anything else by its class
            names.add(referrable.isInstance(eObj) ? (String) getShortName.invoke(eObj)
                : (String) getName.invoke(eClass.invoke(eObj)));
        }
        // Sorting makes the expected lists independent of the order in which the rules report.
        names.sort(null);
        return names;
    }

    private BundleContext startProduct() throws Exception {
        Path product = Paths.get(System.getProperty("product.dir"));
        // config.ini goes into its own subfolder of the temporary folder, apart from the
        // workspace.
        Path configuration = Files.createDirectories(dir.resolve("configuration"));
        Files.copy(product.resolve("configuration/config.ini"), configuration.resolve("config.ini"));
        Map<String, String> properties = new HashMap<>();
        properties.put("osgi.install.area", product.toUri().toString());
        properties.put("osgi.syspath", product.resolve("plugins").toString());
        properties.put("osgi.configuration.area", configuration.toUri().toString());
        properties.put("osgi.instance.area", dir.resolve("workspace").toUri().toString());
        properties.put("eclipse.ignoreApp", "true");
        properties.put("osgi.noShutdown", "true");
        EclipseStarter.setInitialProperties(properties);
        return EclipseStarter.startup(new String[0], null);
    }

    private static Bundle bundle(BundleContext context, String symbolicName) {
        for (Bundle bundle : context.getBundles()) {
            if (symbolicName.equals(bundle.getSymbolicName())) {
                return bundle;
            }
        }
        // A missing bundle fails the test with its name, instead of a NullPointerException later.
        throw new AssertionError("no bundle " + symbolicName);
    }
}
