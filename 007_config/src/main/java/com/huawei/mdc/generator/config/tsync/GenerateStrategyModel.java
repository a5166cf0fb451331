/*
 * Bundles the three inputs that a GenerateStrategy strategy reads: the elements to convert, the
 * parser that collects the results, and the time base mapping applied to every element. The fields
 * are package-visible and have setters, so one model can be refilled between dispatches. The
 * element type V is unconstrained, and each strategy casts the elements itself.
 */
package com.huawei.mdc.generator.config.tsync;

import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeSyncPortPrototypeToTimeBaseMapping;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.List;

public class GenerateStrategyModel<T extends Identifiable, V> {
    List<V> collect;
    /**
     * Receives one composite value per element of collect, in list order.
     */
    TemplateParser<List<T>> templateParser;
    /**
     * Shared by every element of collect rather than stored per element.
     */
    TimeSyncPortPrototypeToTimeBaseMapping mapping;

    public GenerateStrategyModel(List<V> collect, TemplateParser<List<T>> templateParser, TimeSyncPortPrototypeToTimeBaseMapping mapping) {
        this.collect = collect;
        this.templateParser = templateParser;
        this.mapping = mapping;
    }

    public List<V> getCollect() {
        return collect;
    }

    public void setCollect(List<V> collect) {
        this.collect = collect;
    }

    public TemplateParser<List<T>> getTemplateParser() {
        return templateParser;
    }

    public void setTemplateParser(TemplateParser<List<T>> templateParser) {
        this.templateParser = templateParser;
    }

    public TimeSyncPortPrototypeToTimeBaseMapping getMapping() {
        return mapping;
    }

    public void setMapping(TimeSyncPortPrototypeToTimeBaseMapping mapping) {
        this.mapping = mapping;
    }
}
