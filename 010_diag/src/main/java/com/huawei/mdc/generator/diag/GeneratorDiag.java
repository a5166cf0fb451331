/*
 * Generates diagnostic code from a set of arxml files in three ordered steps. The path strings
 * become files, and paths that do not exist are dropped without a message. The remaining files are
 * loaded into an EMF ResourceSet, and a ModelManager fills a DiagGlobalCollectorImpl from that
 * model. That same collector, once filled, is passed with the output path to DiagGeneratorImpl.
 * The collector must be registered and filled before the generator is built from it.
 */
package com.huawei.mdc.generator.diag;

import com.huawei.mdc.generator.diag.collector.impl.DiagGlobalCollectorImpl;
import com.huawei.mdc.generator.diag.generator.impl.DiagGeneratorImpl;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.generator.Generator;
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
 * Generator for diagnostic code
 *
 */
public class GeneratorDiag extends BaseMdcGenerator {
    /**
     * The operation argument is not used, so both overloads run the same three steps.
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
        // Only files that passed the exists filter reach the loader, so a list of all-missing
        // paths loads an empty file list.
        ModelLoader loader = new AutosarModelLoaderImpl();
        ResourceSet resourceSet = loader.load(collectArxmlFile);

        // step2: extract codeGen data
        ModelManager manager = new ModelManagerImpl(resourceSet);
        // A single collector instance is shared between the model manager, which fills it, and the
        // generator, which receives it afterwards.
        ConfigurationCollector collector = new DiagGlobalCollectorImpl();
        manager.addConfigurationCollector(collector);
        // Runs after addConfigurationCollector so the registered collector is populated before
        // step 3 reads it.
        manager.fillCollector();

        // step3: codeGen
        Generator<?> generator = new DiagGeneratorImpl(collector, outputPath);
        // The generator is held only as Generator<?>, since nothing beyond generate() is called on
        // it.
        generator.generate();
    }
}
