package com.huawei.adaptive.generator.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * The ICodeGenService that 008 GeneratorActivator registers in the running product, tried
 * from behind the licence check: the product's licence server (stubs/license) refuses, the service
 * itself generates.
 */
class CodeGenServiceTest {
    @TempDir
    Path dir;

    private final List<String> printed = new ArrayList<>();

    @Test
    void theRegisteredServiceGeneratesTheSelectedModulesAndScfi() throws Exception {
        BundleContext context = startProduct();
        try {
            Bundle core = bundle(context, "com.huawei.mdc.generator.core");
            core.start();
            // Looked up from 008's own bundle, as GeneratorActivator and the bundles wired to 005 do.
            BundleContext coreContext = core.getBundleContext();
            Object license = service(coreContext, "com.huawei.mdc.devstudio.license.core.MdsServiceImpl");
            assertEquals(Boolean.FALSE, license.getClass().getMethod("isLicenseValid").invoke(license));

            Object codeGen = service(coreContext, "com.huawei.mdc.devstudio.components.service.ICodeGenService");
            Class<?> printerType = core.loadClass("com.huawei.mdc.devstudio.components.printer.Printer");
            Object printer = Proxy.newProxyInstance(printerType.getClassLoader(), new Class<?>[] {printerType},
                (proxy, method, args) -> {
                    if (args[0] instanceof List) {
                        ((List<?>) args[0]).forEach(message -> printed.add(String.valueOf(message)));
                    } else {
                        printed.add(String.valueOf(args[0]));
                    }
                    return null;
                });
            Object monitor = core.loadClass("org.eclipse.core.runtime.NullProgressMonitor").getConstructor().newInstance();
            // As 003 GenerateCommand calls it: the module abbreviations of -m, the ARXML of -i, -o.
            List<String> paths = new ArrayList<>(Arrays.asList(resource("sdk/service/Gateway.arxml").toString()));
            Path output = dir.resolve("out");
            Object status = method(codeGen, "doGenration").invoke(codeGen, monitor,
                new ArrayList<>(Arrays.asList("em", "sm")), paths, output.toString(), printer, false);

            assertTrue(isOk(status), printed.toString());
            assertTrue(printed.contains("Generation ended on the [Execution Management] module."), printed.toString());
            assertTrue(printed.contains("Generation ended on all modules."), printed.toString());
            Path machine = output.resolve("outputcfg/GatewayMachine");
            assertTrue(text(machine.resolve("machine_manifest.json")).contains("MachineState"));
            assertTrue(Files.exists(machine.resolve("GatewayExe/MANIFEST.json")));
            assertTrue(text(machine.resolve("sm_manifest.json")).contains("StartupToRunning"));

            // With -a: the SCFI configuration of the executables.
            Path scfiOutput = dir.resolve("scfi");
            status = method(codeGen, "doSCFIGenration").invoke(codeGen, printer, monitor, paths, paths,
                scfiOutput.toString(), new ArrayList<String>());

            assertTrue(isOk(status), printed.toString());
            String scfi = text(scfiOutput.resolve("outputcfg/SCFI/scfi_arxml_config.json"));
            assertTrue(scfi.contains("\"executable\": \"GatewayExe\""), scfi);
            assertTrue(scfi.contains("\"component\": \"GatewaySwc\""), scfi);

            // Serialization is switched on for its own run only: a later CM run writes no serialize.json.
            for (String module : Arrays.asList("serialization", "cm")) {
                status = method(codeGen, "doGenration").invoke(codeGen, monitor,
                    new ArrayList<>(Arrays.asList(module)), paths, dir.resolve(module).toString(), printer, false);
                assertTrue(isOk(status), printed.toString());
            }
            assertTrue(Files.exists(dir.resolve("serialization/outputcfg/serialize.json")));
            // Both runs end on the CM banner.
            assertEquals(2, Collections.frequency(printed, "Generation ended on the [Communication Management] module."));
            assertFalse(Files.exists(dir.resolve("cm/outputcfg/serialize.json")));
        } finally {
            EclipseStarter.shutdown();
        }
    }

    private BundleContext startProduct() throws Exception {
        Path product = Paths.get(System.getProperty("product.dir"));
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

    private static boolean isOk(Object status) throws Exception {
        return (Boolean) status.getClass().getMethod("isOK").invoke(status);
    }

    private static String text(Path file) throws Exception {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    private static Bundle bundle(BundleContext context, String symbolicName) {
        for (Bundle bundle : context.getBundles()) {
            if (symbolicName.equals(bundle.getSymbolicName())) {
                return bundle;
            }
        }
        throw new AssertionError("no bundle " + symbolicName);
    }

    private static Object service(BundleContext context, String name) {
        ServiceReference<?> reference = context.getServiceReference(name);
        assertNotNull(reference, name);
        return context.getService(reference);
    }

    private static Method method(Object object, String name) {
        for (Method method : object.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        throw new AssertionError("no method " + name);
    }

    private static Path resource(String name) throws URISyntaxException {
        return Paths.get(CodeGenServiceTest.class.getResource("/" + name).toURI());
    }
}
