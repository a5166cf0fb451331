/*
 * Extends the base crypto generator with a second generation pass and extra model inputs.
 * doGenerate first runs the base generation, then runs the Acceleo entry GenerateCryptoEntry
 * through CodeGenEngine on the same ARXML inputs and output path. getCollector adds two element
 * types to the collector's mapping, and getCryptoGeneratorImpl supplies
 * CryptoGeneratorImplEnhance, which reads those types.
 */
package com.huawei.vrtf.generator.crypto;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;

import com.huawei.mdc.generator.crypto.GeneratorCrypto;
import com.huawei.mdc.generator.crypto.collector.impl.CryptoCollectorImpl;
import com.huawei.mdc.generator.crypto.generator.impl.CryptoGeneratorImpl;
import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.log.LogAdaptor;
import com.huawei.vrtf.generator.crypto.code.GenerateCryptoEntry;
import com.huawei.vrtf.generator.crypto.impl.CryptoGeneratorImplEnhance;
import com.huawei.vrtf.generator.engine.CodeGenEngine;
import com.huawei.vrtf.util.RtfException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

/**
 * EnhancedGeneratorCrypto
 *
 */
public class EnhancedGeneratorCrypto extends GeneratorCrypto {
    @Override
    public void doGenerate(List<String> inputArxmlFileNames, String outputPath) {
        doGenerate(inputArxmlFileNames, outputPath, 0);
    }

    /**
     * doGenerate
     *
     * @param inputArxmlFileNames inputArxmlFileNames
     * @param outputPath outputPath
     * @param start start
     */
    public void doGenerate(List<String> inputArxmlFileNames, String outputPath, int start) {
        // The base output comes first, and the additional pass below starts only after it returns;
        // both write under the same output path.
        super.doGenerate(inputArxmlFileNames, outputPath);
        try {
            generateAdditionalCodeFile(inputArxmlFileNames, outputPath);
        } catch (IOException | RtfException e) {
            // An IOException or RtfException from the extra pass is only logged, without its
            // detail, so doGenerate still returns normally.
            LogAdaptor.logError("Fail to generate additional");
        }
    }

    private void generateAdditionalCodeFile(List<String> inputArxmlFileNames, String outputPath)
            throws IOException, RtfException {
        GenerateCryptoEntry generator = new GenerateCryptoEntry();
        CodeGenEngine.doGenerate(generator, inputArxmlFileNames, outputPath);
    }

    /**
     * getCollector
     *
     * @return CryptoCollectorImpl
     */
    @Override
    protected ConfigurationCollector getCollector() {
        CryptoCollectorImpl collector = new CryptoCollectorImpl();
        Map<EClassifier, List<EObject>> configurationMapping = collector.getConfigurationMapping();
        // Each key gets an empty list so the mapping holds an entry for both classifiers;
        // CryptoGeneratorImplEnhance streams the lists under these keys, and get would return null
        // there for a key with no entry.
        configurationMapping.put(CryptoPackage.Literals.COM_SEC_OC_TO_CRYPTO_KEY_SLOT_MAPPING, new ArrayList<>());
        configurationMapping.put(ServiceinstancemappingPackage.Literals.SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING,
                new ArrayList<>());
        return collector;
    }

    /**
     * getCryptoGeneratorImpl
     *
     * @param collector configurationCollector
     * @return CryptoGeneratorImplEnhance
     */
    @Override
    protected CryptoGeneratorImpl getCryptoGeneratorImpl(ConfigurationCollector collector) {
        // The enhanced generator keeps this collector to read process, key slot and SOME/IP
        // mappings.
        return new CryptoGeneratorImplEnhance(collector);
    }
}
