package com.huawei.mdc.generator.util.collector;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;

/**
 * Collector for the specific filter of container configuration elements.
 *
 */
public interface ConfigurationCollector {
    /**
     * Add to collector if the input configuration satisfy the validations.
     *
     * @param isaConfiguration isa all configuration.
     */
    void addIfNeed(EObject isaConfiguration);

    /**
     * Get the filter configuration mapping.
     *
     * @return {@code {@link Map}<{@link EClassifier}, {@link List}<{@link EObject}>>} filter configuration mapping.
     */
    Map<EClassifier, List<EObject>> getConfigurationMapping();
}
