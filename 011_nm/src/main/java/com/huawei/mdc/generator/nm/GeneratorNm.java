/*
 * Turns a set of ARXML model files into network-management JSON configuration files. doGenerate
 * loads the existing files into an EMF resource set, lets an NM collector gather data from that
 * model, and passes the same filled collector to NmGeneratorImpl. That generator returns node
 * lists keyed by string. Each entry is then written out as its own nm_config.json by a
 * JsonConfigFileProcessor.
 */
package com.huawei.mdc.generator.nm;

import com.huawei.mdc.generator.nm.collector.impl.NmCollectorImpl;
import com.huawei.mdc.generator.nm.generator.impl.NmGeneratorImpl;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.JsonConfigFileProcessor;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.model.ModelLoader;
import com.huawei.mdc.generator.util.model.ModelManager;
import com.huawei.mdc.generator.config.util.impl.AutosarModelLoaderImpl;
import com.huawei.mdc.generator.util.model.impl.ModelManagerImpl;
import com.huawei.vrtf.generator.engine.BaseMdcGenerator;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * GeneratorNm
 *
 */
public class GeneratorNm extends BaseMdcGenerator {
    /**
     * Implement the interface doGenerate.
     *
     * @param arxmlPaths arxml files path
     * @param outputPath Generation Directory
     */
    @Override
    public void doGenerate(List<String> arxmlPaths, String outputPath) {
        // The two-argument form delegates with operation 0, so both entry points share one
        // pipeline.
        doGenerate(arxmlPaths, outputPath, 0);
    }

    @Override
    public void doGenerate(List<String> arxmlPaths, String outputPath, int operation) {
        // Paths that do not exist are dropped without notice; if none exist, the loader receives
        // an empty list.
        List<File> arxmlFiles = arxmlPaths.stream().map(File::new).filter(File::exists).collect(Collectors.toList());

        // 加载模型
        ModelLoader loader = new AutosarModelLoaderImpl();
        ResourceSet resourceSet = loader.load(arxmlFiles);

        // 填充
        ModelManager manager = new ModelManagerImpl(resourceSet);
        // The collector must be registered with the manager before fillCollector runs, and filled
        // before the generator reads it; reordering these steps would hand the generator an empty
        // collector.
        ConfigurationCollector collector = new NmCollectorImpl();
        manager.addConfigurationCollector(collector);
        manager.fillCollector();

        // 生成节点
        NmGeneratorImpl generator = new NmGeneratorImpl(collector);
        // Every key of the returned map yields a separate output file, so the number of keys sets
        // the number of files written.
        HashMap<String, List<Node>> generateResult = generator.generate();

        // 写文件
        for (Map.Entry<String, List<Node>> entry : generateResult.entrySet()) {
            // A new processor is created per entry, combining outputPath, the fixed "outputcfg"
            // segment, the entry key and the fixed file name; the entry's node list is then
            // applied to it.
            JsonConfigFileProcessor processor = new JsonConfigFileProcessor(outputPath, "outputcfg", entry.getKey(),
                    "nm_config.json");
            processor.apply(entry.getValue());
        }
    }
}
