/*
 * Converts a list of persistency key-value pairs into generator nodes, at most one per pair; for
 * value types listed for serialization it encodes the whole value as one hex string instead of a
 * typed tree. parse walks the pairs, decides per pair whether hex output is wanted, and hands each
 * pair to generatePair, which picks a handler by the kind of initial value. In hex mode the
 * recursive create* and parse*Map methods share one StringBuilder and the totalLength counter:
 * each appends encoded bytes and adds their byte count, and containers insert a length prefix at a
 * builder position they remembered before writing their content. totalLength is reset at the start
 * of each pair, so every count covers only the current pair.
 */
package com.huawei.mdc.generator.config.persistency.parser;

import autosar40.adaptiveplatform.applicationdesign.applicationdatatype.ApplicationAssocMapElementValueSpecification;
import autosar40.adaptiveplatform.applicationdesign.applicationdatatype.ApplicationAssocMapValueSpecification;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValuePair;
import autosar40.commonstructure.constants.ArrayValueSpecification;
import autosar40.commonstructure.constants.NumericalValueSpecification;
import autosar40.commonstructure.constants.RecordValueSpecification;
import autosar40.commonstructure.constants.TextValueSpecification;
import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.NumericalValueVariationPoint;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.kvc.BaseTypeSingleValueFactory;
import com.huawei.mdc.generator.config.persistency.parser.valuespecification.ApplicationAssocMapValueSpecificationParser;
import com.huawei.mdc.generator.config.persistency.parser.valuespecification.ArrayValueSpecificationParser;
import com.huawei.mdc.generator.config.persistency.parser.valuespecification.KeyValuePairParserUtil;
import com.huawei.mdc.generator.config.persistency.parser.valuespecification.NumericalValueSpecificationParser;
import com.huawei.mdc.generator.config.persistency.parser.valuespecification.RecordValueSpecificationParser;
import com.huawei.mdc.generator.config.persistency.parser.valuespecification.TextValueSpecificationParser;
import com.huawei.mdc.generator.util.kvc.CompositeValue;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.kvc.SingleValue;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;

/**
 * 提供Key-Value解析
 *
 */
public class KeyValuePairParser extends TemplateParser<List<PersistencyKeyValuePair>> {
    /**
     * Category of a type that points to another type; createArrayValue resolves it and recurses
     * with the target type.
     */
    private static final String TYPE_REFERENCE = "TYPE_REFERENCE";

    /**
     * Map解析中元素的名字前缀
     */
    private static final String PAIR = "Pair";

    /**
     * 不满足条件的默认值
     */
    private static final int UNSATISFIED_DEFAULT_VALUE = -1;

    /**
     * 十六进制转化为二进制的位数
     */
    private static final int HEX_TO_BIN_TIME = 2;

    /**
     * Name given to every numeric element node that createVectorArrayValue builds.
     */
    private static final String SHORT_NAME = "shortName";

    /**
     * Type name passed to BaseTypeSingleValueFactory for every hex result node built from the
     * shared StringBuilder.
     */
    private static final String BINARY_STRING = "binary";

    /**
     * Hex text for a false byte, written by addKeyHexStr and addBooleanType.
     */
    private static final String STRING_00 = "00";

    /**
     * Hex text for a true byte, written by addKeyHexStr and addBooleanType.
     */
    private static final String STRING_01 = "01";

    /**
     * Matched case-insensitively against key and value text.
     */
    private static final String FALSE = "false";

    /**
     * Matched case-insensitively against key and value text; any other text counts as false in
     * addBooleanType.
     */
    private static final String TRUE = "true";

    /**
     * Byte count of the terminator added to each string's length.
     */
    private static final int STIRNG_END_CHARACTER_LENGTH = 1;

    /**
     * Byte count of the length field counted for each string, vector element group or nested map.
     */
    private static final int VARIABLE_CONTAINER_LENGTH = 4;

    /**
     * A map data type must carry exactly this many template arguments, the key type first and the
     * value type second.
     */
    private static final int MAP_KEY_VALUE_NUM = 2;

    /**
     * Warning format filled with the type's short name and the category that was expected.
     */
    private static final String VALUE_DATA_TYPE_DIFFERENT_EXPECTED_LOG =
            "The Category of Value Data Type <%s> expected %s";

    /**
     * Category names below are compared case-sensitively in the switch of createArrayValue and
     * case-insensitively elsewhere.
     */
    private static final String TYPE_ARRAY = "ARRAY";

    /**
     * Compared case-sensitively to the short name in createArrayValue and to the lower-cased key
     * type in parseNumericalSpecificationMap.
     */
    private static final String TYPE_BOOL = "bool";

    private static final String TYPE_STRUCTURE = "STRUCTURE";

    /**
     * Appended to a data type name to form the array type name of a SingleValue.
     */
    private static final String ARRAY_BRACKET = "[]";

    private static final String TYPE_MAP = "ASSOCIATIVE_MAP";

    private static final String TYPE_VECTOR = "VECTOR";

    /**
     * Collects the node of every pair that generatePair could convert; nothing in this class
     * clears it, so each call of parse appends to the same list.
     */
    private List<Node> nodes = new ArrayList<Node>();

    /**
     * Types whose values are written as hex strings; may be null, in which case no pair uses hex
     * output.
     */
    private EList<AbstractImplementationDataType> serializationDataTypes;

    /**
     * Set by parse for the current pair just before generatePair reads it; every nested call for
     * that pair sees the same setting.
     */
    private boolean isNeedHexStringSerialize;

    /**
     * Running byte count of the current pair's encoded content; length prefixes are derived from
     * differences of this value taken before and after a container is written.
     */
    private int totalLength;

    /**
     * 构造函数
     *
     * @param key                      字段名
     * @param keyValuePairs            待解析的字段
     * @param dataTypeForSerializations 需要序列化为16进制字符串的数据类型
     */
    public KeyValuePairParser(String key,
                              List<PersistencyKeyValuePair> keyValuePairs,
                              EList<AbstractImplementationDataType> dataTypeForSerializations) {
        // The serialization list is stored by reference, so later changes to it are seen by parse.
        super(key, keyValuePairs);
        this.serializationDataTypes = dataTypeForSerializations;
    }

    /**
     * 获取解析后的节点列表
     *
     * @return Key-Value列表
     */
    public List<Node> getNodes() {
        // Returns the live list filled by parse, not a copy.
        return nodes;
    }

    /**
     * 解析Key-Value列表
     *
     * @return Key-Value列表
     */
    @Override
    protected Optional<Value> parse() {
        List<PersistencyKeyValuePair> pairs = this.getField();
        for (PersistencyKeyValuePair pair : pairs) {
            // The flag must be set before generatePair, which picks hex or typed output from it; a
            // pair whose value type is not contained in the list, or any pair when the list is
            // null, gets typed output.
            this.isNeedHexStringSerialize = this.serializationDataTypes != null
                    && this.serializationDataTypes.contains(pair.getValueDataType());
            // Pairs that yield no node are skipped, so the node list can be shorter than the pair
            // list.
            this.generatePair(pair).ifPresent(nodes::add);
        }
        return getValue(false);
    }

    /**
     * 将一个包含key, value解析为节点
     *
     * @param pair PersistencyKeyValuePair(包含key, value)
     * @return 解析后的节点
     */
    private Optional<Node> generatePair(PersistencyKeyValuePair pair) {
        // Reset here so that length prefixes for this pair never include bytes counted for an
        // earlier pair.
        totalLength = 0;
        String shortName = pair.getShortName();
        ValueSpecification specification = pair.getInitValue();
        AbstractImplementationDataType abstractDataType = pair.getValueDataType();
        // A missing initial value, a missing type or a type that is not a
        // StdCppImplementationDataType ends the pair with only a warning and no node.
        if (specification == null || abstractDataType == null
                || !(abstractDataType instanceof StdCppImplementationDataType)) {
            AutoGenTool.warn(String.format(Locale.ROOT,
                    "ValueDataType of PersistencyKeyValuePair <%s> is not StdCppImplementationDataType or null",
                    shortName));
            return Optional.empty();
        }
        // One builder per pair; every hex writer reached from here appends to it, and only the
        // finished text becomes the node's value.
        StringBuilder stringBuilder = new StringBuilder();
        StdCppImplementationDataType dataType = StdCppImplementationDataType.class.cast(abstractDataType);

        Optional<Node> result = Optional.empty();

        // The type checks are separate ifs; a value kind matching none of them leaves the result
        // empty. Text and numerical values are handed whole to their own parser classes in both
        // modes, so they neither write to this builder nor touch totalLength.
        if (specification instanceof TextValueSpecification) {
            result =
                    this.isNeedHexStringSerialize ? new TextValueSpecificationParser(shortName, dataType,
                            TextValueSpecification.class.cast(specification)).createValueForHex()
                            : new TextValueSpecificationParser(shortName, dataType,
                                    TextValueSpecification.class.cast(specification)).createValue();
        }
        if (specification instanceof NumericalValueSpecification) {
            result =
                    this.isNeedHexStringSerialize ? new NumericalValueSpecificationParser(shortName, dataType,
                            NumericalValueSpecification.class.cast(specification)).createValueForHex()
                            : new NumericalValueSpecificationParser(shortName, dataType,
                                    NumericalValueSpecification.class.cast(specification)).createValue();
        }
        // In hex mode arrays are encoded here; otherwise the typed array parser builds the value.
        if (specification instanceof ArrayValueSpecification) {
            result =
                    this.isNeedHexStringSerialize
                            ? this.parseArrayValueSpecification(shortName, specification, stringBuilder,
                                    dataType)
                            : new ArrayValueSpecificationParser(shortName, dataType,
                                    (ArrayValueSpecification) specification).createValue();
        }
        // In hex mode records are encoded here without a leading length; otherwise the typed
        // record parser builds the value.
        if (specification instanceof RecordValueSpecification) {
            result =
                    this.isNeedHexStringSerialize ? this.parseRecordValueSpecification(shortName, specification,
                            stringBuilder, dataType) : new RecordValueSpecificationParser(shortName,
                            dataType,
                            RecordValueSpecification.class.cast(specification)).createValue();
        }
        // A top-level map passes isRootMap true, so its entries get no per-entry length prefix and
        // only the whole-map length is prefixed.
        if (specification instanceof ApplicationAssocMapValueSpecification) {
            result =
                    this.isNeedHexStringSerialize ? this.parseApplicationAssocMapValueSpecification(shortName,
                            specification, stringBuilder, dataType, true) : new ApplicationAssocMapValueSpecificationParser(
                            shortName, dataType, (ApplicationAssocMapValueSpecification) specification).createValue();
        }
        return result;
    }

    /**
     * Encodes a top-level map and prefixes the total byte count. Example with key and value types
     * named "string" and one entry "a" to "bc": the key adds 1+4+1=6, the value adds 2+4+1=7, so
     * length2Hex(13) is inserted at position 0 ahead of the two strings' hex.
     */
    private Optional<Node> parseApplicationAssocMapValueSpecification(String shortName,
            ValueSpecification specification, StringBuilder stringBuilder, StdCppImplementationDataType dataType,
            boolean isRootMap) {
        // The node returned by createMapValue is not kept here; only the hex it appends to the
        // builder and the bytes it counts are used.
        this.createMapValue(shortName, ApplicationAssocMapValueSpecification.class.cast(specification), dataType,
                stringBuilder, isRootMap);
        return Optional.ofNullable(new Node(shortName, BaseTypeSingleValueFactory.createSingleValue(
                stringBuilder.insert(0, HexStringUtil.length2Hex(this.totalLength)).toString(), BINARY_STRING)));
    }

    /**
     * Encodes a top-level record; unlike maps and vectors no total length is put in front, since
     * the fields carry their own lengths where needed.
     */
    private Optional<Node> parseRecordValueSpecification(String shortName, ValueSpecification specification,
            StringBuilder stringBuilder, StdCppImplementationDataType dataType) {
        this.createRecordValue(dataType, RecordValueSpecification.class.cast(specification), stringBuilder);
        return Optional.ofNullable(new Node(shortName,
                BaseTypeSingleValueFactory.createSingleValue(stringBuilder.toString(), BINARY_STRING)));
    }

    /**
     * Encodes a top-level array or vector. The element type comes from PersistencyParserUtil; when
     * none is found nothing is written and no node is returned.
     */
    private Optional<Node> parseArrayValueSpecification(String shortName, ValueSpecification specification,
            StringBuilder stringBuilder, StdCppImplementationDataType dataType) {
        Optional<StdCppImplementationDataType> cppDataTypeOptional =
                PersistencyParserUtil.getArrayValueType(dataType);
        if (cppDataTypeOptional.isPresent() && dataType instanceof StdCppImplementationDataType) {
            // Appends the element bytes and grows totalLength; the text built here is what the
            // returned node holds.
            this.createArrayValue(cppDataTypeOptional.get(), ArrayValueSpecification.class.cast(specification),
                    stringBuilder).flatMap(value -> Optional.ofNullable(new Node(shortName, value)));
            // ARRAY时不用加长度，vector时需要加长度
            if (TYPE_VECTOR.equalsIgnoreCase(dataType.getCategory())) {
                // For a vector of strings ["ab"], createArrayValue adds (4+1)*1=5 and
                // createStringArrayValue adds 2, so length2Hex(7) is inserted at position 0.
                return Optional.ofNullable(new Node(shortName,
                        BaseTypeSingleValueFactory.createSingleValue(
                                stringBuilder.insert(0, HexStringUtil.length2Hex(this.totalLength)).toString(),
                                BINARY_STRING)));
            }
            // A fixed-size array keeps just the element bytes.
            return Optional.ofNullable(new Node(shortName,
                    BaseTypeSingleValueFactory.createSingleValue(stringBuilder.toString(), BINARY_STRING)));
        }
        return Optional.empty();
    }

    /**
     * 创建Map类型的值
     *
     * @param shortName 当前Map节点的名称
     * @param specification 当前Map值的定义规范
     * @param dataType 当前Map值类型的定义
     * @return Map值对象 Value
     */
    private Optional<Node> createMapValue(String shortName, ApplicationAssocMapValueSpecification specification,
            CppImplementationDataType dataType, StringBuilder stringBuilder, boolean isRootMap) {
        Optional<Value> mapKeyValue = this.createMapKeyValue(specification, dataType, stringBuilder, isRootMap);
        if (!mapKeyValue.isPresent()) {
            return Optional.empty();
        }
        return Optional.of(new Node(shortName, mapKeyValue.get()));
    }

    /**
     * 根据指定的Map类型定义创建Key-Value的实例值
     *
     * @param specification Map类型的值定义
     * @param dataType Map类型的模板参数
     * @return Key-Value相应的临时节点
     */
    private Optional<Value> createMapKeyValue(ApplicationAssocMapValueSpecification specification,
            CppImplementationDataType dataType, StringBuilder stringBuilder, boolean isRootMap) {
        // Any other argument count returns empty before anything is written or counted.
        if (dataType.getTemplateArguments().size() != MAP_KEY_VALUE_NUM) {
            return Optional.empty();
        }
        EList<CppTemplateArgument> mapList = dataType.getTemplateArguments();
        // The short names serve both as HexStringUtil type names and for the case-insensitive
        // "string" checks.
        String keyType = mapList.get(0).getTemplateType().getShortName();
        String valueType = mapList.get(1).getTemplateType().getShortName();
        // Receives nodes only for numerical, array and nested-map values; text and record values
        // are encoded into the builder but leave no node.
        List<Node> resultList = new ArrayList<>();
        int index = 0;
        // Sorts the model's own tuple list in place, so the encoded entries follow key order
        // rather than declaration order.
        sortMap(specification.getMapElementTuples());
        for (ApplicationAssocMapElementValueSpecification tuple : specification.getMapElementTuples()) {
            // Count and builder position before this entry, used below to insert a length in front
            // of the entry's bytes.
            int initLength = this.totalLength;
            int stringBuilderLength = stringBuilder.length();
            // Counts every tuple, so Pair numbers follow tuple position even when some tuples
            // produce no Pair node.
            index++;
            String keyContent = getContent(tuple.getKey());
            // The key's bytes are counted here for every tuple whatever the value kind; the value
            // handlers count only the value.
            addDataTypeLength(keyType, keyContent);
            List<Node> keyValues = new ArrayList<>();
            ValueSpecification valueSpecification = tuple.getValue();

            KeyValueMapModel keyValueModel =
                    new KeyValueMapModel(keyContent, keyType, valueSpecification, valueType);

            // Only one of these checks can match a tuple; a value of another kind writes the key
            // to neither the builder nor the node list, though its length was already counted.
            if (valueSpecification instanceof NumericalValueSpecification) {
                parseNumericalSpecificationMap(stringBuilder, resultList, index, keyValues, keyValueModel);
            }
            if (valueSpecification instanceof TextValueSpecification) {
                parseTextValueSpecificationMap(stringBuilder, keyValueModel);
            }
            if (valueSpecification instanceof RecordValueSpecification) {
                parseRecordValueSpecificationMap(dataType, stringBuilder, keyValueModel);
            }
            if (valueSpecification instanceof ArrayValueSpecification) {
                parseArrayValueSpecificationMap(stringBuilder, dataType, resultList, keyValueModel);
            }
            if (valueSpecification instanceof ApplicationAssocMapValueSpecification) {
                parseMapValueSpecificationMap(specification, dataType, stringBuilder, resultList, keyValueModel);
            }

            // Root map entries never get a per-entry prefix; nested map entries get one only when
            // the key or value type holds variable-length content.
            if (isRootMap
                    || (!isContainsVariableContainer(mapList.get(1).getTemplateType())
                            && !isContainsVariableContainer(mapList.get(0).getTemplateType()))) {
                continue;
            }
            // Bytes added by this entry alone; for example an entry that raised totalLength from
            // 20 to 33 gets length2Hex(13) inserted ahead of its key's hex.
            int mapLength = this.totalLength - initLength;
            stringBuilder.insert(stringBuilderLength, HexStringUtil.length2Hex(mapLength));
        }
        // Always present once the argument count is right, even when no tuple produced a node.
        return Optional.of(new CompositeValue(resultList));
    }

    /**
     * Tells whether a type holds variable-length content (strings, vectors or maps), which decides
     * if a nested map entry gets its own length prefix.
     */
    private boolean isContainsVariableContainer(CppImplementationDataType dataType) {
        // The category is upper-cased, so the cases match regardless of the model's letter case.
        switch (dataType.getCategory().toUpperCase(Locale.ROOT)) {
            case "VECTOR":
            case "ARRAY":
                // vector或array需要检测模板参数
                return isArrayOrVectorContainsVariableContainer(dataType);
            case "STRING":
                return true;
            case "STRUCTURE":
                // 判断结构体
                for (CppImplementationDataTypeElement dataTypeElement : dataType.getSubElements()) {
                    CppImplementationDataType dataType2 = dataTypeElement.getCppImplementationDataType();
                    String category = dataType2.getCategory();
                    // 若结构体里面有变长类型，则需要加变长类型内容长度4位.
                    if ("string".equalsIgnoreCase(category) || "VECTOR".equalsIgnoreCase(category)
                            || TYPE_MAP.equalsIgnoreCase(category)) {
                        return true;
                    }
                }
                return false;
            case "ASSOCIATIVE_MAP":
                // 判断map的变长类型
                CppTemplateArgument templateArgument1 = dataType.getTemplateArguments().get(0);
                String category = templateArgument1.getTemplateType().getCategory();
                if ("string".equalsIgnoreCase(category)) {
                    return true;
                }
                CppTemplateArgument templateArgument2 = dataType.getTemplateArguments().get(1);
                String category2 = templateArgument2.getTemplateType().getCategory();
                if ("string".equalsIgnoreCase(category2) || "VECTOR".equalsIgnoreCase(category2)
                        || TYPE_MAP.equalsIgnoreCase(category2)) {
                    return true;
                }
                return false;
            // Plain values and unknown categories have a fixed size.
            case "VALUE":
            default:
                return false;
        }
    }

    /**
     * True as soon as any template argument's category is string, vector or associative map; array
     * or structure arguments do not count.
     */
    private boolean isArrayOrVectorContainsVariableContainer(CppImplementationDataType dataType) {
        for (CppTemplateArgument nexTemplateArgument : dataType.getTemplateArguments()) {
            String category = nexTemplateArgument.getTemplateType().getCategory();
            if ("string".equalsIgnoreCase(category) || "VECTOR".equalsIgnoreCase(category)
                    || TYPE_MAP.equalsIgnoreCase(category)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes a map entry whose value is an array or vector: the key's hex first, then an optional
     * length, then the elements.
     */
    private void parseArrayValueSpecificationMap(StringBuilder stringBuilder, CppImplementationDataType dataType,
            List<Node> resultList, KeyValueMapModel keyValueModel) {
        addKeyHexStr(keyValueModel.getKey(), keyValueModel.getKeyType(), stringBuilder);
        // The array type is the map's second template argument.
        CppImplementationDataType cppDataTypeOptional = dataType.getTemplateArguments().get(1).getTemplateType();
        // When the value type is missing this returns after the key has already been written.
        if (cppDataTypeOptional == null || !(dataType instanceof StdCppImplementationDataType)) {
            return;
        }
        StdCppImplementationDataType cppDataType =
                StdCppImplementationDataType.class.cast(cppDataTypeOptional);

        // Only vector values carry a length field; a fixed-size array is written without one.
        if (TYPE_VECTOR.equalsIgnoreCase(cppDataType.getCategory())) {
            // 这里要加变量内容的4位长度
            this.totalLength += VARIABLE_CONTAINER_LENGTH;
            addVectorLength(cppDataType, keyValueModel.getValue(), stringBuilder);
        }

        // Elements are appended after the key and any vector length, in that order.
        Optional<Value> arrayValue = this.createArrayValue(cppDataType,
                ArrayValueSpecification.class.cast(keyValueModel.getValue()), stringBuilder);
        if (!arrayValue.flatMap(value -> Optional.ofNullable(new Node(keyValueModel.getKey(), value))).isPresent()) {
            return;
        }
        // A node is added only when the array could be built.
        resultList.add(arrayValue.flatMap(value -> Optional.ofNullable(new Node(keyValueModel.getKey(), value))).get());
    }

    /**
     * Writes a map entry whose value is itself a map: key hex, then the nested map's length, then
     * its entries.
     */
    private void parseMapValueSpecificationMap(ApplicationAssocMapValueSpecification specification,
            CppImplementationDataType dataType, StringBuilder stringBuilder, List<Node> resultList,
            KeyValueMapModel keyValueModel) {
        // Map长度预留 4 位
        totalLength += VARIABLE_CONTAINER_LENGTH;
        this.addKeyHexStr(keyValueModel.getKey(), keyValueModel.getKeyType(), stringBuilder);
        // The length written here is computed from the tuples and types of the nested map being
        // written next.
        CppImplementationDataType nestedMapType = dataType.getTemplateArguments().get(1).getTemplateType();
        addMapLengthForHex(ApplicationAssocMapValueSpecification.class.cast(keyValueModel.getValue())
                .getMapElementTuples(), stringBuilder,
                nestedMapType.getTemplateArguments().get(0).getTemplateType().getShortName(),
                nestedMapType.getTemplateArguments().get(1).getTemplateType().getShortName());
        // Recurses with isRootMap false, so the nested entries may get their own prefixes as
        // decided in createMapKeyValue.
        Optional<Node> mapValue =
                this.createMapValue(keyValueModel.getKey(),
                        ApplicationAssocMapValueSpecification.class.cast(keyValueModel.getValue()),
                        dataType.getTemplateArguments().get(1).getTemplateType(), stringBuilder, false);
        if (mapValue.isPresent()) {
            resultList.add(mapValue.get());
        }
    }

    /**
     * Writes the key's hex and then the record's fields with no length of their own; the record
     * type is the map's second template argument, and no node is added for this entry.
     */
    private void parseRecordValueSpecificationMap(CppImplementationDataType dataType, StringBuilder stringBuilder,
            KeyValueMapModel keyValueModel) {
        addKeyHexStr(keyValueModel.getKey(), keyValueModel.getKeyType(), stringBuilder);
        this.createRecordValue(dataType.getTemplateArguments().get(1).getTemplateType(),
                RecordValueSpecification.class.cast(keyValueModel.getValue()),
                stringBuilder);
    }

    private void parseTextValueSpecificationMap(StringBuilder stringBuilder,
            KeyValueMapModel keyValueModel) {
        // A string key is written as its raw string hex, any other key through addKeyHexStr.
        if (keyValueModel.getKeyType().equalsIgnoreCase("string")) {
            stringBuilder.append(HexStringUtil.stringToHex(keyValueModel.getKey()));
        } else {
            addKeyHexStr(keyValueModel.getKey(), keyValueModel.getKeyType(), stringBuilder);
        }
        String value = TextValueSpecification.class.cast(keyValueModel.getValue()).getValue();
        // Only the value is counted here; the caller already counted the key.
        addDataTypeLength(keyValueModel.getValueType(), value);
        stringBuilder.append(HexStringUtil.stringToHex(value));
    }

    /**
     * Writes a map entry with a numerical value, counts the value's bytes, and adds a Pair node
     * holding typed key and value children.
     */
    private void parseNumericalSpecificationMap(StringBuilder stringBuilder, List<Node> resultList, int index,
            List<Node> keyValues, KeyValueMapModel keyValueModel) {
        String number =
                NumericalValueSpecification.class.cast(keyValueModel.getValue()).getValue().getMixedText();
        addDataTypeLength(keyValueModel.getValueType(), number);
        // With a bool key type both key and value are written as single bytes and the value type's
        // width is not used.
        if (TYPE_BOOL.equals(keyValueModel.getKeyType().toLowerCase(Locale.ROOT))) {
            addBooleanType(keyValueModel.getKey(), number, stringBuilder);
        } else {
            // Key and value are padded to twice the type's byte size in hex digits, since each
            // byte takes two hex digits; a 4-byte type is padded to 8 digits.
            if (!keyValueModel.getKeyType().equalsIgnoreCase("string")) {
                stringBuilder.append(HexStringUtil.nubmerAppendZeroWithLength(
                        HexStringUtil.number2HexStr(keyValueModel.getKey(), keyValueModel.getKeyType()),
                        HexStringUtil.basicDataTypeByteLengthMap.get(keyValueModel.getKeyType())
                                * HEX_TO_BIN_TIME));
            } else {
                stringBuilder.append(
                        HexStringUtil.nubmerAppendZeroWithLength(HexStringUtil.stringToHex(keyValueModel.getKey()),
                                HexStringUtil.basicDataTypeByteLengthMap.get(keyValueModel.getKeyType())
                                        * HEX_TO_BIN_TIME));
            }
            if (!keyValueModel.getValueType().equalsIgnoreCase("string")) {
                stringBuilder.append(HexStringUtil.nubmerAppendZeroWithLength(
                        HexStringUtil.number2HexStr(number, keyValueModel.getValueType()),
                        HexStringUtil.basicDataTypeByteLengthMap.get(keyValueModel.getValueType())
                                * HEX_TO_BIN_TIME));
            } else {
                stringBuilder.append(HexStringUtil.nubmerAppendZeroWithLength(HexStringUtil.stringToHex(number),
                        HexStringUtil.basicDataTypeByteLengthMap.get(keyValueModel.getValueType())
                                * HEX_TO_BIN_TIME));
            }
        }

        // 添加临时 Key-Value 节点
        resultList.add(new Node(new StringBuilder(PAIR).append(index).toString(),
                createKeyValues(keyValues, keyValueModel.getKey(), keyValueModel.getKeyType(), number,
                        keyValueModel.getValueType())));
    }

    /**
     * Only adds to totalLength; nothing is written to the builder.
     */
    private void addDataTypeLength(String dataType, String dataContent) {
        if (dataType.equalsIgnoreCase("string")) {
            // A string costs its UTF-8 byte count plus 4 bytes of length field plus 1 terminator
            // byte; for example "abc" adds 3 + 4 + 1 = 8. Other types add their byte size from the
            // basic type table, and types not in the table add nothing.
            this.totalLength += HexStringUtil.stringByteLength(dataContent) + VARIABLE_CONTAINER_LENGTH
                    + STIRNG_END_CHARACTER_LENGTH;
        } else {
            if (!HexStringUtil.basicDataTypeByteLengthMap.containsKey(dataType)) {
                return;
            }
            this.totalLength += HexStringUtil.basicDataTypeByteLengthMap.get(dataType);
        }
    }

    /**
     * Writes a key without any length field; true and false are tested first, so those words
     * become one byte each rather than string hex.
     */
    private void addKeyHexStr(String keyContent, String keyType, StringBuilder stringBuilder) {
        if (keyContent.equalsIgnoreCase(TRUE)) {
            stringBuilder.append(STRING_01);
        } else if (keyContent.equalsIgnoreCase(FALSE)) {
            stringBuilder.append(STRING_00);
        } else if (HexStringUtil.isNumber(keyContent)) {
            // Numeric text is converted for the key type and padded by nubmerAppendZero for that
            // type.
            stringBuilder.append(
                    HexStringUtil.nubmerAppendZero(HexStringUtil.number2HexStr(keyContent, keyType), keyType));
        } else {
            stringBuilder.append(HexStringUtil.stringToHex(keyContent));
        }
    }

    /**
     * Writes the byte length of a nested map as an int32_t hex field of DATA_TYPE_HEX_LENGTH
     * digits. Example with text keys "a","bc" and text values "x","y": the tuples give 2+2+3+2=9,
     * plus 2*4 for the keys and 2*4 for the values, so 25 is written.
     */
    private void addMapLengthForHex(EList<ApplicationAssocMapElementValueSpecification> mapElementTuples,
            StringBuilder stringBuilder, String keyType, String valueType) {
        int length = 0;
        for (ApplicationAssocMapElementValueSpecification next : mapElementTuples) {
            ValueSpecification key = next.getKey();
            ValueSpecification value = next.getValue();
            length += getValueSpecificationLength(key, keyType);
            length += getValueSpecificationLength(value, valueType);
        }
        // 记录string的4位长度，如果有两个String，要分别加4位
        if (!mapElementTuples.isEmpty() && mapElementTuples.get(0).getKey() instanceof TextValueSpecification) {
            length += mapElementTuples.size() * VARIABLE_CONTAINER_LENGTH;
        }
        if (!mapElementTuples.isEmpty() && mapElementTuples.get(0).getValue() instanceof TextValueSpecification) {
            length += mapElementTuples.size() * VARIABLE_CONTAINER_LENGTH;
        }
        stringBuilder.append(HexStringUtil
                .nubmerAppendZeroWithLength(HexStringUtil.number2HexStr(String.valueOf(length), "int32_t"),
                        HexStringUtil.DATA_TYPE_HEX_LENGTH));
    }

    /**
     * Byte cost of a single key or value inside a nested map: numeric values take the type's table
     * size, text takes its UTF-8 bytes plus the terminator (its length field is added by the
     * caller), and any other kind counts 0.
     */
    private int getValueSpecificationLength(ValueSpecification specification, String type) {
        if (specification instanceof NumericalValueSpecification) {
            return HexStringUtil.basicDataTypeByteLengthMap.get(type);
        } else if (specification instanceof TextValueSpecification) {
            return HexStringUtil.stringByteLength(TextValueSpecification.class.cast(specification).getValue())
                    + STIRNG_END_CHARACTER_LENGTH;
        }
        return 0;
    }

    private void sortMap(EList<ApplicationAssocMapElementValueSpecification> mapElementTuples) {
        // Sorting is chosen from the first tuple's key only; an empty tuple list is left as it is, and
        // keys of another kind in later tuples are cast by the comparator and can throw
        // ClassCastException.
        if (mapElementTuples.isEmpty()) {
            return;
        }
        // The sort order is chosen from the first tuple's key kind.
        ValueSpecification valueSpecification = mapElementTuples.get(0).getKey();
        if (valueSpecification instanceof NumericalValueSpecification) {
            sortNumericalValueSpecification(mapElementTuples);
        }
        if (valueSpecification instanceof TextValueSpecification) {
            ECollections.sort(mapElementTuples,
                    new Comparator<ApplicationAssocMapElementValueSpecification>() {
                        @Override
                        public int compare(ApplicationAssocMapElementValueSpecification o1,
                                ApplicationAssocMapElementValueSpecification o2) {
                            String key1 = TextValueSpecification.class.cast(o1.getKey()).getValue();
                            String key2 = TextValueSpecification.class.cast(o2.getKey()).getValue();
                            if (key1.compareTo(key2) > 1) {
                                return 1;
                            }
                            if (key1.compareTo(key2) < 1) {
                                return -1;
                            }
                            return 0;
                        }
                    });
        }
    }

    /**
     * When both keys parse as numbers they are compared as doubles, so 9 sorts before 10 even
     * though the text "10" sorts first; true/false keys and other text take the later branches.
     */
    private void sortNumericalValueSpecification(EList<ApplicationAssocMapElementValueSpecification> mapElementTuples) {
        ECollections.sort(mapElementTuples, new Comparator<ApplicationAssocMapElementValueSpecification>() {
            @Override
            public int compare(ApplicationAssocMapElementValueSpecification o1,
                    ApplicationAssocMapElementValueSpecification o2) {
                String key1 = NumericalValueSpecification.class.cast(o1.getKey()).getValue().getMixedText();
                String key2 = NumericalValueSpecification.class.cast(o2.getKey()).getValue().getMixedText();
                if (HexStringUtil.isNumber(key1) && HexStringUtil.isNumber(key2)) {
                    if (Double.valueOf(key1) < Double.valueOf(key2)) {
                        return -1;
                    } else if (Double.valueOf(key1) > Double.valueOf(key2)) {
                        return 1;
                    }
                    return 0;
                } else if (key1.equalsIgnoreCase(TRUE) || key1.equalsIgnoreCase(FALSE)) {
                    if (key1.compareTo(key2) > 1) {
                        return 1;
                    }
                    if (key1.compareTo(key2) < 1) {
                        return -1;
                    }
                    return 0;
                } else if (key1.compareTo(key2) < 1) {
                    return 1;
                } else if (key1.compareTo(key2) > 1) {
                    return -1;
                }
                return 0;
            }
        });
    }

    /**
     * Writes a bool-keyed entry as two bytes: 01 or 00 for the key, then 01 or 00 for the value;
     * any text other than true, numbers included, gives 00.
     */
    private void addBooleanType(String keyContent, String number, StringBuilder stringBuilder) {
        if (keyContent.equalsIgnoreCase(TRUE)) {
            stringBuilder.append(STRING_01);
        } else {
            stringBuilder.append(STRING_00);
        }
        if (number.equalsIgnoreCase(TRUE)) {
            stringBuilder.append(STRING_01);
        } else {
            stringBuilder.append(STRING_00);
        }
    }

    /**
     * Returns the text of a numerical or text value; any other kind, or an empty numerical text,
     * gives an empty string.
     */
    private String getContent(ValueSpecification valueSpecification) {
        String valueContent = "";
        if (valueSpecification instanceof NumericalValueSpecification) {
            NumericalValueSpecification number =
                    NumericalValueSpecification.class.cast(valueSpecification);
            NumericalValueVariationPoint point = number.getValue();
            if (!point.getMixedText().isEmpty()) {
                valueContent = point.getMixedText();
            }
        }
        if (valueSpecification instanceof TextValueSpecification) {
            TextValueSpecification number =
                    TextValueSpecification.class.cast(valueSpecification);
            valueContent = number.getValue();
        }
        return valueContent;
    }

    /**
     * Appends a key node and a value node, each typed by its type name, to the given list and
     * wraps that same list.
     */
    private Value createKeyValues(List<Node> keyValues, String keyContent, String keyType, String valueContent,
            String valueType) {
        keyValues.add(new Node("key",
                BaseTypeSingleValueFactory.createSingleValue(keyContent, keyType)));
        keyValues.add(new Node("value",
                BaseTypeSingleValueFactory.createSingleValue(valueContent, valueType)));
        return new CompositeValue(keyValues);
    }

    /**
     * 根据指定的展示类型获得相应的值类型
     *
     * @param dataType 数组或映射的定义类型
     * @param category 要获取的类型的分组
     * @return 含值分组的类型
     */
    private Optional<StdCppImplementationDataType> getValueType(StdCppImplementationDataType dataType,
            String category) {
        Optional<StdCppImplementationDataType> typeOptional = KeyValuePairParserUtil.getStdCppDataType(dataType);
        if (!typeOptional.isPresent()) {
            return Optional.empty();
        }
        StdCppImplementationDataType type = typeOptional.get();
        // A type without a category is rejected without a warning.
        if (!type.isSetCategory()) {
            return Optional.empty();
        }
        if (type.getCategory().equals(category)) {
            return Optional.ofNullable(StdCppImplementationDataType.class.cast(type));
        }
        AutoGenTool.warn(String.format(Locale.ROOT, VALUE_DATA_TYPE_DIFFERENT_EXPECTED_LOG,
                type.getShortName(), category));
        return Optional.empty();
    }

    /**
     * 创建数组结构类型的值
     *
     * @param specification 当前Array值的定义规范
     * @param cppDataType 当前要获取的类型的分组
     * @return 数组值
     */
    private Optional<Value> createArrayValue(StdCppImplementationDataType cppDataType,
            ArrayValueSpecification specification, StringBuilder stringBuilder) {
        switch (cppDataType.getCategory()) {
            case "VALUE":
                // Inside plain values the exact short name bool picks the bool encoding; any other
                // short name is treated as a number.
                if (TYPE_BOOL.equals(cppDataType.getShortName())) {
                    return createBoolArrayValue(specification, cppDataType, stringBuilder);
                }
                return this.createNumberArrayValue(specification, cppDataType, stringBuilder);
            case "STRING":
                // A string array adds one 4-byte length field and one terminator per element
                // here, while each element adds its UTF-8 byte count below.
                this.totalLength += (VARIABLE_CONTAINER_LENGTH + STIRNG_END_CHARACTER_LENGTH)
                        * specification.getElements().size();
                return createStringArrayValue(specification, cppDataType, stringBuilder);
            case TYPE_ARRAY:
            case TYPE_VECTOR:
                return this.createVectorArrayValue(specification, cppDataType, stringBuilder);
            case TYPE_STRUCTURE:
                return this.createStructureArrayValue(specification, cppDataType, stringBuilder);
            case TYPE_REFERENCE:
                // The referenced type is resolved and the same array is encoded with it, writing
                // to the same builder.
                CppImplementationDataType dataType = cppDataType.getTypeReference();
                if (dataType == null || !(dataType instanceof StdCppImplementationDataType)) {
                    return Optional.empty();
                }
                return this.createArrayValue(StdCppImplementationDataType.class.cast(dataType), specification,
                        stringBuilder);
            case TYPE_MAP:
                // Counts one 4-byte length field per element map; the matching hex for each is
                // inserted by createMapArrayValue.
                this.totalLength += VARIABLE_CONTAINER_LENGTH * specification.getElements().size();
                return this.createMapArrayValue(specification, cppDataType, stringBuilder);
            default:
                return Optional.empty();
        }
    }

    /**
     * 创建Map结构类型的值
     *
     * @param specification 当前Array值的定义规范
     * @param cppDataType Map类型的值的定义规范
     * @return Map类型的值
     */
    private Optional<Value> createMapArrayValue(ArrayValueSpecification specification,
            StdCppImplementationDataType cppDataType, StringBuilder stringBuilder) {
        List<Node> resultList = new ArrayList<>();
        for (ValueSpecification element : specification.getElements()) {
            if (!(element instanceof ApplicationAssocMapValueSpecification)) {
                // The first element that is not a map ends the loop with empty, while hex already
                // written for earlier maps stays in the builder.
                return Optional.empty();
            }
            int initLength = this.totalLength;
            int stringBuilderLength = stringBuilder.length();
            Optional<Value> mapResultOptional =
                    this.createMapKeyValue(ApplicationAssocMapValueSpecification.class.cast(element), cppDataType,
                            stringBuilder, false);
            // Bytes added by this element map alone; for example a map whose entries add 13 gets
            // length2Hex(13) inserted at the position saved before it.
            int mapLength = this.totalLength - initLength;
            stringBuilder.insert(stringBuilderLength, HexStringUtil.length2Hex(mapLength));
            // The name comes from the outer array value, so every element node gets the same name.
            String specificationName =
                    specification.isSetChecksum() ? specification.getChecksum() : specification.getShortLabel();
            // A blank name or a failed map drops the node, but its hex stays in the builder.
            if (specificationName.isEmpty() || !mapResultOptional.isPresent()) {
                continue;
            }
            resultList.add(new Node(specificationName, mapResultOptional.get()));
        }
        return Optional.ofNullable(new CompositeValue(resultList));
    }

    /**
     * 创建字符串数组的值
     *
     * @param specification 当前Array值的定义规范
     * @param cppDataType 字符串类型数组的值
     * @return 字符串数组
     */
    private Optional<Value> createStringArrayValue(ArrayValueSpecification specification,
            StdCppImplementationDataType cppDataType, StringBuilder stringBuilder) {
        List<String> resultList = new ArrayList<>();
        for (ValueSpecification element : specification.getElements()) {
            // A non-text element ends with empty, keeping the hex of earlier strings in the
            // builder.
            if (!(element instanceof TextValueSpecification)) {
                return Optional.empty();
            }
            String value = TextValueSpecification.class.cast(element).getValue();
            this.totalLength += HexStringUtil.stringByteLength(value);
            stringBuilder.append(HexStringUtil.stringToHex(value));
        }
        return Optional
                .ofNullable(new SingleValue(resultList.toArray(new String[0]),
                        new StringBuilder(String.valueOf(BaseTypeSingleValueFactory.getDataTypeName("String")))
                                .append(ARRAY_BRACKET)
                                .toString()));
    }

    /**
     * 创建数字数组的值
     *
     * @param specification 当前Array值的定义规范
     * @param cppDataType 数字数组的值类型的定义
     * @return 数字数组的值
     */
    private Optional<Value> createNumberArrayValue(ArrayValueSpecification specification,
            StdCppImplementationDataType cppDataType, StringBuilder stringBuilder) {
        List<Number> resultList = PersistencyParserUtil.getNumberArraySpecification(specification, cppDataType);
        // No numbers means nothing is written or counted.
        if (resultList.isEmpty()) {
            return Optional.empty();
        }
        List<String> hexStrsList =
                HexStringUtil.numberArray2HexStrings(resultList, cppDataType.getShortName());
        // For example three elements of a 2-byte type add 6.
        this.totalLength += hexStrsList.size()
                * HexStringUtil.basicDataTypeByteLengthMap.get(cppDataType.getShortName());
        hexStrsList.forEach(binStr -> {
            stringBuilder.append(binStr);
        });
        return Optional
                .ofNullable(new SingleValue(hexStrsList.toArray(new String[0]),
                        new StringBuilder(String.valueOf(
                                BaseTypeSingleValueFactory.getDataTypeName(cppDataType.getShortName())))
                                        .append(ARRAY_BRACKET)
                                        .toString()));
    }

    /**
     * 创建布尔数组的值
     *
     * @param specification 当前Array值的定义规范
     * @param cppDataType 布尔数组的值类型的定义
     * @return 布尔数组的值
     */
    private Optional<Value> createBoolArrayValue(ArrayValueSpecification specification,
            StdCppImplementationDataType cppDataType, StringBuilder stringBuilder) {
        List<Boolean> resultList = PersistencyParserUtil.getBoolArraySpecification(specification);
        if (resultList.isEmpty()) {
            return Optional.empty();
        }
        List<String> boolArrayBinList = HexStringUtil.booleanArray2HexStr(resultList);
        this.totalLength += boolArrayBinList.size();
        boolArrayBinList.forEach(boolBinStr -> {
            stringBuilder.append(boolBinStr);
        });
        return Optional
                .ofNullable(new SingleValue(boolArrayBinList.toArray(new String[0]),
                        new StringBuilder(String.valueOf(
                                BaseTypeSingleValueFactory.getDataTypeName(cppDataType.getShortName())))
                                        .append(ARRAY_BRACKET)
                                        .toString()));
    }

    /**
     * 创建向量的值
     *
     * @param specification 当前Array值的定义规范
     * @param cppDataType 向量的值类型的定义
     * @param stringBuilder 解析后的二进制字符串
     * @return 向量的值
     */
    private Optional<Value> createVectorArrayValue(ArrayValueSpecification specification,
            StdCppImplementationDataType cppDataType, StringBuilder stringBuilder) {
        List<Node> resultList = new ArrayList<>();
        CppImplementationDataType dataType = cppDataType.getTemplateArguments().get(0).getTemplateType();
        for (ValueSpecification element : specification.getElements()) {
            if (element instanceof NumericalValueSpecification) {
                createNumberValue(SHORT_NAME, NumericalValueSpecification.class.cast(element),
                        StdCppImplementationDataType.class.cast(dataType), stringBuilder)
                                .ifPresent((node) -> resultList.add(node));
                continue;
            }
            // 给第几个values中添加长度
            if (TYPE_VECTOR.equalsIgnoreCase(cppDataType.getCategory())) {
                // 这里要加变量内容的 4位长度
                this.totalLength += VARIABLE_CONTAINER_LENGTH;
                addVectorLength(cppDataType, element, stringBuilder);
            }
            // The element node takes the element's checksum when set, otherwise its short label.
            String key = element.isSetChecksum() ? element.getChecksum() : element.getShortLabel();
            this.createArrayValue(StdCppImplementationDataType.class.cast(dataType),
                    ArrayValueSpecification.class.cast(element), stringBuilder)
                            .ifPresent((value) -> resultList.add(new Node(key, value)));
        }
        return Optional.ofNullable(new CompositeValue(resultList));
    }

    /**
     * 创建结构体数组的值
     *
     * @param specification 当前Array值的定义规范
     * @param cppDataType 结构体的值类型的定义
     * @return 结构体数组的值
     */
    private Optional<Value> createStructureArrayValue(ArrayValueSpecification specification,
            StdCppImplementationDataType cppDataType, StringBuilder stringBuilder) {
        List<Node> resultList = new ArrayList<>();
        for (ValueSpecification element : specification.getElements()) {
            // A non-record element ends with empty, keeping hex already written for earlier
            // records.
            if (!(element instanceof RecordValueSpecification)) {
                return Optional.empty();
            }
            String key = element.isSetChecksum() ? element.getChecksum() : element.getShortLabel();
            this.createRecordValue(cppDataType, RecordValueSpecification.class.cast(element), stringBuilder)
                    .ifPresent((value) -> resultList.add(new Node(key, value)));
        }
        return Optional.ofNullable(new CompositeValue(resultList));
    }

    /**
     * 根据类型创建String类型的值
     *
     * @param specification 当前Text值的定义规范
     * @param dataType 字符串的值类型的定义
     * @return 字符串类型的SingleValue
     */
    private Optional<Node> createTextValue(String shortName, TextValueSpecification specification,
            StdCppImplementationDataType dataType, StringBuilder stringBuilder) {
        Optional<StdCppImplementationDataType> cppDataTypeOptional =
                this.getValueType(dataType, "STRING");
        if (!cppDataTypeOptional.isPresent() || specification.getValue() == null) {
            return Optional.empty();
        }
        String valueContent = TextValueSpecification.class.cast(specification).getValue();
        // Same cost as addDataTypeLength uses for strings: "hi" adds 2+4+1=7.
        this.totalLength += HexStringUtil.stringByteLength(valueContent) + VARIABLE_CONTAINER_LENGTH
                + STIRNG_END_CHARACTER_LENGTH;
        stringBuilder.append(HexStringUtil.stringToHex(valueContent));
        return Optional.ofNullable(new Node(shortName, BaseTypeSingleValueFactory.createSingleValueForBinStr(
                specification.getValue(), cppDataTypeOptional.get().getShortName())));
    }

    /**
     * 根据类型创建数字类型的值
     *
     * @param specification 当前Numerical值的定义规范
     * @param dataType 数字的值类型的定义
     * @return 数字类型的SingleValue
     */
    private Optional<Node> createNumberValue(String shortName, NumericalValueSpecification specification,
            StdCppImplementationDataType dataType, StringBuilder stringBuilder) {
        Optional<StdCppImplementationDataType> cppDataTypeOptional =
                this.getValueType(dataType, "VALUE");
        if (!cppDataTypeOptional.isPresent() || specification.getValue() == null
                || specification.getValue().getMixedText() == null || specification.getValue().getMixedText().isEmpty()) {
            return Optional.empty();
        }
        // When the short name has a table size the number is written at that width and counted.
        if (HexStringUtil.basicDataTypeByteLengthMap.containsKey(cppDataTypeOptional.get().getShortName())) {
            this.totalLength += HexStringUtil.basicDataTypeByteLengthMap.get(cppDataTypeOptional.get().getShortName());
            stringBuilder.append(HexStringUtil.nubmerAppendZeroWithLength(
                    HexStringUtil.number2HexStr(specification.getValue().getMixedText(),
                            cppDataTypeOptional.get().getShortName()),
                    HexStringUtil.basicDataTypeByteLengthMap.get(cppDataTypeOptional.get().getShortName())
                            * HEX_TO_BIN_TIME));
            return Optional.ofNullable(new Node(shortName,
                    BaseTypeSingleValueFactory.createSingleValueForBinStr(specification.getValue().getMixedText(),
                            cppDataTypeOptional.get().getShortName())));
        }
        // Otherwise the width comes from the first template argument's type, when that one has a
        // table size.
        if (isNumberDataTypeTemplateArgumentsValid(dataType)) {
            this.totalLength +=
                    HexStringUtil.basicDataTypeByteLengthMap.get(dataType.getTemplateArguments().get(0).getTemplateType().getShortName());
            stringBuilder.append(
                    HexStringUtil.nubmerAppendZeroWithLength(HexStringUtil.number2HexStr(
                            specification.getValue().getMixedText(), cppDataTypeOptional.get().getTemplateArguments().get(0).getTemplateType().getShortName()),
                            HexStringUtil.basicDataTypeByteLengthMap
                                    .get(cppDataTypeOptional.get().getTemplateArguments().get(0).getTemplateType().getShortName())
                                    * HEX_TO_BIN_TIME));
        }
        // When neither width is known a node is still returned although nothing was written or
        // counted.
        return Optional.ofNullable(
                new Node(shortName, BaseTypeSingleValueFactory.createSingleValueForBinStr(
                        specification.getValue().getMixedText(), cppDataTypeOptional.get().getShortName())));
    }

    /**
     * 校验数字特殊数据类型的模板参数是否合法
     *
     * @param dataType 原始数据类型
     * @return 是否合法true or false
     */
    public static boolean isNumberDataTypeTemplateArgumentsValid(StdCppImplementationDataType dataType) {
        return !dataType.getTemplateArguments().isEmpty()
                && dataType.getTemplateArguments().get(0).getTemplateType().getShortName() != null
                && HexStringUtil.basicDataTypeByteLengthMap.containsKey(
                        dataType.getTemplateArguments().get(0).getTemplateType().getShortName());
    }

    /**
     * 根据类型创建结构体类型的值
     *
     * @param dataType 结构体的值类型的定义
     * @param recordValueSpecification 记录型结构的值定义规范
     * @return 记录型结构的值
     */
    private Optional<CompositeValue> createRecordValue(CppImplementationDataType dataType,
            RecordValueSpecification recordValueSpecification, StringBuilder stringBuilder) {
        StdCppImplementationDataType type = StdCppImplementationDataType.class.cast(dataType);
        // The category must equal STRUCTURE exactly, otherwise a warning is logged and nothing is
        // written.
        if (!TYPE_STRUCTURE.equals(type.getCategory())) {
            AutoGenTool.warn(String.format(Locale.ROOT, VALUE_DATA_TYPE_DIFFERENT_EXPECTED_LOG,
                    type.getShortName(), TYPE_STRUCTURE));
            return Optional.empty();
        }
        LinkedHashMap<ValueSpecification, StdCppImplementationDataType> checksumToDataTypeMap =
                this.getRecordValueType(type, recordValueSpecification);
        List<Node> resultList = new ArrayList<>();
        // 设置二进制字符串
        for (Map.Entry<ValueSpecification, StdCppImplementationDataType> entry : checksumToDataTypeMap.entrySet()) {
            // Each child writes its own hex; children that yield no node are skipped.
            this.createRecordChildValue(entry.getValue(), entry.getKey(), stringBuilder).ifPresent(resultList::add);
        }
        // Empty when no child yielded a node, even though some children may have written bytes.
        return resultList.isEmpty() ? Optional.empty() : Optional.ofNullable(new CompositeValue(resultList));
    }

    /**
     * 获取record值节点信息
     *
     * @param type 结构体类型的值定义
     * @param recordValueSpecification 记录型结构的值定义规范
     * @return 记录型结构的值定义的Map
     */
    private LinkedHashMap<ValueSpecification, StdCppImplementationDataType> getRecordValueType(
            StdCppImplementationDataType type, RecordValueSpecification recordValueSpecification) {
        EList<CppImplementationDataTypeElement> elements = type.getSubElements();
        EList<ValueSpecification> specifications = recordValueSpecification.getFields();
        LinkedHashMap<ValueSpecification, StdCppImplementationDataType> result = new LinkedHashMap<>();
        PersistencyParserUtil.setSpecification(elements, specifications, result);
        return result;
    }

    private Optional<Node> createRecordChildValue(CppImplementationDataType type, ValueSpecification specification,
            StringBuilder stringBuilder) {
        // The child node takes the value's checksum when set, otherwise its short label.
        String key = specification.isSetChecksum() ? specification.getChecksum() : specification.getShortLabel();
        if (specification instanceof TextValueSpecification) {
            Optional<StdCppImplementationDataType> stdCppDataType = KeyValuePairParserUtil.getStdCppDataType(type);
            if (!stdCppDataType.isPresent()) {
                return Optional.empty();
            }
            return this.createTextValue(key, TextValueSpecification.class.cast(specification), stdCppDataType.get(),
                    stringBuilder);
        }
        if (specification instanceof NumericalValueSpecification) {
            Optional<StdCppImplementationDataType> stdCppDataType = KeyValuePairParserUtil.getStdCppDataType(type);
            if (!stdCppDataType.isPresent()) {
                return Optional.empty();
            }
            return this.createNumberValue(key, NumericalValueSpecification.class.cast(specification),
                    stdCppDataType.get(), stringBuilder);
        }

        if (specification instanceof ArrayValueSpecification) {
            return this.createArrayInRecord(type, specification, stringBuilder, key);
        }

        if (specification instanceof RecordValueSpecification) {
            // A record that yields nothing falls through to the remaining checks, which do not
            // match it, and ends with empty.
            Optional<CompositeValue> recordValue =
                    this.createRecordValue(type, RecordValueSpecification.class.cast(specification), stringBuilder);
            if (recordValue.isPresent()) {
                return Optional.ofNullable(new Node(key, recordValue.get()));
            }
        }

        if (specification instanceof ApplicationAssocMapValueSpecification && type instanceof CppImplementationDataType) {
            return this.createMapInRecord(type, specification, stringBuilder);
        }
        return Optional.empty();
    }

    /**
     * 创建record中Map结构类型的值
     *
     * @param type Map类型的定义
     * @param specification 当前Map值的定义规范
     * @return Map类型的值
     */
    private Optional<Node> createMapInRecord(CppImplementationDataType type, ValueSpecification specification,
            StringBuilder stringBuilder) {
        // Map长度预留 4 位
        this.totalLength += VARIABLE_CONTAINER_LENGTH;
        Optional<Value> mapResultOptional = this.createMapKeyValue(ApplicationAssocMapValueSpecification.class.cast(specification),
                CppImplementationDataType.class.cast(type), stringBuilder, false);
        String specificationName =
                specification.isSetChecksum() ? specification.getChecksum() : specification.getShortLabel();
        // A blank name or failed map gives no node, but the entries' hex stays in the builder.
        if (specificationName.isEmpty() || !mapResultOptional.isPresent()) {
            return Optional.empty();
        }
        return Optional.ofNullable(new Node(specificationName, mapResultOptional.get()));
    }

    /**
     * 创建record中的数组的值
     *
     * @param type 数组的值类型的定义
     * @param specification 当前Array值的定义规范
     * @param stringBuilder 二进制数据
     * @param key 数组的name
     * @return 数组的值
     */
    private Optional<Node> createArrayInRecord(CppImplementationDataType type, ValueSpecification specification,
            StringBuilder stringBuilder, String key) {
        // 给第几个values中添加长度
        if (TYPE_VECTOR.equalsIgnoreCase(type.getCategory())) {
            this.totalLength += VARIABLE_CONTAINER_LENGTH;
            addVectorLength(type, specification, stringBuilder);
        }
        // When no element type is found, any vector prefix already written stays and no node is
        // returned.
        Optional<StdCppImplementationDataType> cppDataTypeOptional = PersistencyParserUtil.getArrayValueType(type);
        if (cppDataTypeOptional.isPresent() && type instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType cppDataType = cppDataTypeOptional.get();
            Optional<Value> arrayValue = this.createArrayValue(cppDataType,
                    ArrayValueSpecification.class.cast(specification), stringBuilder);
            if (arrayValue.isPresent()) {
                return Optional.ofNullable(new Node(key, arrayValue.get()));
            }
            return Optional.empty();
        }
        return Optional.empty();
    }

    /**
     * 为变长元素添加长度
     *
     * @param type 变长的类型定义
     * @param specification Array值的定义规范
     * @param stringBuilder 二进制字符串值
     */
    private void addVectorLength(CppImplementationDataType type, ValueSpecification specification,
            StringBuilder stringBuilder) {
        int length = UNSATISFIED_DEFAULT_VALUE;
        int stringBuilderLength = stringBuilder.length();
        // The element type is read from the first template argument.
        String shortName = type.getTemplateArguments().get(0).getTemplateType().getShortName();
        // A vector of strings costs per element its UTF-8 bytes + 4 + 1; for example ["ab","c"]
        // gives (2+5)+(1+5) = 13. Non-text elements add nothing.
        if ("string".equalsIgnoreCase(shortName)) {
            if (length == UNSATISFIED_DEFAULT_VALUE) {
                length = 0;
            }
            // vector或array嵌套的string类型，每个string额外计入4位长度
            List<ValueSpecification> elements =
                    ArrayValueSpecification.class.cast(specification).getElements();
            for (ValueSpecification next : elements) {
                if (next instanceof TextValueSpecification) {
                    length +=
                            HexStringUtil.stringByteLength(TextValueSpecification.class.cast(next).getValue())
                                    + VARIABLE_CONTAINER_LENGTH
                                    + STIRNG_END_CHARACTER_LENGTH;
                }
            }
        } else if (HexStringUtil.basicDataTypeByteLengthMap.containsKey(shortName)) {
            ArrayValueSpecification arraySpecification = ArrayValueSpecification.class.cast(specification);
            length = length == UNSATISFIED_DEFAULT_VALUE ? 0 : length;
            // For example three elements of a 4-byte type give 12.
            length += arraySpecification.getElements().size()
                    * HexStringUtil.basicDataTypeByteLengthMap.get(shortName);
        } else {
            // 未知的基础类型不添加长度
            return;
        }
        stringBuilder.insert(stringBuilderLength, HexStringUtil.length2Hex(length));
    }
}
