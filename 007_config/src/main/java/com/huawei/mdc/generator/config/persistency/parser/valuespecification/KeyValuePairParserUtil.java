/*
 * Holds the category names that the value-specification parsers compare against data type
 * categories, plus two helpers for resolving a C++ implementation type. getStdCppDataType follows
 * TYPE_REFERENCE links down to a std C++ type, and getValueType adds a check that the resolved
 * type has the expected category. Both report a failure as an empty Optional after logging a
 * warning through AutoGenTool.
 */
package com.huawei.mdc.generator.config.persistency.parser.valuespecification;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.mdc.generator.config.AutoGenTool;

import java.util.Locale;
import java.util.Optional;

public class KeyValuePairParserUtil {
    public static final String TYPE_STRUCTURE = "STRUCTURE";

    public static final String TYPE_STRING = "STRING";

    public static final String TYPE_VALUE = "VALUE";

    public static final String TYPE_MAP = "ASSOCIATIVE_MAP";

    public static final String TYPE_ARRAY = "ARRAY";

    public static final String TYPE_VECTOR = "VECTOR";

    public static final String TYPE_REFERENCE = "TYPE_REFERENCE";

    public static final String VALUE_DATA_TYPE_DIFFERENT_EXPECTED_LOG = "The Category of Value Data Type <%s> expected %s";

    /**
     * Only the static members are meant to be used, so no instance is created.
     */
    private KeyValuePairParserUtil() {
    }

    public static Optional<StdCppImplementationDataType> getValueType(StdCppImplementationDataType dataType,
        String category) {
        Optional<StdCppImplementationDataType> typeOptional = getStdCppDataType(dataType);
        if (!typeOptional.isPresent()) {
            return Optional.empty();
        }
        StdCppImplementationDataType type = typeOptional.get();
        // An unset category counts as a mismatch: asking for VALUE on a type that resolves to
        // STRING logs that type's short name and returns empty.
        if ((!type.isSetCategory()) || (!type.getCategory().equals(category))) {
            AutoGenTool.warn(
                String.format(Locale.ROOT, VALUE_DATA_TYPE_DIFFERENT_EXPECTED_LOG, type.getShortName(), category));
            return Optional.empty();
        }
        return Optional.of(StdCppImplementationDataType.class.cast(type));
    }

    public static Optional<StdCppImplementationDataType> getStdCppDataType(CppImplementationDataType dataType) {
        if (!(dataType instanceof StdCppImplementationDataType)) {
            AutoGenTool.warn(
                    String.format(Locale.ROOT, "DataType <%s> is not StdCppImplementationDataType",
                        dataType.getShortName()));
            return Optional.empty();
        }

        // A reference is followed only when the category is TYPE_REFERENCE and a target is set; a
        // TYPE_REFERENCE type with no target is returned as it is.
        CppImplementationDataType cppDataType = dataType.getTypeReference();

        if (TYPE_REFERENCE.equals(dataType.getCategory()) && cppDataType != null) {
            if (!(cppDataType instanceof StdCppImplementationDataType)) {
                AutoGenTool.warn(
                    String.format(Locale.ROOT, "DataType <%s> is not StdCppImplementationDataType",
                        cppDataType.getShortName()));
                return Optional.empty();
            }
            // The recursion walks chains of any length: if A references B and B is a VALUE type,
            // resolving A returns B.
            return getStdCppDataType(StdCppImplementationDataType.class.cast(cppDataType));
        }

        return Optional.of(StdCppImplementationDataType.class.cast(dataType));
    }
}
