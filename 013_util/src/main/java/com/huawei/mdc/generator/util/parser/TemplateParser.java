/*
 * Base parser keeping one typed field for subclasses; validate marks every configuration valid, so
 * generateValue in ParserHelper proceeds straight to the subclass's parse.
 */
package com.huawei.mdc.generator.util.parser;

import com.huawei.mdc.generator.util.kvc.Value;

import java.util.Optional;

public abstract class TemplateParser<T> extends ParserHelper {
    private T field;

    public TemplateParser(String key, T field) {
        name = key;
        this.field = field;
    }

    @Override
    protected void validate() {
        isConfInvalid = false;
    }

    @Override
    protected abstract Optional<Value> parse();

    protected T getField() {
        return field;
    }

}
