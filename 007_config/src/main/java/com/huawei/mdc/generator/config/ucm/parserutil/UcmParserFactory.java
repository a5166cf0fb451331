package com.huawei.mdc.generator.config.ucm.parserutil;

import com.huawei.mdc.generator.util.kvc.Node;

import java.util.List;

/**
 * UcmParserFactory
 */
public abstract class UcmParserFactory<V> {
    /**
     * 功能描述：创建Parser
     *
     * @param v v
     * @return List<Node>
     */
    protected abstract List<Node> createParser(V v);
}
