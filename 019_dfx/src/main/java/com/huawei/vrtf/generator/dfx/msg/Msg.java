/*
 * Models one node of a message description as a mutable bean whose fields are mapped to JSON keys
 * through Gson @SerializedName annotations. A node can nest more nodes through two child lists,
 * subelements and valueList, so a whole description forms a tree of Msg objects. Error-domain
 * nodes carry their codes as a list of the nested ErrorCode type. Each accessor reads or writes
 * its field directly with no checks, so any field may be null until set. Lists are shared by
 * reference, not copied.
 */
package com.huawei.vrtf.generator.dfx.msg;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;
import java.util.List;

/**
 * msg文件体
 * 
 */
public class Msg {
    @SerializedName("Name")
    protected String msgName;

    @SerializedName("ShortName")
    protected String msgShortName;

    @SerializedName("Namespace")
    protected String msgNamespace;

    @SerializedName("Type")
    protected String msgType;

    /**
     * The JSON key comes from the annotation, not the field name. Renaming pandding or its
     * accessors leaves the serialized key "Padding" unchanged.
     */
    @SerializedName("Padding")
    protected String pandding;

    /**
     * Child nodes of the same type, with no limit on nesting depth. toString prints each child
     * through that child's own toString.
     */
    @SerializedName("Subelements")
    protected List<Msg> subelements;

    /**
     * The flag is kept as text rather than boolean, so whatever string the JSON holds is stored as
     * is.
     */
    @SerializedName("IsPlane")
    protected String isPlane;

    @SerializedName("Primitive")
    protected String primitive;

    /**
     * "template" and "length" start in lower case, unlike most keys here. Gson matches keys
     * case-sensitively, so their case must stay as written.
     */
    @SerializedName("template")
    protected String msgTemplate;

    /**
     * The length is kept as a String, so a numeric or symbolic length from the JSON is stored
     * without conversion.
     */
    @SerializedName("length")
    protected String msgLength;

    @SerializedName("DataType")
    protected String dataType;

    @SerializedName("Label")
    protected String label;

    /**
     * "Value" and "value" are two distinct keys. The capitalised one holds a single string and the
     * lower-case one holds a list of nested Msg nodes. Because Gson tells them apart by case, one
     * JSON object can fill both fields.
     */
    @SerializedName("Value")
    protected String value;

    @SerializedName("value")
    protected List<Msg> valueList;

    @SerializedName("Typedef")
    protected String typeDef;

    @SerializedName("Definition")
    protected String definition;

    /**
     * BigInteger lets an error-domain id exceed the range of long when it is parsed from a JSON
     * number.
     */
    @SerializedName("ErrorDomainId")
    protected BigInteger msgErrorDomainId;

    @SerializedName("ErrorDomainName")
    protected String msgErrorDomainName;

    /**
     * Each entry pairs an Id with a Name, as defined by ErrorCode below.
     */
    @SerializedName("ErrorCodes")
    protected List<ErrorCode> errorCode;

    /**
     * Stored as text, like IsPlane, so the JSON string is kept unchanged.
     */
    @SerializedName("IsOptional")
    protected String isOptional;

    /**
     * 返回类的名称
     *
     * @return 类的名称
     */
    public String getName() {
        return msgName;
    }

    /**
     * 给类设置名称
     *
     * @param name 类的名称
     */
    public void setName(String name) {
        this.msgName = name;
    }

    /**
     * 返回类的短名称
     *
     * @return 短名称
     */
    public String getShortName() {
        return msgShortName;
    }

    /**
     * 设置类的短名称
     *
     * @param shortName 短名称
     */
    public void setShortName(String shortName) {
        this.msgShortName = shortName;
    }

    /**
     * 返回类的命名空间
     *
     * @return 类的命名空间
     */
    public String getNamespace() {
        return msgNamespace;
    }

    /**
     * 设置类的命名空间
     *
     * @param namespace 类的命名空间
     */
    public void setNamespace(String namespace) {
        this.msgNamespace = namespace;
    }

    /**
     * 返回类的类型
     *
     * @return 类的类型
     */
    public String getType() {
        return msgType;
    }

    /**
     * 声明类的类型
     *
     * @param type 输入类型
     */
    public void setType(String type) {
        this.msgType = type;
    }

    /**
     * 返回Padding字段
     *
     * @return Padding字段
     */
    public String getPandding() {
        return pandding;
    }

    /**
     * 设置Padding字段
     *
     * @param pandding Padding字段
     */
    public void setPandding(String pandding) {
        this.pandding = pandding;
    }

    /**
     * 返回子节点
     *
     * @return 子节点
     */
    public List<Msg> getSubelements() {
        return subelements;
    }

    /**
     * 设置子节点
     *
     * @param subelements 子节点
     */
    public void setSubelements(List<Msg> subelements) {
        // Stores the caller's list itself. Later changes to that list show up in this node, and
        // getSubelements returns the same list object.
        this.subelements = subelements;
    }

    /**
     * 返回判断是否为基础类型的字段
     *
     * @return 判断是否为基础类型的字段
     */
    public String getIsPlane() {
        return isPlane;
    }

    /**
     * 设置判断是否为基础类型的字段
     *
     * @param isPlane 判断是否为基础类型的字段
     */
    public void setIsPlane(String isPlane) {
        this.isPlane = isPlane;
    }

    /**
     * 返回基础类的实例字段
     *
     * @return 基础类的实例字段
     */
    public String getPrimitive() {
        return primitive;
    }

    /**
     * 设置基础类的实例字段
     *
     * @param primitive 基础类的实例字段
     */
    public void setPrimitive(String primitive) {
        this.primitive = primitive;
    }

    /**
     * 返回模板字段
     *
     * @return 模板字段
     */
    public String getTemplate() {
        return msgTemplate;
    }

    /**
     * 设置模板字段
     *
     * @param template 模板字段
     */
    public void setTemplate(String template) {
        this.msgTemplate = template;
    }

    /**
     * 返回字符串/数组长度length
     *
     * @return 字符串/数组长度
     */
    public String getLength() {
        return msgLength;
    }

    /**
     * 设置字符串/数组长度
     *
     * @param length 字符串/数组长度
     */
    public void setLength(String length) {
        this.msgLength = length;
    }

    /**
     * 返回数据类型
     *
     * @return 数据类型
     */
    public String getDataType() {
        return dataType;
    }

    /**
     * 设置数据类型
     *
     * @param dataType 数据类型
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * 返回Label字段
     *
     * @return Label字段
     */
    public String getLabel() {
        return label;
    }

    /**
     * 设置Label字段
     *
     * @param label Label字段
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 返回类字段值
     *
     * @return 类字段值
     */
    public String getValue() {
        return value;
    }

    /**
     * 设置类字段值
     *
     * @param value 字段值
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 返回Map类型的值
     *
     * @return Map类型的值列表
     */
    public List<Msg> getValueList() {
        return valueList;
    }

    /**
     * 设置Map类型的值
     *
     * @param valueList 值列表
     */
    public void setValueList(List<Msg> valueList) {
        // Keeps the given list reference, so the node and the caller share one list of value
        // nodes.
        this.valueList = valueList;
    }

    /**
     * 描述类型定义的真实名称
     *
     * @return 类型定义的真实名称
     */
    public String getTypeDef() {
        return typeDef;
    }

    /**
     * 设置类型定义的真实名称
     *
     * @param typeDef 类型定义真实名称
     */
    public void setTypeDef(String typeDef) {
        this.typeDef = typeDef;
    }

    /**
     * 返回类名称中应转化的字段
     *
     * @return 应转化的字段
     */
    public String getDefinition() {
        return definition;
    }

    /**
     * 设置类名称中应转化的字段
     *
     * @param definition 应转化的字段
     */
    public void setDefinition(String definition) {
        this.definition = definition;
    }

    /**
     * 返回错误id
     *
     * @return 错误id
     */
    public BigInteger getErrorDomainId() {
        return msgErrorDomainId;
    }

    /**
     * 设置错误id
     *
     * @param errorDomainId 错误id
     */
    public void setErrorDomainId(BigInteger errorDomainId) {
        // Replaces any earlier id. Passing null clears it.
        this.msgErrorDomainId = errorDomainId;
    }

    /**
     * 返回错误名称
     *
     * @return 错误名称
     */
    public String getErrorDomainName() {
        return msgErrorDomainName;
    }

    /**
     * 设置错误名称
     *
     * @param errorDomainName 错误名称
     */
    public void setErrorDomainName(String errorDomainName) {
        this.msgErrorDomainName = errorDomainName;
    }

    /**
     * 返回错误码
     *
     * @return 错误码
     */
    public List<ErrorCode> getErrorCode() {
        return errorCode;
    }

    /**
     * 设置错误码
     *
     * @param errorCode 错误码
     */
    public void setErrorCode(List<ErrorCode> errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 返回判断字段是否为optional类型
     *
     * @return optional类型
     */
    public String getIsOptional() {
        return isOptional;
    }

    /**
     * 设置判断字段是否为optional类型
     *
     * @param isOptional optional类型
     */
    public void setIsOptional(String isOptional) {
        this.isOptional = isOptional;
    }

    /**
     * 错误码内部类
     * 
     */
    public static class ErrorCode {
        /**
         * ErrorCode also uses the key "Name", but inside its own JSON object, so it does not clash
         * with Msg's "Name". It has setters only, so in this class its values are read back only
         * through toString.
         */
        @SerializedName("Id")
        protected Integer id;

        @SerializedName("Name")
        protected String errorName;

        /**
         * 设置错误码id
         *
         * @param id 错误码id
         */
        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * 设置错误码name
         *
         * @param errorName 错误码name
         */
        public void setErrorName(String errorName) {
            this.errorName = errorName;
        }

        @Override
        public String toString() {
            return "ErrorCode [id=" + id + ", errorName=" + errorName + "]";
        }
    }

    @Override
    public String toString() {
        // Prints the core fields and, through List.toString, every nested subelement and valueList
        // node recursively, so output grows with tree depth. The error-domain fields and
        // isOptional are not included.
        return "Msg [name=" + msgName + ", shortName=" + msgShortName + ", namespace=" + msgNamespace + ", type="
                + msgType + ", pandding=" + pandding + ", subelements=" + subelements + ", isPlane=" + isPlane
                + ", primitive=" + primitive + ", template=" + msgTemplate + ", length=" + msgLength + ", dataType="
                + dataType + ", label=" + label + ", value=" + value + ", valueList=" + valueList + ", typeDef="
                + typeDef + ", definition=" + definition + "]";
    }
}
