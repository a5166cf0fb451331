/*
 * Collects Executable and ServiceInstanceToPortPrototypeMapping objects for service configuration,
 * filtering Executables by the file they come from while taking service instance mappings from any
 * file. setSpecialArxml supplies the allowed file paths, addIfNeed sorts offered objects into
 * per-class lists, getConfigurationMapping exposes those lists, and cleanMap empties them so the
 * collector can be reused for another pass.
 */
package com.huawei.mdc.generator.config.collector.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;

import com.huawei.mdc.generator.util.collector.ConfigurationCollector;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Scfi information collector
 *
 */
public class ScfiCollectorImpl implements ConfigurationCollector {
    private List<String> specialArxmlPaths;
    private List<EClass> eclassForScfiGen = new ArrayList<EClass>() {
        {
            this.add(ApplicationstructurePackage.Literals.EXECUTABLE);
        }
    };

    /**
     * Set the arxml paths whose objects of the filtered classes are collected
     *
     * @param arxmlPaths arxmlPathList
     */
    public void setSpecialArxml(List<String> arxmlPaths) {
        // The list is kept by reference, not copied, and it must be set before any Executable
        // reaches addIfNeed, because the filter calls contains on it.
        this.specialArxmlPaths = arxmlPaths;
    }

    /**
     * Used to store data that about to be collected
     */
    private final Map<EClassifier, List<EObject>> configurationMap = Collections.unmodifiableMap(
        new HashMap<EClassifier, List<EObject>>() {
            {
                this.put(ApplicationstructurePackage.Literals.EXECUTABLE, new ArrayList<EObject>());
                this.put(ServiceinstancemappingPackage.Literals.SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING,
                    new ArrayList<EObject>());
            }
        });

    @Override
    public Map<EClassifier, List<EObject>> getConfigurationMapping() {
        return configurationMap;
    }

    public void addIfNeed(EObject object) {
        for (EClassifier type : configurationMap.keySet()) {
            if (type.isInstance(object)) {
                // For filtered classes the object's resource URI is converted to an absolute path
                // string and compared exactly with the configured list, so entries must be
                // absolute paths in the same form; a relative entry such as "a.arxml" never
                // matches.
                if (eclassForScfiGen.contains(type)) {
                    // only objects defined in one of the special arxml files are collected
                    String objectPath = Paths.get(
                        EcoreUtil.getURI(object).toFileString()).toAbsolutePath().toString();
                    if (specialArxmlPaths.contains(objectPath)) {
                        configurationMap.get(type).add(object);
                    }
                } else {
                    configurationMap.get(type).add(object);
                }
            }
        }
    }

    /**
     * Empties every list but keeps all keys and the configured paths, so the next pass starts from
     * empty lists under the same filter.
     */
    public void cleanMap() {
        for (Map.Entry<EClassifier, List<EObject>> entry : configurationMap.entrySet()) {
            entry.getValue().clear();
        }
    }
}
