package com.huawei.mdc.generator.util.generator;

/**
 * Generator interface.
 *
 * @param <T> Generating object.
 */
public interface Generator<T> {
    /**
     * Generate object from input configuration.
     *
     * @return The target object.
     */
    T generate();
}
