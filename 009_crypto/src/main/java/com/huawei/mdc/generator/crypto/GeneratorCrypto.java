/*
 * Produces crypto key-slot output in two steps: generateCfg loads the existing ARXML files,
 * gathers crypto elements through a collector, and writes one JSON configuration file per entry of
 * the generator's result map, and then generateCodeFile runs an Acceleo template generator over
 * the same input paths. The configuration step always runs first. Only IOException and
 * RtfException from the code step are caught; they are logged and not rethrown. Validation is
 * handed to the base class with CryptoValidator.
 */
package com.huawei.mdc.generator.crypto;

import com.huawei.mdc.generator.crypto.code.GenerateCrypto;
import com.huawei.mdc.generator.crypto.collector.impl.CryptoCollectorImpl;
import com.huawei.mdc.generator.crypto.generator.impl.CryptoGeneratorImpl;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.file.JsonConfigFileProcessor;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.log.LogAdaptor;
import com.huawei.mdc.generator.util.model.ModelLoader;
import com.huawei.mdc.generator.util.model.ModelManager;
import com.huawei.mdc.generator.config.util.impl.AutosarModelLoaderImpl;
import com.huawei.mdc.generator.util.model.impl.ModelManagerImpl;
import com.huawei.vrtf.generator.engine.BaseMdcGenerator;
import com.huawei.vrtf.generator.engine.CodeGenEngine;
import com.huawei.vrtf.util.RtfException;
import com.huawei.vrtf.validation.crypto.CryptoValidator;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * 创建CryptoSlot配置JSON文件并生成Crypto代码
 *
 */
public class GeneratorCrypto extends BaseMdcGenerator {
    /**
     * The operation argument is ignored, so this overload runs exactly the same two steps as the
     * two-argument form.
     */
    @Override
    public void doGenerate(List<String> paths, String outputDir, int operation) {
        doGenerate(paths, outputDir);
    }

    /**
     * 对外提供的生成接口
     * @param paths 输入的ARXML文件路径集合
     * @param outputDir 输出路径
     */
    @Override
    public void doGenerate(List<String> paths, String outputDir) {
        // Exceptions from generateCfg are not caught here, so an unchecked failure while building
        // the configuration propagates and the code step never runs.
        generateCfg(paths, outputDir);
        try {
            generateCodeFile(paths,outputDir);
        } catch (IOException | RtfException e) {
            // Only a fixed message is logged and the exception is dropped, so the caller returns
            // normally even when code generation did not complete.
            LogAdaptor.logError("Fail to generate");
        }
    }

    /**
     * Paths that do not exist are dropped before loading, so a missing ARXML file yields a smaller
     * model instead of an error.
     */
    private void generateCfg(List<String> paths, String outputDir) {
        // 过滤出存在的ARXML文件
        List<File> arxmlFileList = paths.stream().map(File::new).filter(File::exists).collect(Collectors.toList());
        ModelLoader loader = new AutosarModelLoaderImpl();
        ResourceSet resourceSet = loader.load(arxmlFileList);
        ModelManager manager = new ModelManagerImpl(resourceSet);

        // The collector must be registered with the manager before fillCollector runs, because
        // fillCollector fills the lists of the registered collector from the loaded model.
        ConfigurationCollector collector = getCollector();
        manager.addConfigurationCollector(collector);

        // 加载模型，并填充collector中的列表
        manager.fillCollector();

        // 根据模型进行数据加工
        CryptoGeneratorImpl generator = getCryptoGeneratorImpl(collector);
        // Each key of the result is used both as the location argument of the JSON processor and
        // as the source of the output file name.
        HashMap<String, List<Node>> generateResult = generator.generate();

        // 将结果写到文件中
        for (Map.Entry<String, List<Node>> entry : generateResult.entrySet()) {
            // Keeps the text after the last File.separator. For example, with "/" as the separator
            // the key "a/b/procA" gives "procA" and the file "cryptoslot_procA.json". A key with
            // no separator gives -1 + 1 = 0, so the whole key is used.
            final String processName =
                    entry.getKey().substring(entry.getKey().lastIndexOf(File.separator) + 1);
            JsonConfigFileProcessor processor = new JsonConfigFileProcessor(outputDir, "outputcfg", entry.getKey(),
                    "cryptoslot_" + processName + ".json");
            processor.apply(entry.getValue());
        }
    }

    /**
     * 获取ConfigurationCollector
     *
     * @return ConfigurationCollector
     */
    protected ConfigurationCollector getCollector() {
        // This can be overridden; the returned collector decides which model element types reach
        // the crypto generator.
        return new CryptoCollectorImpl();
    }

    /**
     * 获取CryptoGeneratorImpl
     *
     * @param collector ConfigurationCollector
     * @return CryptoGeneratorImpl
     */
    protected CryptoGeneratorImpl getCryptoGeneratorImpl(ConfigurationCollector collector) {
        // This can be overridden to change how collected elements are turned into the per-key node
        // lists.
        return new CryptoGeneratorImpl(collector);
    }
    /**
     * This receives the raw path list, not the filtered list of existing files that generateCfg
     * uses.
     */
    private void generateCodeFile(List<String> paths, String outputDir) throws IOException, RtfException {
        GenerateCrypto generator = new GenerateCrypto();
        CodeGenEngine.doGenerate(generator, paths, outputDir);
    }

    @Override
    public boolean validateModule() {
        // The validation result depends only on what doValidate returns for CryptoValidator.
        return this.doValidate(CryptoValidator.class);
    }
}
