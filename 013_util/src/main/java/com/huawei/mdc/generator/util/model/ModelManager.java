package com.huawei.mdc.generator.util.model;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.generator.Generator;

import java.util.List;

/**
 * The interface for managing a model.
 * 
 *
 */
public interface ModelManager {

    /**
     * Pass the objects of the loaded model to the collectors.
     */
    void fillCollector();

    /**
     * Get collector map list.
     * 
     * @return collector map list.
     */
    List<ConfigurationCollector> getConfigCollectorMap();

    /**
     * Add a generator.
     * 
     * @param generator generator.
     */
    void addGenerator(Generator generator);

    /**
     * Add a list of configuration collectors.
     * 
     * @param configCollectors collectorList .
     */
    void addConfigurationCollectors(List<ConfigurationCollector> configCollectors);

    /**
     * Add a ConfigurationCollector.
     * 
     * @param configCollector ConfigurationCollector.
     */
    void addConfigurationCollector(ConfigurationCollector configCollector);

    /**
     * Execute all added generators.
     */
    void executeAllGeneration();
}
