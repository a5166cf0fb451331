/*
 * Contract shared by the value-specification parsers; the record parser builds the text,
 * numerical, array and map parsers for its fields and calls their createValue.
 */
package com.huawei.mdc.generator.config.persistency.parser.valuespecification;

import com.huawei.mdc.generator.util.kvc.Node;

import java.util.Optional;

public interface ValueSpecificationParser {
    /**
     * 校验实现数据类型，判断ARXML文件中ValueSpecification与ImplementationDataType是否匹配
     */
    boolean validateDataType();

    /**
     * 根据ImplementationDataType及ValueSpecification解析生成Persistency业务数据节点
     */
    Optional<Node> createValue();
}
