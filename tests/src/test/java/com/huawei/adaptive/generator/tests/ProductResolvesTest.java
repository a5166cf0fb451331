package com.huawei.adaptive.generator.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts the framework of the assembled product with its config.ini and fails if a bundle stays
 * unresolved or a bundle of the project does not start (the UI activators included, with no display).
 */
class ProductResolvesTest {
    @Test
    void everyBundleResolvesAndTheProjectBundlesStart(@TempDir Path configuration) throws Exception {
        Path product = Paths.get(System.getProperty("product.dir"));
        // config.ini is copied into a temporary configuration area, so the framework writes its
        // state there and not in the product.
        Files.copy(product.resolve("configuration/config.ini"), configuration.resolve("config.ini"));
        Map<String, String> properties = new HashMap<>();
        properties.put("osgi.install.area", product.toUri().toString());
        properties.put("osgi.syspath", product.resolve("plugins").toString());
        properties.put("osgi.configuration.area", configuration.toUri().toString());
        properties.put("osgi.instance.area", configuration.resolve("workspace").toUri().toString());
        // The product's application is not run. With osgi.noShutdown the framework stays up after
        // startup returns, until the shutdown in finally.
        properties.put("eclipse.ignoreApp", "true");
        properties.put("osgi.noShutdown", "true");
        EclipseStarter.setInitialProperties(properties);
        BundleContext context = EclipseStarter.startup(new String[0], null);
        try {
            List<String> unresolved = new ArrayList<>();
            int project = 0;
            for (Bundle bundle : context.getBundles()) {
                // After startup, a bundle still only INSTALLED is one the resolver could not wire.
                // All such bundles are gathered so one failure names them all.
                if (bundle.getState() == Bundle.INSTALLED) {
                    unresolved.add(bundle.getSymbolicName());
                } else if (bundle.getSymbolicName().startsWith("com.huawei.")) {
                    // If an activator fails, start throws and the test fails.
                    bundle.start();
                    assertEquals(Bundle.ACTIVE, bundle.getState(), bundle.getSymbolicName());
                    project++;
                }
            }
            assertEquals(List.of(), unresolved);
            // This guards against the prefix matching no bundle, which would make the loop check
            // nothing.
            assertTrue(project >= 3, "the project's bundles are installed");
        } finally {
            // The framework is static state of EclipseStarter, so it is shut down even when an
            // assertion fails.
            EclipseStarter.shutdown();
        }
    }
}
