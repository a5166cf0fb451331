package com.huawei.adaptive.generator.product;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

/**
 * Build step: lays out the runnable Equinox product. Every bundle jar of the given folder is copied to
 * plugins/ as <symbolic-name>_<version>.jar (the name the Equinox launcher and framework look for) and
 * configuration/config.ini lists them in osgi.bundles. Jars without a Bundle-SymbolicName are left out.
 *
 * Arguments: the folder of the jars, the product folder.
 */
public final class ProductAssembler {
    /** Bundles started at once; all others are installed and resolved, and start when first used. */
    private static final List<String> STARTED = List.of("org.eclipse.equinox.common@2:start",
        "org.eclipse.core.runtime@start", "org.eclipse.equinox.app@start", "org.eclipse.equinox.registry@start",
        "org.eclipse.core.jobs@start", "org.eclipse.equinox.preferences@start", "org.apache.felix.scr@start",
        "org.apache.logging.log4j.api@start", "org.apache.logging.log4j.core@start");

    /** The framework itself and the launcher are not installed as bundles. */
    private static final Set<String> NOT_INSTALLED = Set.of("org.eclipse.osgi", "org.eclipse.equinox.launcher");

    private ProductAssembler() {
    }

    public static void main(String[] args) throws IOException {
        // Both arguments are required; with fewer, this throws ArrayIndexOutOfBoundsException
        // before anything is deleted.
        Path jars = Paths.get(args[0]);
        Path product = Paths.get(args[1]);
        Path plugins = product.resolve("plugins");
        // The old product is removed first. Reverse path order lists children before their folder,
        // so each folder is empty by the time it is deleted.
        if (Files.exists(product)) {
            try (Stream<Path> old = Files.walk(product)) {
                old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Files.createDirectories(plugins);
        List<String> bundles = new ArrayList<>(STARTED);
        List<Path> sources;
        try (Stream<Path> list = Files.list(jars)) {
            // Sorted so that the copies and the osgi.bundles order are the same on every run.
            sources = list.filter(p -> p.toString().endsWith(".jar")).sorted().toList();
        }
        for (Path jar : sources) {
            Attributes main = mainAttributes(jar);
            String header = main == null ? null : main.getValue("Bundle-SymbolicName");
            if (header == null) {
                continue;
            }
            // Drops directives, e.g. "org.example.a; singleton:=true" gives "org.example.a".
            String symbolicName = header.split(";")[0].trim();
            // A jar without Bundle-Version is copied as <name>_0.0.0.jar.
            String version = main.getValue("Bundle-Version") == null ? "0.0.0" : main.getValue("Bundle-Version").trim();
            Files.copy(jar, plugins.resolve(symbolicName + "_" + version + ".jar"), StandardCopyOption.REPLACE_EXISTING);
            // A bundle named in STARTED keeps its start entry. A second jar of the same name in
            // another version is copied but listed only once.
            boolean listed = bundles.stream().anyMatch(b -> b.startsWith(symbolicName + "@"));
            if (!listed && !NOT_INSTALLED.contains(symbolicName) && !bundles.contains(symbolicName)) {
                bundles.add(symbolicName);
            }
        }
        Path configuration = Files.createDirectories(product.resolve("configuration"));
        String config = "osgi.bundles=" + String.join(",", bundles) + "\n"
            + "osgi.bundles.defaultStartLevel=4\n"
            + "eclipse.ignoreApp=false\n"
            + "osgi.noShutdown=false\n"
            // log4j-core looks its configuration up through its own class loader, which cannot see
            // the log4j2.xml that com.huawei.vrtf.util ships: name it by its platform URL instead
            + "log4j2.configurationFile=platform:/plugin/com.huawei.vrtf.util/log4j2.xml\n"
            + "log4j2.Configuration.allowedProtocols=platform,https,file,jar\n";
        // Equinox reads config.ini as Java properties, which a stream load decodes as ISO 8859-1.
        Files.write(configuration.resolve("config.ini"), config.getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * Gives null when the jar has no manifest; the returned attributes stay usable after the jar
     * is closed.
     */
    private static Attributes mainAttributes(Path jar) throws IOException {
        try (JarFile file = new JarFile(jar.toFile())) {
            Manifest manifest = file.getManifest();
            return manifest == null ? null : manifest.getMainAttributes();
        }
    }
}
