/*
 * Generates time-synchronization code from a set of ARXML model files. Paths that exist become
 * files, which are loaded into an EMF resource set and wrapped in a model manager. The manager
 * processes a Tsync configuration collector, and that collector is then passed with the output
 * path to the Tsync code generator. The steps have to run in this order because each one takes the
 * result of the one before.
 */
package com.huawei.mdc.generator.tsync;

import com.huawei.mdc.generator.tsync.collector.impl.TsyncCollectorImpl;
import com.huawei.mdc.generator.tsync.generator.impl.TsyncGeneratorImpl;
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
 * Tsync模块生成类
 *
 */
public class GeneratorTsync extends BaseMdcGenerator {
    /**
     * 生成Tsync模块代码
     *
     * @param arxmlFiles arxml文件列表
     * @param outputPath 代码输出路径
     */
    public void doGenerate(List<String> arxmlFiles, String outputPath) {
        doGenerate(arxmlFiles, outputPath, 0);
    }

    /**
     * 生成Tsync模块代码
     *
     * @param arxmlFiles arxml文件列表
     * @param outputPath 代码输出路径
     */
    public void doGenerate(List<String> arxmlFiles, String outputPath, int transId) {
        // Paths that do not exist on disk are dropped here without any error being raised for
        // them.
        List<File> arxmls = arxmlFiles.stream().map(File::new).filter(File::exists).collect(Collectors.toList());

        ModelLoader modelLoader = new AutosarModelLoaderImpl();
        ResourceSet resourceSet = modelLoader.load(arxmls);
        ModelManager modelManager = new ModelManagerImpl(resourceSet);

        ConfigurationCollector collector = new TsyncCollectorImpl();
        modelManager.addConfigurationCollector(collector);
        modelManager.fillCollector();

        // The generator receives the same collector instance that was registered with the manager
        // and processed by fillCollector above.
        Generator<?> codeGenerator = new TsyncGeneratorImpl(collector, outputPath);
        codeGenerator.generate();
    }
}
