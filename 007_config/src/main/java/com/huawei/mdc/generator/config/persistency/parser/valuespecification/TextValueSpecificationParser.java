/*
 * Turns a text value specification into a Node, in one of two forms. createValue makes a plain
 * single value typed by the resolved STRING data type. createValueForHex makes a "binary" value:
 * the hex of the text, prefixed with the hex form of an accumulated length. validateDataType
 * stores the resolved type in actualDataType, which createValue reads, so it runs first inside
 * createValue.
 */
package com.huawei.mdc.generator.config.persistency.parser.valuespecification;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.commonstructure.constants.TextValueSpecification;
import autosar40.commonstructure.constants.ValueSpecification;

import com.huawei.mdc.generator.config.kvc.BaseTypeSingleValueFactory;
import com.huawei.mdc.generator.config.persistency.parser.HexStringUtil;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.Optional;

public class TextValueSpecificationParser implements ValueSpecificationParser {
    private String key;
    private StdCppImplementationDataType dataType;
    private TextValueSpecification specification;
    /**
     * Set only when validateDataType succeeds; it stays null otherwise.
     */
    private StdCppImplementationDataType actualDataType;
    /**
     * Grows with each createTextValue call and is not reset between calls on the same instance.
     */
    private int totalLength;

    public TextValueSpecificationParser(String key, StdCppImplementationDataType dataType,
            TextValueSpecification specification) {
        this.key = key;
        this.dataType = dataType;
        this.specification = specification;
    }

    @Override
    public boolean validateDataType() {
        Optional<StdCppImplementationDataType> cppDataTypeOptional = KeyValuePairParserUtil.getValueType(dataType,
                "STRING");
        if (cppDataTypeOptional.isPresent()) {
            actualDataType = cppDataTypeOptional.get();
            return true;
        }
        return false;
    }

    @Override
    public Optional<Node> createValue() {
        // A type that does not resolve to STRING, or a null text, gives an empty result instead of
        // a node.
        if (validateDataType() && specification.getValue() != null) {
            return Optional.of(new Node(key, BaseTypeSingleValueFactory
                    .createSingleValue(specification.getValue(), actualDataType.getShortName())));
        }
        return Optional.empty();
    }

    public Optional<Node> createValueForHex() {
        StringBuilder stringBuilder = new StringBuilder();
        // A fresh builder is made on each call, but totalLength is instance state and carries
        // over.
        return parseTextValueSpecification(key, specification, stringBuilder, dataType);
    }

    private Optional<Node> parseTextValueSpecification(String shortName, ValueSpecification specification,
            StringBuilder stringBuilder, StdCppImplementationDataType dataType) {
        // The Node returned here is ignored; only its side effects on stringBuilder and
        // totalLength are used. When the type or value check fails, the builder stays empty and
        // the length does not change.
        createTextValue(shortName, TextValueSpecification.class.cast(specification), dataType,
                stringBuilder);
        // The length prefix is inserted before the text's hex, and the result is always present
        // because the Node is newly built.
        return Optional.ofNullable(new Node(shortName, BaseTypeSingleValueFactory.createSingleValue(stringBuilder
                .insert(0, HexStringUtil.length2Hex(totalLength)).toString(), "binary")));
    }

    private Optional<Node> createTextValue(String shortName, TextValueSpecification specification,
            StdCppImplementationDataType dataType, StringBuilder stringBuilder) {
        Optional<StdCppImplementationDataType> cppDataTypeOptional = KeyValuePairParserUtil.getValueType(dataType,
                "STRING");
        if (cppDataTypeOptional.isPresent() && specification.getValue() != null) {
            String valueContent = TextValueSpecification.class.cast(specification).getValue();
            // Every value adds 4 + 1 to its UTF-8 byte count; for example, "abc" adds 8.
            totalLength += HexStringUtil.stringByteLength(valueContent) + 4 + 1;
            // The text's hex goes after anything already in the builder, while the length prefix
            // is added later by the caller.
            stringBuilder.append(HexStringUtil.stringToHex(valueContent));
            return Optional.ofNullable(new Node(shortName, BaseTypeSingleValueFactory
                    .createSingleValueForBinStr(specification.getValue(), cppDataTypeOptional.get().getShortName())));
        }
        return Optional.empty();
    }

}
