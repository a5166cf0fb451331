/*
 * Parses an AUTOSAR numerical constant into a key-value node, either as a plain typed value or as
 * a length-prefixed hex string. Both entry points first run validateDataType, which requires the
 * data type to resolve to the VALUE category and keeps the result in actualDataType. createValue
 * hands the constant's text and the resolved short name to BaseTypeSingleValueFactory.
 * createValueForHex instead has createNumberValue append the value's hex form to a builder while
 * adding its byte length to totalLength. It then prepends that length and wraps the string as a
 * binary value.
 */
package com.huawei.mdc.generator.config.persistency.parser.valuespecification;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.commonstructure.constants.NumericalValueSpecification;
import autosar40.commonstructure.constants.ValueSpecification;

import com.huawei.mdc.generator.config.kvc.BaseTypeSingleValueFactory;
import com.huawei.mdc.generator.config.persistency.parser.HexStringUtil;
import com.huawei.mdc.generator.config.persistency.parser.KeyValuePairParseConstant;
import com.huawei.mdc.generator.config.persistency.parser.KeyValuePairParser;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.Optional;

import org.apache.commons.lang.StringUtils;

public class NumericalValueSpecificationParser implements ValueSpecificationParser {
    private final String key;

    private final StdCppImplementationDataType dataType;

    private final NumericalValueSpecification specification;

    /**
     * Resolved VALUE type from the last validateDataType; createValue takes the type name for the
     * factory from it.
     */
    private StdCppImplementationDataType actualDataType;

    /**
     * Byte count that createNumberValue adds to and the hex path writes as its prefix; as an
     * instance field it keeps its sum across calls on the same parser.
     */
    private int totalLength;

    /**
     * Stores the inputs only; nothing is checked until validateDataType runs.
     */
    public NumericalValueSpecificationParser(String key, StdCppImplementationDataType dataType,
        NumericalValueSpecification specification) {
        this.key = key;
        this.dataType = dataType;
        this.specification = specification;
    }

    @Override
    public boolean validateDataType() {
        Optional<StdCppImplementationDataType> cppDataTypeOptional = KeyValuePairParserUtil.getValueType(dataType,
            KeyValuePairParserUtil.TYPE_VALUE);
        if (cppDataTypeOptional.isPresent()) {
            actualDataType = cppDataTypeOptional.get();
            return true;
        }
        return false;
    }

    @Override
    public Optional<Node> createValue() {
        if (!validateDataType()) {
            return Optional.empty();
        }
        // The getValue null test guards the getMixedText call; null or empty text yields no node
        // even when the type is valid.
        if (specification.getValue() != null && !StringUtils.isEmpty(specification.getValue().getMixedText())) {
            return Optional.of(new Node(key,
                BaseTypeSingleValueFactory.createSingleValue(specification.getValue().getMixedText(),
                    actualDataType.getShortName())));
        }

        return Optional.empty();
    }

    /**
     * create the value as a length-prefixed hex binary string
     *
     * @return Node
     */
    public Optional<Node> createValueForHex() {
        if (!validateDataType()) {
            return Optional.empty();
        }
        StringBuilder stringBuilder = new StringBuilder();
        // createNumberValue resolves the declared type again on its own.
        return parseNumericalValueSpecification(key, specification, stringBuilder, dataType);
    }

    private Optional<Node> parseNumericalValueSpecification(String shortName, ValueSpecification specification,
        StringBuilder stringBuilder, StdCppImplementationDataType dataType) {
        createNumberValue(shortName, NumericalValueSpecification.class.cast(specification),
            dataType, stringBuilder);
        // The prefix is inserted at position 0 only after createNumberValue has appended the
        // digits, since totalLength is complete only then; if nothing was appended, the string
        // holds just the prefix.
        return Optional.ofNullable(
            new Node(shortName,
                BaseTypeSingleValueFactory.createSingleValue(stringBuilder.insert(0,
                    HexStringUtil.length2Hex(totalLength)).toString(), "binary")));
    }

    private Optional<Node> createNumberValue(String shortName, NumericalValueSpecification specification,
        StdCppImplementationDataType dataType, StringBuilder stringBuilder) {
        Optional<StdCppImplementationDataType> cppDataTypeOptional = KeyValuePairParserUtil.getValueType(dataType,
            KeyValuePairParserUtil.TYPE_VALUE);
        // Stops before any hex work when the type does not resolve to VALUE or the text is null or
        // empty, leaving the builder and totalLength unchanged.
        if (isDataTypeOrSpecificationEmpty(specification, cppDataTypeOptional)) {
            return Optional.empty();
        }
        // A basic type with a known byte length is encoded directly: its length is added to
        // totalLength, and its hex form is padded by HexStringUtil to a width of that byte length
        // times HEX_TO_BIN_TIME.
        if (HexStringUtil.basicDataTypeByteLengthMap.containsKey(cppDataTypeOptional.get().getShortName())) {
            totalLength += HexStringUtil.basicDataTypeByteLengthMap.get(cppDataTypeOptional.get().getShortName());
            stringBuilder.append(HexStringUtil.nubmerAppendZeroWithLength(HexStringUtil.
                number2HexStr(specification.getValue().getMixedText(), cppDataTypeOptional.get().getShortName()),
                HexStringUtil.basicDataTypeByteLengthMap.get(cppDataTypeOptional.get().getShortName())
                    * KeyValuePairParseConstant.HEX_TO_BIN_TIME));
            return Optional.ofNullable(
                new Node(shortName,
                    BaseTypeSingleValueFactory.createSingleValueForBinStr(specification.getValue().getMixedText(),
                        cppDataTypeOptional.get().getShortName())));
        }
        // Otherwise, a type whose template arguments pass KeyValuePairParser's check is encoded
        // with the byte length and hex conversion of its first template argument's type; a type
        // that passes neither test appends nothing.
        if (KeyValuePairParser.isNumberDataTypeTemplateArgumentsValid(dataType)) {
            totalLength += HexStringUtil.basicDataTypeByteLengthMap.
                get(dataType.getTemplateArguments().get(0).getTemplateType().getShortName());
            stringBuilder.append(HexStringUtil.nubmerAppendZeroWithLength(HexStringUtil.
                number2HexStr(specification.getValue().getMixedText(),
                cppDataTypeOptional.get().getTemplateArguments().get(0).getTemplateType().getShortName()),
                HexStringUtil.basicDataTypeByteLengthMap.
                get(cppDataTypeOptional.get().getTemplateArguments().get(0).getTemplateType().getShortName())
                    * KeyValuePairParseConstant.HEX_TO_BIN_TIME));
        }
        return Optional.ofNullable(
            new Node(shortName,
                BaseTypeSingleValueFactory.createSingleValueForBinStr(specification.getValue().getMixedText(),
                    cppDataTypeOptional.get().getShortName())));
    }

    private boolean isDataTypeOrSpecificationEmpty(NumericalValueSpecification specification,
                                                   Optional<StdCppImplementationDataType> cppDataTypeOptional) {
        if (!cppDataTypeOptional.isPresent() || specification.getValue() == null
                || specification.getValue().getMixedText() == null || specification.getValue().getMixedText().isEmpty()) {
            return true;
        }
        return false;
    }

}
