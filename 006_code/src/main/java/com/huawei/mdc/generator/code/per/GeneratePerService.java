/*
 * Collects the struct types reachable from the data elements of one key-value persistency
 * interface, walking into struct members and array element types recursively. setStructDataTypes
 * resets and refills a shared insertion-ordered set, and getStruct then hands out that same set.
 * Each nested struct is added only after its own members have been visited, so inner structs come
 * before the structs that contain them.
 */
package com.huawei.mdc.generator.code.per;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyDataElement;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyKeyValueDatabaseInterface;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * per主装件生成过程中提取下层component连接的数据类信息的类
 */
public class GeneratePerService {
    private static final String ARRAY = "ARRAY";

    private static final String STRUCTURE = "STRUCTURE";

    /**
     * Keeps insertion order and drops duplicates, so a struct reached twice stays at its first
     * position.
     */
    Set<StdCppImplementationDataType> structDataTypes = new LinkedHashSet<>();

    /**
     * 设置连接的数据类型struct
     * @param databaseInterface KeyValue端口
     * @return void
     */
    public void setStructDataTypes(PersistencyKeyValueDatabaseInterface databaseInterface) {
        // Discards results from the previous interface; a set obtained earlier from getStruct is
        // emptied too, because it is the same object.
        structDataTypes.clear();

        // 解析struct类型数据
        for (PersistencyDataElement element : databaseInterface.getDataElements()) {
            // Elements with a null type or a non-std C++ type fail the instanceof test and are
            // skipped.
            if (!(element.getType() instanceof StdCppImplementationDataType)) {
                continue;
            }

            StdCppImplementationDataType dataType = StdCppImplementationDataType.class.cast(element.getType());

            // 表示该类型是struct
            if (STRUCTURE.equals(dataType.getCategory())) {
                // Members go in first: for struct A holding struct B holding struct C, the set
                // ends up as C, B, A.
                getStructInStruct(dataType);
                structDataTypes.add(dataType);
            }

            // Arrays themselves are never stored; only structs found in their element type are.
            if (ARRAY.equals(dataType.getCategory())) {
                getStructInArray(dataType);
            }
        }
    }

    private void getStructInStruct(StdCppImplementationDataType dataType) {
        // 表示最下层结构体没有成员
        if (dataType.getSubElements().isEmpty()) {
            return;
        }

        for (CppImplementationDataTypeElement cppDataType : dataType.getSubElements()) {
            if (cppDataType.getTypeReference() == null) {
                continue;
            }

            if (!(cppDataType.getTypeReference().getTypeReference() instanceof StdCppImplementationDataType)) {
                continue;
            }

            StdCppImplementationDataType type = StdCppImplementationDataType.class
                .cast(cppDataType.getTypeReference().getTypeReference());

            // 表示该类型是struct
            if (STRUCTURE.equals(type.getCategory())) {
                getStructInStruct(type);
                // 获取到底层struct后在进行存储
                structDataTypes.add(type);
            }

            if (ARRAY.equals(type.getCategory())) {
                getStructInArray(type);
            }
        }
    }

    private void getStructInArray(StdCppImplementationDataType dataType) {
        // 正常只有一个数据类型
        if (dataType.getTemplateArguments().size() != 1) {
            return;
        }

        CppImplementationDataType type = dataType.getTemplateArguments().get(0).getTemplateType();
        if (!(type instanceof StdCppImplementationDataType)) {
            return;
        }

        StdCppImplementationDataType stdCppDataType = StdCppImplementationDataType.class.cast(type);

        if (STRUCTURE.equals(stdCppDataType.getCategory())) {
            getStructInStruct(stdCppDataType);
            // 获取到底层struct后在进行存储
            structDataTypes.add(stdCppDataType);
        }

        if (ARRAY.equals(stdCppDataType.getCategory())) {
            // Nested arrays unwrap one level at a time, so an array of arrays of struct S adds
            // just S.
            getStructInArray(stdCppDataType);
        }
    }

    /**
     * 获取struct信息
     * @return Set<StdCppImplementationDataType>
     */
    public Set<StdCppImplementationDataType> getStruct() {
        return structDataTypes;
    }
}
