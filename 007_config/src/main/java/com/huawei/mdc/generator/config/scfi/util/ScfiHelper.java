/*
 * Helpers for SCFI generation that read AUTOSAR model elements. They build a C++ qualified type
 * name from an implementation data type's namespace symbols and short name. They check that a data
 * prototype's type is a StdCppImplementationDataType and warn when it is not. They also read a
 * component's libName extension. The methods are static and independent, except that
 * getDataTypeIdentifier builds on getNamespace.
 */
package com.huawei.mdc.generator.config.scfi.util;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.commonstructure.implementation.ImplementationProps;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.components.SymbolProps;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;

import com.huawei.mdc.generator.config.AutoGenTool;

import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;

public class ScfiHelper {
    private ScfiHelper() {

    }

    /**
     * 获取数据型DataType标识符：命名空间+数据名称
     *
     * @param dataType 数据类型
     * @return String 数据类型标识符
     */
    public static String getDataTypeIdentifier(StdCppImplementationDataType dataType) {
        // Example: namespace symbols ara and com with short name Speed give ara::com::Speed; with
        // no namespaces the result is just Speed, with no leading separator.
        String namespace = getNamespace(dataType.getNamespaces());
        return namespace.isEmpty() ? dataType.getShortName()
                : namespace + ScfiConstant.NAMESPACE_SEPERATOR + dataType.getShortName();
    }

    /**
     * 判断数据数据类型是否为StdCppImplementationDataType
     *
     * @param autosarDataPrototype autosar数据
     * @return 是：true 否：false
     */
    public static boolean isStdCppDataType(AutosarDataPrototype autosarDataPrototype) {
        if (!(autosarDataPrototype.getType() instanceof StdCppImplementationDataType)) {
            // The warning names the prototype so the mismatch can be located; the caller only
            // receives false.
            AutoGenTool.warn(String.format(Locale.ENGLISH, "The type of %s is not StdCppImplementationDataType",
                    autosarDataPrototype.getShortName()));
            return false;
        }
        return true;
    }

    /**
     * 获取完整的命名空间 e.g. std::ara::Com
     *
     * @param symbolProps namespaces
     * @return str
     */
    public static String getNamespace(EList<SymbolProps> symbolProps) {
        // Joins the symbols in list order; an empty list gives an empty string, which
        // getDataTypeIdentifier tests for.
        return symbolProps.stream().map(ImplementationProps::getSymbol).collect(Collectors.joining("::"));
    }

    /**
     * 获取swComponentType对应的libName
     *
     * @param swComponentType 组件类型
     * @return libName
     */
    public static String getLibComponentName(SwComponentType swComponentType) {
        Map<String, Object> extensions = swComponentType.getExtensions();
        Object libName = extensions.get("libName");
        // A missing libName and a non-String value both give an empty string, never null.
        return libName instanceof String ? String.class.cast(libName) : "";
    }
}
