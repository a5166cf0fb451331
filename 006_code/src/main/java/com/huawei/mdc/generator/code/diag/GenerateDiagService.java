/*
 * Turns the key-value diagnostic model trees into C++ text: struct declarations and
 * brace-initializer data. setStructNames must run first: it points the shared static node list at
 * AutoGenTool.diagNodes, merges in DiagGeneratorImpl.doipInstantiations, and collects each
 * top-level node's struct and array nodes into a stack in this instance's structs map.
 * getStructStringsByName and generateStructData look top-level nodes up by key in that list and
 * render member lines or initializer values, recursing through CompositeValue children.
 * generateInnerStructString pops the collected stack to declare nested types innermost first.
 */
package com.huawei.mdc.generator.code.diag;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.generator.impl.DiagGeneratorImpl;
import com.huawei.mdc.generator.util.kvc.CompositeValue;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.kvc.SingleValue;
import com.huawei.mdc.generator.util.kvc.Value;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Logger;

/**
 * nodes is static and so shared by every instance, while structs belongs to one instance, so
 * generateInnerStructString only finds stacks built by setStructNames on the same instance.
 */
public class GenerateDiagService {

    /**
     * @Fields 常量：POD类型标识；
     */
    private static final String POD = "POD";

    /**
     * @Fields 常量：vector类型的前缀;
     */
    private static final String VECTOR_TYPE_PREFIX = "std::vector<";

    /**
     * @Fields 常量：结构体开始标识；
     */
    private static final String STRUCT_START_SYMBOL = "{";

    /**
     * @Fields 常量：结构体中vector元素声明前半部分；
     */
    private static final String VECTOR_ELEMENT_PREFIX = "    std::vector<";

    /**
     * @Fields 常量：字符串变量取值标识："；
     */
    private static final String STRING_DATA_SYMBOL = "\"";

    /**
     * @Fields 常量：取值结束标识：}；
     */
    private static final String ELEMENT_DATA_SUFFIX = "}";

    /**
     * @Fields 常量：vector元素取值分割标识符 ","；
     */
    private static final String ELEMENT_SPLITER = ",";

    /**
     * @Fields 常量：字符串类型标识
     */
    private static final String STRING_TYPE = "string";

    /**
     * @Fields 常量：结构体元素的类型和元素名称的分隔符；
     */
    private static final String STRUCT_ELEMENT_TYPE_SPLITER = " ";

    /**
     * @Fields 常量：结构体中定义变量时开头的空格；
     */
    private static final String STRUCT_ELEMENT_START_BLANK = "    ";

    /**
     * @Fields 常量：结构体元素后缀；
     */
    private static final String STRUCT_ELEMENT_SUFFIX = ";";

    /**
     * @Fields 常量：数组后缀；
     */
    private static final String ARRAY_SUFFIX = "> ";

    /**
     * @Fields 数组类型后缀
     */
    private static final String ARRAY_DATA_TYPE = "[]";

    /**
     * @Fields STRUCT
     */
    private static final String STRUCT = "struct";

    /**
     * @Fields nodes: 包含了结构体和变量元素组.
     */
    private static List<Node> nodes = new ArrayList<Node>();

    /**
     * @Fields structs 处理之前。结构体顺序;
     */
    private Map<String, Stack<Node>> structs = new LinkedHashMap<String, Stack<Node>>();

    /**
     *
     * get all of diag node names.
     * 
     * @return Set<String> name of diag node
     */
    public Set<String> setStructNames() {
        // nodes now refers to the same list object as AutoGenTool.diagNodes, so the addAll below
        // also appends the doipInstantiations nodes to that list.
        nodes = AutoGenTool.diagNodes;
        // Each list is parsed on its own before merging, giving every top-level node its own stack
        // in structs; a later top-level node with the same key replaces the earlier stack.
        parseStructs(nodes);
        List<Node> doipInstatiations = DiagGeneratorImpl.doipInstantiations;
        parseStructs(doipInstatiations);
        // Keeps insertion order, and duplicate top-level keys collapse into one entry.
        Set<String> structNames = new LinkedHashSet<String>();
        nodes.addAll(doipInstatiations);
        for (Node node : nodes) {
            structNames.add(node.getKey());
        }
        return structNames;
    }

    /**
     *
     * Parse struct node.
     * 
     * @param nodes
     *        List<Node>
     */
    private void parseStructs(List<Node> nodes) {
        for (Node node : nodes) {
            // A fresh stack and name set per top-level node, so a nested struct already collected
            // under one top-level node is collected again under another.
            Stack<Node> structStack = new Stack<>();
            Set<String> structNames = new HashSet<>();
            parseNodeStruct(node, structStack, structNames);
            structs.put(node.getKey(), structStack);
        }
    }

    /**
     *
     * Parse each node's struct type.
     * 
     * @param node
     *        Node
     * @param structStack
     *        Stack<Node>
     * @param structNames
     *        Set<String>
     */
    private void parseNodeStruct(Node node, Stack<Node> structStack,
        Set<String> structNames) {
        // The top-level node itself qualifies too, so it sits at the bottom of its stack. A key
        // already collected is skipped, so each struct or array name is declared once per
        // top-level node even if it recurs deeper.
        if (node.getType() != null
            && (node.getType().equals(STRUCT)
                || node.getType().endsWith(ARRAY_DATA_TYPE))
            && !structNames.contains(node.getKey())) {
            // Pushed before its children, so popping yields children before parents: for A
            // containing B containing C the stack is [A, B, C] and pops C, B, A, declaring each
            // type before the struct that uses it.
            structStack.add(node);
            structNames.add(node.getKey());
        }
        if (node.getValue() == null) {
            return;
        }
        Value value = node.getValue();
        // Only a CompositeValue carries child nodes; any other value ends the descent.
        if (!(value instanceof CompositeValue)) {
            return;
        }
        CompositeValue compositeValue =
            CompositeValue.class.cast(value);
        List<Node> childNodes = compositeValue.getObject();
        for (Node childNode : childNodes) {
            parseNodeStruct(childNode, structStack, structNames);
        }
    }

    /**
     *
     * get all of struct strings by the name of struct.
     * 
     * @param structName
     *        String
     * @return String All of struct strings
     */
    public String getStructStringsByName(String structName) {
        StringBuilder stringBuilder = new StringBuilder();
        // Searches only the top-level nodes in the shared list, not nested ones.
        Node struct = getStructNode(structName);
        if (struct == null) {
            return "";
        }
        Value value = struct.getValue();
        // An array node renders as one vector member whose element type is the key of its first
        // child, e.g. a line of the form std::vector<Elem> items; followed by a line break.
        if (struct.getType().endsWith(ARRAY_DATA_TYPE)) {
            String refStructName = getRefStructName(struct.getValue());
            stringBuilder.append(VECTOR_ELEMENT_PREFIX).append(refStructName)
                .append(ARRAY_SUFFIX).append(struct.getKey()).append(";")
                .append(System.lineSeparator());
        } else if (value instanceof CompositeValue) {
            CompositeValue compositeValue =
                CompositeValue.class.cast(value);
            List<Node> childNodes = compositeValue.getObject();
            for (Node childNode : childNodes) {
                // Array members are written by addArrayMemberElement; every other child becomes a
                // line of its resolved type followed by its key.
                if (addArrayMemberElement(stringBuilder, childNode)) {
                    continue;
                }
                String structType = getStructType(childNode);
                stringBuilder.append(STRUCT_ELEMENT_START_BLANK)
                    .append(structType).append(" ").append(childNode.getKey())
                    .append(";").append(System.lineSeparator());
            }
        } else {
            // A value that is not composite is cast to SingleValue, and its stored value, not the
            // node key, becomes the member name.
            SingleValue singleValue =
                SingleValue.class.cast(value);
            String structType = getStructType(singleValue);
            stringBuilder.append(STRUCT_ELEMENT_START_BLANK).append(structType)
                .append(" ").append(singleValue.getValue().toString())
                .append(";").append(System.lineSeparator());
        }
        // Trims one character from the end; since every branch ends with the line separator, on a
        // platform whose separator is a single newline this drops the final line break and keeps
        // the last semicolon.
        return stringBuilder
            .substring(0, stringBuilder.length() - STRUCT_ELEMENT_SUFFIX
                .length())
            .toString();
    }

    /**
     *
     * Get the struct by the struct name.
     * 
     * @param structName
     *        String
     * @return Node
     */
    private Node getStructNode(String structName) {
        // The first node with a matching key wins; null when none matches, which the callers turn
        // into an empty string.
        Node struct = null;
        for (Node node : nodes) {
            if (node.getKey().equals(structName)) {
                struct = node;
                break;
            }
        }
        return struct;
    }

    /**
     *
     * Get the struct name.
     * 
     * @param value
     *        Value
     * @return String
     */
    private String getRefStructName(Value value) {
        CompositeValue compositeValue =
            CompositeValue.class.cast(value);
        // Expects a CompositeValue with at least one child; that first child's key names the
        // vector's element type.
        return compositeValue.getObject().get(0).getKey();
    }

    /**
     *
     * Get the type of the struct.
     * 
     * @param node
     *        Node
     * @return String
     */
    private String getStructType(Node node) {
        // A nested struct member is typed by its own key, matching the struct that
        // generateInnerStructString declares under that key.
        if (node.getType() != null && node.getType().equals(STRUCT)) {
            return node.getKey();
        }
        Value value = node.getValue();
        // Composite values not tagged struct yield an empty type.
        if (!(value instanceof SingleValue)) {
            return "";
        }
        SingleValue singleValue = SingleValue.class.cast(value);
        return getStructType(singleValue);
    }

    /**
     *
     * Gets the type of the struct definition.
     * 
     * @param singleValue
     *        SingleValue
     * @return String
     */
    private String getStructType(SingleValue singleValue) {
        // Maps model types to C++: null gives an empty string, string gives std::string, and a
        // trailing [] becomes a vector, e.g. uint16[] loses its two-character suffix to give
        // std::vector<uint16>; any other type passes through unchanged.
        String type = singleValue.getType();
        if (type == null) {
            return "";
        }
        if (STRING_TYPE.equals(type)) {
            return "std::string";
        }
        if (type.endsWith(ARRAY_DATA_TYPE)) {
            return new StringBuilder(VECTOR_TYPE_PREFIX).append(type.substring(
                0, type.length() - ARRAY_DATA_TYPE.length())).append(">")
                .toString();
        }
        return type;
    }

    /**
     *
     * Generate all of inner struct strings by the name of struct.
     * 
     * @param structName
     *        String
     * @return String all of inner struct strings
     */
    public String generateInnerStructString(String structName) {
        // Null when setStructNames never ran on this instance or the name is not a top-level key.
        Stack<Node> structChildNodes = structs.get(structName);
        if (structChildNodes == null || structChildNodes.isEmpty()) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // Popping consumes the stack, so a second call for the same name returns an empty string.
        while (!structChildNodes.isEmpty()) {
            Node structChildNode = structChildNodes.pop();
            StringBuilder stringBuilder = new StringBuilder();
            // Each popped node becomes a standalone declaration opened with struct, its key and a
            // brace, and closed with a brace and semicolon followed by a blank line.
            stringBuilder.append("struct ").append(structChildNode.getKey())
                .append(" ").append(STRUCT_START_SYMBOL)
                .append(System.lineSeparator());
            // An array node is wrapped in a struct of its own name holding a single vector member,
            // also named after the node, whose element type is the first child's key.
            if (structChildNode.getType().endsWith(ARRAY_DATA_TYPE)) {
                String refStructName =
                    getRefStructName(structChildNode.getValue());
                stringBuilder.append(VECTOR_ELEMENT_PREFIX)
                    .append(refStructName).append(ARRAY_SUFFIX)
                    .append(structChildNode.getKey()).append(";")
                    .append(System.lineSeparator());
            } else if (structChildNode.getType().equals(STRUCT)) {
                Value value = structChildNode.getValue();
                if (value instanceof CompositeValue) {
                    CompositeValue compositeValue =
                        CompositeValue.class.cast(value);
                    addStructCompositeValueElement(stringBuilder,
                        compositeValue);
                } else {
                    // A struct holding one single value gets a single member line with no line
                    // break after it, so the closing brace follows on the same line.
                    SingleValue singleValue =
                        SingleValue.class.cast(value);
                    String structType = getStructType(singleValue);
                    stringBuilder.append(STRUCT_ELEMENT_START_BLANK)
                        .append(structType).append(" ").append(singleValue
                            .getValue().toString())
                        .append(STRUCT_ELEMENT_SUFFIX);
                }
            } else {
                continue;
            }
            stringBuilder.append(ELEMENT_DATA_SUFFIX)
                .append(STRUCT_ELEMENT_SUFFIX).append(System.lineSeparator());
            result.append(stringBuilder).append(System.lineSeparator());
        }
        return result.toString();
    }

    private boolean addArrayMemberElement(StringBuilder stringBuilder, Node childNode) {
        // A null type or one not ending in [] returns false so the caller writes the member
        // itself.
        if (childNode.getType() == null || !childNode.getType().endsWith(ARRAY_DATA_TYPE)) {
            return false;
        }
        // The element type and member name are both the child's key, the same name
        // generateInnerStructString gives the wrapper struct of an array node.
        stringBuilder.append(VECTOR_ELEMENT_PREFIX)
            .append(childNode.getKey()).append(ARRAY_SUFFIX)
            .append(childNode.getKey()).append(";")
            .append(System.lineSeparator());
        return true;
    }

    private void addStructCompositeValueElement(StringBuilder stringBuilder,
        CompositeValue compositeValue) {
        List<Node> childNodes = compositeValue.getObject();
        for (Node childNode : childNodes) {
            if (addArrayMemberElement(stringBuilder, childNode)) {
                continue;
            }
            String structType = getStructType(childNode);
            // Members whose type resolves to empty, such as a composite child not tagged struct or
            // a single value with no type, are left out.
            if (structType == null || structType.isEmpty()) {
                continue;
            }
            stringBuilder.append(STRUCT_ELEMENT_START_BLANK)
                .append(structType).append(" ").append(childNode.getKey())
                .append(STRUCT_ELEMENT_SUFFIX).append(System.lineSeparator());
        }
    }

    /**
     *
     * Generate the data strings for the struct.
     * 
     * @param structName
     *        String
     * @return String data strings
     */
    public String generateStructData(String structName) {
        StringBuilder result = new StringBuilder();
        Node struct = null;
        // Same first-match lookup as getStructNode over the shared top-level list; an unknown name
        // gives an empty string.
        for (Node node : nodes) {
            if (node.getKey().equals(structName)) {
                struct = node;
                break;
            }
        }
        if (struct == null) {
            return "";
        }
        // For struct S with POD a = 1, string POD name = x and nested struct T with POD b = 2, the
        // result is {1,"x",{2}}.
        generateNodeData(struct, result);
        return result.toString();
    }

    /**
     *
     * Generate the data strings for each node.
     * 
     * @param node
     *        Node
     * @param result
     *        StringBuilder
     */
    private void generateNodeData(Node node, StringBuilder result) {
        String type = node.getType();
        // Arrays and structs open a brace, let each element append a trailing comma, drop the last
        // comma, then close; an array with no elements gives {}.
        if (type != null && type.endsWith(ARRAY_DATA_TYPE)) {
            result.append(STRUCT_START_SYMBOL);
            generateVectorData(node, result);
            // Because the brace was appended just before, a trailing comma here can only come from
            // this node's own elements, never from an earlier sibling.
            if (result.toString().endsWith(ELEMENT_SPLITER)) {
                result.deleteCharAt(result.length() - 1);
            }
            result.append(ELEMENT_DATA_SUFFIX);
        } else if (type != null && STRUCT.equals(type)) {
            result.append(STRUCT_START_SYMBOL);
            Value value = node.getValue();
            if (value instanceof CompositeValue) {
                CompositeValue compositeValue =
                    CompositeValue.class.cast(value);
                generateCompositeValue(compositeValue, result);
            } else {
                SingleValue singleValue =
                    SingleValue.class.cast(value);
                generateSingleValueData(singleValue, result);
            }
            if (result.toString().endsWith(ELEMENT_SPLITER)) {
                result.deleteCharAt(result.length() - 1);
            }
            result.append(ELEMENT_DATA_SUFFIX);
        } else {
            // A POD leaf writes its value plus a comma; nodes of any other or null type add
            // nothing.
            if (type != null && POD.equals(type)) {
                SingleValue singleValue =
                    (SingleValue) node.getValue();
                String singValueType = singleValue.getType();
                // A string value abc is written as "abc", the quotes placed around the value
                // before the comma.
                if (STRING_TYPE.equals(singValueType)) {
                    result.append(STRING_DATA_SYMBOL);
                }
                // A POD whose value type ends in [] renders as a braced list built by
                // getSingleValueVectorData.
                if (singValueType.endsWith(ARRAY_DATA_TYPE)) {
                    String vectorData = getSingleValueVectorData(singleValue);
                    result.append(vectorData);
                } else {
                    result.append(singleValue.getValue().toString());
                }
                if (STRING_TYPE.equals(singValueType)) {
                    result.append(STRING_DATA_SYMBOL);
                }
                result.append(ELEMENT_SPLITER);
            }
        }
    }

    /**
     *
     * Gets the data string for a single array.
     * 
     * @param singleValue
     *        Single
     * @return String
     */
    private String getSingleValueVectorData(SingleValue singleValue) {
        Object value = singleValue.getValue();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(STRUCT_START_SYMBOL);
        // Only boxed Long, String, Boolean and Double arrays are handled; anything else, primitive
        // arrays included, is logged and yields an empty string, which the caller still follows
        // with a comma.
        if (value instanceof Long[]) {
            Long[] longDatas = (Long[]) value;
            for (Long longData : longDatas) {
                stringBuilder.append(longData).append(ELEMENT_SPLITER);
            }
            // Drops the trailing comma unless the array is empty, so Long values 1 and 2 give
            // {1,2} and an empty array gives {}.
            if (longDatas.length > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        } else if (value instanceof String[]) {
            String[] stringDatas = (String[]) value;
            for (String stringData : stringDatas) {
                // Each string element is quoted, so a and b give {"a","b"}.
                stringBuilder.append(STRING_DATA_SYMBOL).append(stringData)
                    .append(STRING_DATA_SYMBOL).append(ELEMENT_SPLITER);
            }
            if (stringDatas.length > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        } else if (value instanceof Boolean[]) {
            Boolean[] booleanDatas = (Boolean[]) value;
            for (Boolean isBooleanData : booleanDatas) {
                stringBuilder.append(isBooleanData).append(ELEMENT_SPLITER);
            }
            if (booleanDatas.length > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        } else if (value instanceof Double[]) {
            Double[] doubleDatas = (Double[]) value;
            for (Double doubleData : doubleDatas) {
                stringBuilder.append(doubleData).append(ELEMENT_SPLITER);
            }
            if (doubleDatas.length > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        } else {
            Logger.getGlobal()
                .info(new StringBuilder("Not support basic data type : ")
                    .append(singleValue.getType()).append(".").toString());
            return "";
        }
        stringBuilder.append(ELEMENT_DATA_SUFFIX);
        return stringBuilder.toString();
    }

    /**
     *
     * Generate the data string of the composite type.
     * 
     * @param compositeValue
     *        CompositeValue
     * @param result
     *        StringBuilder
     */
    private void generateCompositeValue(CompositeValue compositeValue,
        StringBuilder result) {
        List<Node> childNodes = compositeValue.getObject();
        for (Node childNode : childNodes) {
            // Children whose type is neither POD, struct nor an array write nothing and get no
            // comma.
            generateNodeData(childNode, result);
            // Nested structs and arrays get their comma here because the closing "}" they write
            // carries none, while POD leaves add their own.
            if (childNode.getType() != null
                && (childNode.getType().equals(STRUCT)
                    || childNode.getType().endsWith(ARRAY_DATA_TYPE))) {
                result.append(ELEMENT_SPLITER);
            }
        }
    }

    /**
     *
     * Generate the data string of the base data type.
     * 
     * @param singleValue
     *        SingleValue
     * @param result
     *        StringBuilder
     */
    private void generateSingleValueData(SingleValue singleValue,
        StringBuilder result) {
        // The value is written through toString without quotes, unlike POD string leaves; this
        // serves struct and array nodes whose value is a single value.
        result.append(singleValue.getValue().toString())
            .append(ELEMENT_SPLITER);
    }

    /**
     *
     * Generates data fragments of an array.
     * 
     * @param node
     *        Node
     * @param result
     *        StringBuilder
     */
    private void generateVectorData(Node node, StringBuilder result) {
        Value value = node.getValue();
        // An array node with a single value contributes one element; a composite one contributes
        // one element per child node.
        if (value instanceof SingleValue) {
            SingleValue singleValue = SingleValue.class.cast(
                value);
            generateSingleValueData(singleValue, result);
        } else {
            CompositeValue compositeValue =
                CompositeValue.class.cast(value);
            generateCompositeValue(compositeValue, result);
        }
    }
}
