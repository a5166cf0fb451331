/*
 * Turns an AUTOSAR array constant into a key-value node, choosing the output shape from the
 * category of the array's element type. validateDataType asks PersistencyParserUtil for the
 * element type and keeps it in actualDataType, which createValue then passes to createArrayValue.
 * Strings, booleans and numbers become one SingleValue holding a typed array, with byte arrays
 * written as a hex string. Nested arrays, vectors, structures and maps become a CompositeValue of
 * child nodes built by the matching parser, including new instances of this class for nested
 * arrays. Child nodes are named by each element's checksum when it is set, otherwise by its short
 * label.
 */
package com.huawei.mdc.generator.config.persistency.parser.valuespecification;

import autosar40.adaptiveplatform.applicationdesign.applicationdatatype.ApplicationAssocMapValueSpecification;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.commonstructure.constants.ArrayValueSpecification;
import autosar40.commonstructure.constants.RecordValueSpecification;
import autosar40.commonstructure.constants.TextValueSpecification;
import autosar40.commonstructure.constants.ValueSpecification;

import com.huawei.mdc.generator.config.kvc.BaseTypeSingleValueFactory;
import com.huawei.mdc.generator.config.persistency.parser.PersistencyParserUtil;
import com.huawei.mdc.generator.util.kvc.CompositeValue;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.kvc.SingleValue;
import com.huawei.mdc.generator.util.kvc.Value;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public class ArrayValueSpecificationParser implements ValueSpecificationParser {
    /**
     * Appended to a base type name to mark an array-valued SingleValue, for example the String
     * type name followed by "[]".
     */
    private static final String ARRAY_BRACKET = "[]";

    private String key;

    private StdCppImplementationDataType arrayDataType;

    private ArrayValueSpecification arrayValueSpecification;

    /**
     * Element type resolved by validateDataType; createValue reads it right after, so it only has
     * meaning after a successful validation.
     */
    private StdCppImplementationDataType actualDataType;

    /**
     * create Array Value Specification Parser
     *
     * @param key           key value record name
     * @param dataType      array data type
     * @param specification SW array value specification
     */
    public ArrayValueSpecificationParser(String key, StdCppImplementationDataType dataType,
        ArrayValueSpecification specification) {
        this.key = key;
        this.arrayDataType = dataType;
        this.arrayValueSpecification = specification;
    }

    @Override
    public boolean validateDataType() {
        Optional<StdCppImplementationDataType> cppDataTypeOptional = PersistencyParserUtil
            .getArrayValueType(arrayDataType);
        if (cppDataTypeOptional.isPresent()) {
            actualDataType = cppDataTypeOptional.get();
            return true;
        }
        return false;
    }

    @Override
    public Optional<Node> createValue() {
        // An array type whose element type cannot be resolved yields no node.
        if (!validateDataType()) {
            return Optional.empty();
        }

        return createArrayValue(actualDataType,
            ArrayValueSpecification.class.cast(arrayValueSpecification))
            .flatMap(value -> Optional.of(new Node(key, value)));
    }

    private Optional<Value> createArrayValue(StdCppImplementationDataType dataType,
        ArrayValueSpecification specification) {
        // ARRAY and VECTOR element types both mean an array of arrays and share one builder; a
        // category outside the listed ones yields empty.
        switch (dataType.getCategory()) {
            case KeyValuePairParserUtil.TYPE_STRING:
                return createStringArrayValue(specification);
            case KeyValuePairParserUtil.TYPE_VALUE:
                // Within VALUE, the short name bool selects a Boolean array, and every other short
                // name is treated as a number type.
                if ("bool".equals(dataType.getShortName())) {
                    return createBoolArrayValue(specification, dataType);
                } else {
                    return createNumberArrayValue(specification, dataType);
                }
            case KeyValuePairParserUtil.TYPE_ARRAY:
                return createVectorArrayValue(specification, dataType);
            case KeyValuePairParserUtil.TYPE_VECTOR:
                return createVectorArrayValue(specification, dataType);
            case KeyValuePairParserUtil.TYPE_STRUCTURE:
                return createStructureArrayValue(specification, dataType);
            case KeyValuePairParserUtil.TYPE_MAP:
                return createMapArrayValue(specification, dataType);
            default:
                return Optional.empty();
        }
    }

    private Optional<Value> createStringArrayValue(ArrayValueSpecification specification) {
        List<String> resultList = new ArrayList<>();
        for (ValueSpecification element : specification.getElements()) {
            // One non-text element discards the whole array, while a text element with a null
            // value is only skipped; an array with no elements still yields an empty String array,
            // not empty.
            if (!(element instanceof TextValueSpecification)) {
                return Optional.empty();
            }
            Optional.ofNullable(TextValueSpecification.class.cast(element).getValue()).ifPresent(resultList::add);
        }
        return Optional
            .of(new SingleValue(resultList.toArray(new String[0]),
                BaseTypeSingleValueFactory.getDataTypeName("String") + ARRAY_BRACKET));
    }

    private Optional<Value> createNumberArrayValue(ArrayValueSpecification specification,
        StdCppImplementationDataType cppDataType) {
        // An empty number list yields no value, unlike the string case above.
        List<Number> resultList = PersistencyParserUtil.getNumberArraySpecification(specification, cppDataType);
        if (resultList.isEmpty()) {
            return Optional.empty();
        }

        // A uint8_t array is written as one hex string instead of as a Number array.
        if ("uint8_t".equals(cppDataType.getShortName())) {
            return createUint8ArrayValue(resultList);
        }

        return Optional.of(new SingleValue(resultList.toArray(new Number[0]),
            BaseTypeSingleValueFactory.getDataTypeName(cppDataType.getShortName()) + ARRAY_BRACKET));
    }

    private Optional<Value> createUint8ArrayValue(List<Number> numbers) {
        StringBuilder build = new StringBuilder();
        // Each number becomes at least two upper-case hex digits, so [10, 255] gives "0AFF"; %x
        // accepts only integral types, so the list must hold integer values.
        numbers.forEach(number -> build.append(String.format(Locale.ENGLISH, "%02x", number)
            .toUpperCase(Locale.ENGLISH)));
        return Optional
            .of(new SingleValue(build.toString(), BaseTypeSingleValueFactory
                .getDataTypeName("String")));
    }

    private Optional<Value> createBoolArrayValue(ArrayValueSpecification specification,
        StdCppImplementationDataType cppDataType) {
        // Same empty rule as for numbers; the type name comes from the bool data type plus the
        // bracket suffix.
        List<Boolean> resultList = PersistencyParserUtil.getBoolArraySpecification(specification);
        if (resultList.isEmpty()) {
            return Optional.empty();
        }

        return Optional.of(new SingleValue(resultList.toArray(new Boolean[0]),
            BaseTypeSingleValueFactory.getDataTypeName(cppDataType.getShortName()) + ARRAY_BRACKET));
    }

    private Optional<Value> createVectorArrayValue(ArrayValueSpecification specification,
        StdCppImplementationDataType cppDataType) {
        List<Node> resultList = new ArrayList<>();
        for (ValueSpecification element : specification.getElements()) {
            // Every element must itself be an array constant, and one that is not discards the
            // whole result, whereas an element whose nested parse fails is just left out.
            if (!(element instanceof ArrayValueSpecification)) {
                return Optional.empty();
            }
            String specificationName =
                element.isSetChecksum() ? element.getChecksum() : element.getShortLabel();
            // cppDataType, the outer element type, becomes the nested parser's array type, and
            // that parser's own validateDataType resolves the next level's element type.
            ArrayValueSpecificationParser arrayParser = new ArrayValueSpecificationParser(specificationName,
                cppDataType, ArrayValueSpecification.class.cast(element));
            arrayParser.createValue().ifPresent(resultList::add);
        }
        // The composite is returned even when empty, for example for an array with no elements.
        return Optional.of(new CompositeValue(resultList));
    }

    private Optional<Value> createStructureArrayValue(ArrayValueSpecification specification,
        StdCppImplementationDataType cppDataType) {
        List<Node> resultList = new ArrayList<>();
        for (ValueSpecification element : specification.getElements()) {
            // Records follow the same rules as nested arrays: a non-record element aborts the
            // array, and a record that fails to parse is skipped.
            if (!(element instanceof RecordValueSpecification)) {
                return Optional.empty();
            }
            String specificationName =
                element.isSetChecksum() ? element.getChecksum() : element.getShortLabel();
            RecordValueSpecificationParser recordParser = new RecordValueSpecificationParser(specificationName,
                cppDataType, RecordValueSpecification.class.cast(element));
            recordParser.createValue().ifPresent(resultList::add);
        }
        return Optional.of(new CompositeValue(resultList));
    }

    private Optional<Value> createMapArrayValue(ArrayValueSpecification specification,
        StdCppImplementationDataType cppDataType) {
        List<Node> resultList = new ArrayList<>();
        for (ValueSpecification element : specification.getElements()) {
            if (!(element instanceof ApplicationAssocMapValueSpecification)) {
                return Optional.empty();
            }
            String specificationName =
                element.isSetChecksum() ? element.getChecksum() : element.getShortLabel();
            // Each map element is parsed with the element type as its map type, so that type must
            // be an ASSOCIATIVE_MAP with two template arguments or the element is skipped.
            ApplicationAssocMapValueSpecificationParser mapParser = new ApplicationAssocMapValueSpecificationParser(
                specificationName, cppDataType,
                ApplicationAssocMapValueSpecification.class.cast(element));
            mapParser.createValue().ifPresent(resultList::add);
        }
        return Optional.of(new CompositeValue(resultList));
    }
}
