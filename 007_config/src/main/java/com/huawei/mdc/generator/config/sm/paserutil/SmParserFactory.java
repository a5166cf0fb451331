package com.huawei.mdc.generator.config.sm.paserutil;

import com.huawei.mdc.generator.util.parser.TemplateParser;

/**
 * Creation of Parser factory classes
 */
public abstract class SmParserFactory<T, V> {
    /**
     * Create a parser based on the configured mapping
     * @param map Mapping configuration
     * @return Parsing results
     */
    protected abstract TemplateParser<T> createParser(V map);
}
