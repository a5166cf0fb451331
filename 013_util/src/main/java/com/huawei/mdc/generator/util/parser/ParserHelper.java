package com.huawei.mdc.generator.util.parser;

import com.huawei.mdc.generator.util.kvc.CompositeValue;
import com.huawei.mdc.generator.util.kvc.Node;
import com.huawei.mdc.generator.util.kvc.SingleValue;
import com.huawei.mdc.generator.util.kvc.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

public abstract class ParserHelper implements Parser {
    public static final String STRING = "string";
    public static final String UINT8 = "uint8";
    public static final String UINT16 = "uint16";
    public static final String UINT32 = "uint32";
    public static final String SINT32 = "sint32";
    public static final String SINT64 = "sint64";
    public static final String DOUBLE = "double";
    public static final String BOOL = "bool";
    public static final String UINT64 = "uint64";
    public static final String UINT32_ARRAY = "uint32[]";
    public static final String UINT64_ARRAY = "uint64[]";
    public static final String UINT8_ARRAY = "uint8[]";
    public static final String UINT16_ARRAY = "uint16[]";
    public static final String STRING_ARRAY = "string[]";
    public static final String OBJECT_ARRAY = "object[]";
    public static final String FLOAT = "float";
    /**
     * Maps a boxed value's simple class name to a type tag; Long is tagged uint32, the same as
     * Integer.
     */
    static Map<String, String> dataTypeMap = new HashMap<>();
    protected String name = "";
    /**
     * It starts as invalid, so a subclass whose validate never clears it always yields empty.
     */
    protected boolean isConfInvalid = true;
    private Value value = null;

    static {
        dataTypeMap.put("String", STRING);
        dataTypeMap.put("Boolean", BOOL);
        dataTypeMap.put("Long", UINT32);
        dataTypeMap.put("Integer", UINT32);
        dataTypeMap.put("Double", DOUBLE);
        dataTypeMap.put("Float", FLOAT);
    }

    /**
     * The value is created on first use, so the parent is never empty here; nodes keep the order
     * they were added in.
     */
    public <T> void addSingleValue(String key, String type, T nodeValue) {
        Node node = new Node(key, new SingleValue(nodeValue, type), "POD");
        Optional<Value> parentValue = getValue(true);
        // The cast holds because getValue only ever stores a CompositeValue.
        parentValue.ifPresent(pValue -> CompositeValue.class.cast(pValue).getObject().add(node));
    }

    public <T> void addSingleValueSafety(boolean isSet, String key, String type, T nodeValue) {
        if (!isSet) {
            return;
        }
        addSingleValue(key, type, nodeValue);
    }

    public <T> void addSingleValueByDefaultType(boolean isSet, String key, T nodeValue) {
        if (!isSet) {
            return;
        }
        // Only the exact simple names in dataTypeMap are accepted; any other type, for example
        // Short, is skipped silently.
        String dataType = nodeValue.getClass().getSimpleName();
        if (!dataTypeMap.containsKey(dataType)) {
            return;
        }

        addSingleValue(key, dataTypeMap.get(nodeValue.getClass().getSimpleName()), nodeValue);
    }

    /**
     * * This function is used to add a composite value.
     * 
     * @param parser compound node to be parsed.
     */
    public void addCompositeValue(Parser parser) {
        Optional<Value> childValue = parser.generateValue();
        // An empty or invalid child adds nothing, and the parent is not created in that case.
        if (!childValue.isPresent()) {

            return;
        }
        Optional<Value> parentValue = getValue(true);
        Node node = new Node(parser.getKey(), childValue.get());
        parentValue.ifPresent(pValue -> CompositeValue.class.cast(pValue).getObject().add(node));
    }

    /**
     * * Execute compound structure filling. The key value and type are passed.
     * 
     * @param parser parser node.
     * @param type string type.
     */
    public void addCompositeValue(Parser parser, String type) {
        Optional<Value> childValue = parser.generateValue();
        if (!childValue.isPresent()) {
            return;
        }
        Optional<Value> parentValue = getValue(true);
        Node node = new Node(parser.getKey(), childValue.get(), type);
        parentValue.ifPresent(pValue -> CompositeValue.class.cast(pValue).getObject().add(node));
    }

    /**
     * This function is used to get the parsed multi-value.
     * 
     * @param isInitValue init value.
     * @return composite Value.
     */
    public Optional<Value> getValue(boolean isInitValue) {
        // Passing false never creates the value, so it is empty until something has been added.
        if (isInitValue && value == null) {
            value = new CompositeValue(new ArrayList<>());
        }
        return Optional.ofNullable(value);
    }

    /**
     * This interface is used to generate value.
     * 
     * @return value.
     */
    @Override
    public Optional<Value> generateValue() {
        // validate runs on every call, so it must set isConfInvalid each time.
        validate();
        if (isInvalid()) {
            // This is the same as Optional.empty().
            return Optional.ofNullable(null);
        }
        return parse();
    }

    /**
     * This function is used to get key name.
     * 
     * @return name.
     */
    @Override
    public String getKey() {
        return name;
    }

    /**
     * This function tells whether the configuration is invalid.
     * 
     * @return is configuration invalid.
     */
    protected boolean isInvalid() {
        return isConfInvalid;
    }

    /** abstract method, validating the configuration and setting isConfInvalid */
    protected abstract void validate();

    /**
     * This function is used to parse.
     * 
     * @return value.
     */
    protected abstract Optional<Value> parse();

    /**
     * This function is used to execute cast.
     * 
     * @param object node to be parsed.
     * @param type class type.
     * @return template parameter class.
     */
    protected <T> T typeCast(EObject object, Class<T> type) {
        return type.cast(object);
    }
}
