/*
 * Produces an optional Value together with the key it belongs under.
 */
package com.huawei.mdc.generator.util.parser;

import com.huawei.mdc.generator.util.kvc.Value;

import java.util.Optional;

public interface Parser {
    Optional<Value> generateValue();

    String getKey();
}
