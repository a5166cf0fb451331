/*
 * Drives configuration-file generation from AUTOSAR ARXML models through static entry points.
 * initCollector loads the given ARXML files into a shared model manager and fills a fixed set of
 * module collectors. Most generate methods then look up their module's collector in that manager,
 * pass it with an output directory to the matching generator, and some report through the callback
 * when nothing was produced. The MCU, Scfi and data-type entry points instead build a private
 * manager holding a single collector through initManager, so they do not depend on initCollector.
 * Messages go through info, warn and error to the callback last stored by one of the manager-based
 * generate methods, and that callback is held only weakly.
 */
package com.huawei.mdc.generator.config;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.mdc.generator.config.collector.impl.CoreTypeCollectorImpl;
import com.huawei.mdc.generator.config.collector.impl.CryptoCollectorImpl;
import com.huawei.mdc.generator.config.collector.impl.CryptoCollectorV2Impl;
import com.huawei.mdc.generator.config.collector.impl.DiagGlobalCollectorImpl;
import com.huawei.mdc.generator.config.collector.impl.LogCollectorImpl;
import com.huawei.mdc.generator.config.collector.impl.McuCollectorImpl;
import com.huawei.mdc.generator.config.collector.impl.NmCollectorImpl;
import com.huawei.mdc.generator.config.collector.impl.PersistencyCollectorImpl;
import com.huawei.mdc.generator.config.collector.impl.ScfiCollectorImpl;
import com.huawei.mdc.generator.config.collector.impl.SmCollectorImpl;
import com.huawei.mdc.generator.config.collector.impl.TsyncCollectorImpl;
import com.huawei.mdc.generator.config.collector.impl.UcmCollectorImpl;
import com.huawei.mdc.generator.config.common.AutoGenCollectorEnum;
import com.huawei.mdc.generator.config.common.AutoGenModuleEnum;
import com.huawei.mdc.generator.config.generator.impl.CryptoGeneratorImpl;
import com.huawei.mdc.generator.config.generator.impl.CryptoGeneratorV2Impl;
import com.huawei.mdc.generator.config.generator.impl.DiagAppGeneratorImpl;
import com.huawei.mdc.generator.config.generator.impl.DiagGeneratorImpl;
import com.huawei.mdc.generator.config.generator.impl.LogGeneratorImpl;
import com.huawei.mdc.generator.config.generator.impl.McuGeneratorImpl;
import com.huawei.mdc.generator.config.generator.impl.NmGeneratorImpl;
import com.huawei.mdc.generator.config.generator.impl.PersistencyGeneratorImpl;
import com.huawei.mdc.generator.config.generator.impl.ScfiGeneratorImpl;
import com.huawei.mdc.generator.config.generator.impl.SmGeneratorImpl;
import com.huawei.mdc.generator.config.generator.impl.TsyncGeneratorImpl;
import com.huawei.mdc.generator.config.generator.impl.UcmGeneratorImpl;
import com.huawei.mdc.generator.config.util.impl.AutosarModelLoaderImpl;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.model.ModelLoader;
import com.huawei.mdc.generator.util.model.ModelManager;
import com.huawei.mdc.generator.util.model.impl.ModelManagerImpl;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * the tool of mdcgenerator
 */
public class AutoGenTool {
    /**
     * Holds the node list returned by the most recent generateDiag call; it starts empty and is
     * replaced rather than appended to on each call, so readers see only the latest diag result.
     */
    public static List<Node> diagNodes = new ArrayList<>();
    /**
     * Held weakly so this class does not keep the caller's callback alive; once the caller lets it
     * be collected, messages are dropped. It starts out referring to null, so messages sent before
     * any generate method stores a callback go nowhere.
     */
    private static WeakReference<GenerationCallBack> callBackRef = new WeakReference<>(null);
    /**
     * Set by initCollector; the generate methods that read it need initCollector to have run
     * first, otherwise dereferencing it throws NullPointerException. Each initCollector call
     * replaces it.
     */
    private static ModelManager manager;

    /**
     * All members are static, so no instance is ever needed.
     */
    private AutoGenTool() {
    }

    /**
     * output info
     *
     * @param msg info
     */
    public static void info(String msg) {
        // The weak reference is resolved at call time; when no callback was stored or it has been
        // collected, the message is silently discarded. warn and error follow the same rule.
        Optional.ofNullable(callBackRef.get()).ifPresent(callback -> callback.info(msg));
    }

    /**
     * output warn
     *
     * @param msg info
     */
    public static void warn(String msg) {
        Optional.ofNullable(callBackRef.get()).ifPresent(callback -> callback.warn(msg));
    }

    /**
     * output error
     *
     * @param throwable info
     */
    public static void error(Throwable throwable) {
        Optional.ofNullable(callBackRef.get()).ifPresent(callback -> callback.error(throwable));
    }

    /**
     * Master control entry for collection
     *
     * @param paths arxml file paths
     */
    public static void initCollector(List<String> paths) {
        // Paths that do not name an existing file are dropped without any message; for example,
        // with two paths of which only one exists, only that single file is loaded.
        List<File> collectArxmlFile = paths.stream().map(path -> new File(path)).filter(File::exists)
                .collect(Collectors.toList());
        ModelLoader loader = new AutosarModelLoaderImpl();
        ResourceSet resourceSet = loader.load(collectArxmlFile);
        // Replacing the static manager means collectors filled by an earlier initCollector call
        // are no longer reachable through the generate methods.
        manager = new ModelManagerImpl(resourceSet);
        // 这里需要加载进去所有的的collector
        List<ConfigurationCollector> collectors = new ArrayList<>(
                Arrays.asList(new SmCollectorImpl(), new PersistencyCollectorImpl(), new LogCollectorImpl(),
                        new CryptoCollectorImpl(), new NmCollectorImpl(), new UcmCollectorImpl(),
                        new TsyncCollectorImpl(), new DiagGlobalCollectorImpl(), new CryptoCollectorV2Impl()));
        // Collectors must be registered before fillCollector so it can populate them from the
        // loaded resource set. The generate methods later look them up by module code, so a module
        // left out of this list has no collector to find there.
        manager.addConfigurationCollectors(collectors);
        manager.fillCollector();
    }

    /**
     * Generate the sm files
     *
     * @param outPutDirPath output path of generating
     * @param callback      callback for outputting info
     */
    public static void generateSm(String outPutDirPath, GenerationCallBack callback) {
        // The callback is stored before printCollectorInfo runs so its summary lines reach this
        // caller.
        callBackRef = new WeakReference<>(callback);
        ConfigurationCollector collector = manager.getConfigCollectorMap().get(AutoGenCollectorEnum.SM.getModulCode());
        printCollectorInfo(collector);
        SmGeneratorImpl generator = new SmGeneratorImpl(collector, outPutDirPath);
        Map<String, List<Node>> generateResult = generator.generate();
        // An empty result map counts as nothing generated and is reported through the callback
        // argument, not the weak reference.
        if (generateResult.isEmpty()) {
            printNoElementsGenerate(callback, AutoGenModuleEnum.SM.getModuleName());
        }
    }

    /**
     * Generate the persistency files
     *
     * @param outPutDirPath output path of generating
     * @param callback      callback for outputting info
     */
    public static void generatePersistency(String outPutDirPath, GenerationCallBack callback) {
        callBackRef = new WeakReference<>(callback);
        ConfigurationCollector collector = manager.getConfigCollectorMap().get(AutoGenCollectorEnum.PER.getModulCode());
        printCollectorInfo(collector);
        PersistencyGeneratorImpl generator = new PersistencyGeneratorImpl(collector, outPutDirPath);
        // The generator reports through an Optional holding a boolean; a false value is reported
        // as no elements generated.
        Optional<Boolean> generateResult = generator.generate();
        if (!generateResult.get()) {
            printNoElementsGenerate(callback, AutoGenModuleEnum.PER.getModuleName());
        }
    }

    /**
     * Generate the log files
     *
     * @param outPutDirPath output path of generating
     * @param callback      callback for outputting info
     */

    public static void generateLog(String outPutDirPath, GenerationCallBack callback) {
        callBackRef = new WeakReference<>(callback);
        ConfigurationCollector collector = manager.getConfigCollectorMap().get(AutoGenCollectorEnum.LOG.getModulCode());
        printCollectorInfo(collector);
        LogGeneratorImpl generator = new LogGeneratorImpl(collector, outPutDirPath);
        // No result check is made for log output, so nothing is reported when nothing is produced;
        // the same holds for crypto and tsync.
        generator.generate();
    }

    /**
     * Generate the Crypto files
     *
     * @param outPutDirPath output path of generating
     * @param callback      callback for outputting info
     */
    public static void generateCrypto(String outPutDirPath, GenerationCallBack callback) {
        callBackRef = new WeakReference<>(callback);
        ConfigurationCollector collector =
                manager.getConfigCollectorMap().get(AutoGenCollectorEnum.CRYPTO.getModulCode());
        printCollectorInfo(collector);
        CryptoGeneratorImpl generator = new CryptoGeneratorImpl(collector, outPutDirPath);
        generator.generate();
    }

    /**
     * Generate the Crypto files
     *
     * @param outPutDirPath output path of generating
     * @param callback      callback for outputting info
     */
    public static void generateCryptoV2(String outPutDirPath, GenerationCallBack callback) {
        callBackRef = new WeakReference<>(callback);
        // The V2 generator takes the concrete collector type, so the looked-up collector is cast;
        // the cast relies on the CRYPTO_V2 entry being the CryptoCollectorV2Impl registered in
        // initCollector. Unlike most lookups, no collector summary is printed.
        CryptoCollectorV2Impl collector =
                (CryptoCollectorV2Impl) manager.getConfigCollectorMap().get(AutoGenCollectorEnum.CRYPTO_V2.getModulCode());
        CryptoGeneratorV2Impl generator = new CryptoGeneratorV2Impl(outPutDirPath, collector);
        generator.generate();
    }

    /**
     * Generate the Nm files
     *
     * @param outPutDirPath output path of generating
     * @param callback      callback for outputting info
     */
    public static void generateNm(String outPutDirPath, GenerationCallBack callback) {
        callBackRef = new WeakReference<>(callback);
        ConfigurationCollector collector = manager.getConfigCollectorMap().get(AutoGenCollectorEnum.NM.getModulCode());
        printCollectorInfo(collector);
        NmGeneratorImpl generator = new NmGeneratorImpl(collector, outPutDirPath);
        List<Node> generateResult = generator.generate();
        if (generateResult.isEmpty()) {
            printNoElementsGenerate(callback, AutoGenModuleEnum.NM.getModuleName());
        }
    }

    /**
     * Generate the MCU files
     *
     * @param paths         the paths of Extract ARXML files
     * @param outPutDirPath output path of generating
     * @param callback      callback for outputting info
     */
    public static void generateMcu(List<String> paths, String outPutDirPath, GenerationCallBack callback) {
        // Uses its own collector and a private manager from initManager, so it neither needs
        // initCollector nor replaces the shared manager. It leaves the stored callback unchanged
        // and prints no collector summary; only the empty-result message uses the given callback.
        ConfigurationCollector collector = new McuCollectorImpl();
        initManager(paths, collector);
        McuGeneratorImpl generator = new McuGeneratorImpl(collector, outPutDirPath);
        if (!generator.generate().get()) {
            printNoElementsGenerate(callback, AutoGenModuleEnum.MCU.getModuleName());
        }
    }

    /**
     * Generate the Scfi files
     *
     * @param paths          files will be parsed
     * @param outPutDirPath  output path of generating
     * @param arxmlPaths     the paths of ARXML files
     * @param componentNames the names of components
     */
    public static void generateScfi(List<String> paths, String outPutDirPath, List<String> arxmlPaths,
                                    List<String> componentNames) {
        // Each special ARXML path is made absolute against the current working directory; for
        // example, a relative cfg/a.arxml becomes the working directory followed by cfg/a.arxml.
        List<String> scfiArxmlsList =
                arxmlPaths.stream().map(path -> Paths.get(path).toAbsolutePath().toString()).collect(Collectors.toList());
        ScfiCollectorImpl collector = new ScfiCollectorImpl();
        // Set before initManager so the list is already in the collector when fillCollector runs.
        collector.setSpecialArxml(scfiArxmlsList);
        ModelManager scfiManager = initManager(paths, collector);
        ScfiGeneratorImpl generator = new ScfiGeneratorImpl(collector, outPutDirPath, componentNames);
        // The generator is registered with the private manager before generate is called; this
        // method takes no callback and reports nothing.
        scfiManager.addGenerator(generator);
        generator.generate();
    }

    /**
     * Generate the UCM files
     *
     * @param outPutDir output path of generating
     * @param callBack  callback for outputting info
     */
    public static void generateUcm(String outPutDir, GenerationCallBack callBack) {
        callBackRef = new WeakReference<>(callBack);
        ConfigurationCollector collector = manager.getConfigCollectorMap().get(AutoGenCollectorEnum.UCM.getModulCode());
        printCollectorInfo(collector);
        UcmGeneratorImpl generator = new UcmGeneratorImpl(collector, outPutDir);
        List<Node> generateResult = generator.generate();
        if (generateResult.isEmpty()) {
            printNoElementsGenerate(callBack, AutoGenModuleEnum.UCM.getModuleName());
        }
    }

    /**
     * Generate the tsync files
     *
     * @param outPutDirPath output path of generating
     * @param callback      callback for outputting info
     */
    public static void generateTsync(String outPutDirPath, GenerationCallBack callback) {
        callBackRef = new WeakReference<>(callback);
        ConfigurationCollector collector =
                manager.getConfigCollectorMap().get(AutoGenCollectorEnum.TSYNC.getModulCode());
        printCollectorInfo(collector);
        TsyncGeneratorImpl generator = new TsyncGeneratorImpl(collector, outPutDirPath);
        generator.generate();
    }

    /**
     * Generate the diag files
     *
     * @param outPutDirPath output path of generating
     * @param callback      callback for outputting info
     */
    public static void generateDiag(String outPutDirPath, GenerationCallBack callback) {
        callBackRef = new WeakReference<>(callback);
        ConfigurationCollector collector = manager.getConfigCollectorMap().get(AutoGenCollectorEnum.DIAG.getModulCode());
        DiagGeneratorImpl generator = new DiagGeneratorImpl(collector, outPutDirPath);
        List<Node> generateResult = generator.generate();
        // Stores the result in the public diagNodes field, replacing any earlier value, so other
        // code can read the nodes from the latest diag run. No collector summary is printed here.
        diagNodes = generateResult;
        if (generateResult.isEmpty()) {
            printNoElementsGenerate(callback, AutoGenModuleEnum.DIAG.getModuleName());
        }
    }

    /**
     * Generate the diagApp files
     *
     * @param outPutDirPath output path of generating
     * @param callback      callback for outputting info
     */
    public static void generateDiagApp(String outPutDirPath, GenerationCallBack callback) {
        callBackRef = new WeakReference<>(callback);
        // Reuses the DIAG collector, so diagApp output is built from the same collected elements
        // as generateDiag.
        ConfigurationCollector collector = manager.getConfigCollectorMap().get(AutoGenCollectorEnum.DIAG.getModulCode());
        DiagAppGeneratorImpl generator = new DiagAppGeneratorImpl(collector, outPutDirPath);
        List<Node> generateResult = generator.generate();
        if (generateResult.isEmpty()) {
            printNoElementsGenerate(callback, AutoGenModuleEnum.DIAGAPP.getModuleName());
        }
    }

    /**
     * Collect the implementataion Data
     *
     * @param paths of ARXML files
     * @return return implementataion Data
     */
    public static Set<StdCppImplementationDataType> collectDataTypes(List<String> paths) {
        // A one-off load with a core-type collector; only the StdCppImplementationDataType objects
        // it gathered are returned, and the shared manager is left untouched.
        CoreTypeCollectorImpl collector = new CoreTypeCollectorImpl();
        initManager(paths, collector);
        return collector.getEobjectsFromCollector(StdCppImplementationDataType.class);
    }

    /**
     * Builds an independent manager for one collector by loading the existing files among paths,
     * registering the collector, then filling it; registration must come before fillCollector. The
     * manager is not stored, so only callers that keep the returned value, such as generateScfi,
     * can use it afterwards.
     */
    private static ModelManager initManager(List<String> paths, ConfigurationCollector collector) {
        List<File> collectArxmlFile = paths.stream().map(File::new).filter(File::exists).collect(Collectors.toList());
        ModelLoader loader = new AutosarModelLoaderImpl();
        ResourceSet resourceSet = loader.load(collectArxmlFile);
        ModelManager selfManager = new ModelManagerImpl(resourceSet);
        selfManager.addConfigurationCollector(collector);
        selfManager.fillCollector();
        return selfManager;
    }

    private static void printCollectorInfo(ConfigurationCollector collector) {
        Map<EClassifier, List<EObject>> configurationMapping = collector.getConfigurationMapping();
        // Emits one info line per classifier in the collector's mapping; for example, an entry
        // whose classifier name is Process with three objects gives Found <3> Process in ARXML
        // files. The lines go to the weakly held callback, so callers store it first.
        for (Map.Entry<EClassifier, List<EObject>> entry : configurationMapping.entrySet()) {
            info(new StringBuilder("Found <").append(entry.getValue().size()).append("> ")
                    .append(entry.getKey().getName()).append(" in ARXML files").toString());
        }
    }

    private static void printNoElementsGenerate(GenerationCallBack callback, String module) {
        // Uses the explicit callback rather than the weak reference, so the message is skipped
        // only when callback is null. Locale.ENGLISH fixes the formatting regardless of the
        // default locale.
        Optional.ofNullable(callback).ifPresent(cl -> cl.info(
                String.format(Locale.ENGLISH, "There are no elements generated in configuration file of %s.", module)));
    }
}
