/*
 * Describes one map entry as a plain bean whose fields carry Gson @SerializedName keys, so each
 * field reads from or writes to a JSON key that differs from its Java name. It has setters only.
 * In this class its values are read back only through toString. Any field left unset stays null.
 */
package com.huawei.vrtf.generator.dfx.msg;

import com.google.gson.annotations.SerializedName;

/**
 * Map数据msg文件体
 * 
 */
public class MapMsg {
    @SerializedName("ShortName")
    protected String shortName;

    @SerializedName("Namespace")
    protected String namespace;

    @SerializedName("Type")
    protected String type;

    /**
     * The key and value fields use lower-case JSON keys, unlike the capitalised keys above. Gson
     * matches keys case-sensitively, so the case must stay as written.
     */
    @SerializedName("key")
    protected String mapKey;

    @SerializedName("value")
    protected String mapValue;

    /**
     * 设置类的短名称
     *
     * @param shortName 短名称
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * 设置类的命名空间
     *
     * @param namespace 类的命名空间
     */
    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    /**
     * 声明类的类型
     *
     * @param type 输入类型
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 设置Map类型的键类型
     *
     * @param mapKey 键类型
     */
    public void setMapKey(String mapKey) {
        this.mapKey = mapKey;
    }

    /**
     * 设置Map类型的值类型
     *
     * @param mapValue 值类型
     */
    public void setMapValue(String mapValue) {
        this.mapValue = mapValue;
    }

    @Override
    public String toString() {
        // Unset fields print as the text "null", because string concatenation renders null that
        // way.
        return "MapMsg [shortName=" + shortName + ", " + "namespace=" + namespace + ", type=" + type + ", mapKey="
                + mapKey + ", mapValue=" + mapValue + "]";
    }
}
