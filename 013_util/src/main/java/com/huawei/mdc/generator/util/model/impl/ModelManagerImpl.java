package com.huawei.mdc.generator.util.model.impl;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;
import com.huawei.mdc.generator.util.generator.Generator;
import com.huawei.mdc.generator.util.model.ModelManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The implement of AUTOSAR model manager.
 * 
 *
 */
public class ModelManagerImpl implements ModelManager {
    /**
     * Collectors and generators run in the order they were added.
     */
    private final List<ConfigurationCollector> configurationCollectorList = new ArrayList<>();
    private final List<Generator> generatorList = new ArrayList<>();
    private final ResourceSet resourceSet;

    /**
     * Construction of ModelManagerImpl.
     * 
     * @param resourceSet A loaded autosar resourceSet.
     */
    public ModelManagerImpl(ResourceSet resourceSet) {
        this.resourceSet = resourceSet;
    }

    /**
     * Add a ConfigurationCollector into configurationCollectorList.
     * 
     * @param configCollector A ConfigurationCollector object.
     */
    @Override
    public void addConfigurationCollector(ConfigurationCollector configCollector) {
        configurationCollectorList.add(configCollector);
    }

    /**
     * Add a configurationCollectorList of ConfigurationCollector.
     * 
     * @param configCollectors A ConfigurationCollector list.
     */
    @Override
    public void addConfigurationCollectors(List<ConfigurationCollector> configCollectors) {
        // This throws NullPointerException if configCollectors is null.
        configurationCollectorList.addAll(configCollectors);
    }

    /**
     * Add a generator into generatorList.
     * 
     * @param generator A generator object.
     */
    @Override
    public void addGenerator(Generator generator) {
        generatorList.add(generator);
    }

    /**
     * Execute generation.
     */
    @Override
    public void executeAllGeneration() {
        // Generators run one after another; an exception from one stops the rest.
        for (Generator generator : generatorList) {
            generator.generate();
        }
    }

    /**
     * Pass every object of the loaded resources to the collectors.
     */
    @Override
    public void fillCollector() {
        // The false flag stops proxies from being resolved, so no extra resources are loaded while
        // walking the set.
        TreeIterator<Object> contentIter = EcoreUtil.getAllContents(resourceSet, false);
        while (contentIter.hasNext()) {
            Object resource = contentIter.next();
            // The tree holds both resources and their objects; only resources are used here, and
            // their roots are walked separately below.
            if (resource instanceof Resource) {
                for (EObject item : ((Resource) resource).getContents()) {
                    getAutosarElements(item);
                }
            }
        }
    }

    /** Method to collect all elements in same resource */
    private void getAutosarElements(EObject eobject) {
        // getAllContents yields the descendants but not eobject itself, so root elements never
        // reach the collectors.
        TreeIterator<EObject> objectIter = EcoreUtil.getAllContents(eobject, false);
        while (objectIter.hasNext()) {
            EObject obj = objectIter.next();
            if (obj instanceof EObject) {
                // Every descendant is offered to every collector, so the cost is objects times
                // collectors.
                for (ConfigurationCollector collector : configurationCollectorList) {
                    collector.addIfNeed(obj);
                }
            }
        }
    }

    @Override
    public List<ConfigurationCollector> getConfigCollectorMap() {
        // This returns the live internal list, so callers' changes alter what fillCollector uses.
        return configurationCollectorList;
    }
}
