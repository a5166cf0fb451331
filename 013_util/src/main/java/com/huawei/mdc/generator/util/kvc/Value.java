package com.huawei.mdc.generator.util.kvc;

/**
 * Interface definition for a value type to be assigned for the container option.
 *
 */
public interface Value {
}
