/*
 * Generates diagnostic application code from arxml files, following the same load, collect and
 * generate order as the plain diagnostic generator. Paths that do not exist are filtered out
 * without a message before the AUTOSAR loader builds a ResourceSet. A ModelManager fills a
 * DiagGlobalCollectorImpl from that resource set, and the filled collector and output path go to
 * DiagAppGeneratorImpl. The collector has to be added and filled before the generator is
 * constructed from it.
 */
package com.huawei.mdc.generator.diag;

import com.huawei.mdc.generator.diag.collector.impl.DiagGlobalCollectorImpl;
import com.huawei.mdc.generator.diag.generator.impl.DiagAppGeneratorImpl;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.model.ModelLoader;
import com.huawei.mdc.generator.util.model.ModelManager;
import com.huawei.mdc.generator.config.util.impl.AutosarModelLoaderImpl;
import com.huawei.mdc.generator.util.model.impl.ModelManagerImpl;
import com.huawei.vrtf.generator.engine.BaseMdcGenerator;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Generator diagApp
 *
 */
public class GeneratorDiagApp extends BaseMdcGenerator {
    /**
     * The operation value is ignored, and the call is forwarded to the two-argument overload.
     */
    @Override
    public void doGenerate(List<String> arxmlPaths, String outputPath, int operation) {
        doGenerate(arxmlPaths, outputPath);
    }

    /**
     * doGenerate
     *
     * @param arxmlPaths arxml files
     * @param outputPath output path
     */
    @Override
    public void doGenerate(List<String> arxmlPaths, String outputPath) {
        // step1: load model
        List<File> collectArxmlFile = arxmlPaths.stream().map(File::new).filter(File::exists)
            .collect(Collectors.toList());
        // Receives only the existing files; missing paths were silently removed by the filter
        // above.
        ModelLoader loader = new AutosarModelLoaderImpl();
        ResourceSet resourceSet = loader.load(collectArxmlFile);

        // step2: extract codeGen data
        ModelManager manager = new ModelManagerImpl(resourceSet);
        // The same collector object is filled by the manager and later handed to the application
        // generator.
        ConfigurationCollector collector = new DiagGlobalCollectorImpl();
        manager.addConfigurationCollector(collector);
        // Must follow addConfigurationCollector, otherwise the collector passed to step 3 would
        // not have been populated from this model.
        manager.fillCollector();
        // step3: codeGen
        DiagAppGeneratorImpl generator = new DiagAppGeneratorImpl(collector, outputPath);
        // Unlike the plain generator, this one is held by its concrete type, though only
        // generate() is called.
        generator.generate();
    }
}
