/*
 * Helpers for code generation over AUTOSAR adaptive service interfaces and their C++
 * implementation data types. The interface-level methods count methods, getters and setters, and
 * pick the separator text that follows each macro group. The type-level methods first resolve a
 * data type through its TYPE_REFERENCE chain, either with getRealType or with one of the
 * floating-point walkers. They then classify the resolved type by exact short name (float, double,
 * intN_t, bool) or by category (ARRAY, RAWBUFFER, enumeration). The class keeps no state beyond
 * the category constants, so instances are interchangeable and calls can be made in any order.
 */
package com.huawei.vrtf.generator.engine;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElementQualifier;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsConditional;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.swcomponent.datatype.computationmethod.Compu;
import autosar40.swcomponent.datatype.computationmethod.CompuConst;
import autosar40.swcomponent.datatype.computationmethod.CompuConstTextContent;
import autosar40.swcomponent.datatype.computationmethod.CompuContent;
import autosar40.swcomponent.datatype.computationmethod.CompuMethod;
import autosar40.swcomponent.datatype.computationmethod.CompuScale;
import autosar40.swcomponent.datatype.computationmethod.CompuScaleConstantContents;
import autosar40.swcomponent.datatype.computationmethod.CompuScaleContents;
import autosar40.swcomponent.datatype.computationmethod.CompuScales;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.common.AutosarUtil;
import com.huawei.vrtf.common.EmfUtil;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class ValueUtil {
    /**
     * Category strings that are compared against CppImplementationDataType.getCategory() with
     * String.equals, so a match must be exact and case-sensitive; a null category never matches
     * any of them.
     */
    public static final String TYPE_ARRAY = "ARRAY";
    public static final String TYPE_STRING = "STRING";
    public static final String TYPE_FIXED_STRING = "FIXED_STRING";
    public static final String TYPE_VECTOR = "VECTOR";
    public static final String TYPE_MAP = "ASSOCIATIVE_MAP";
    public static final String TYPE_REFERENCE = "TYPE_REFERENCE";
    public static final String TYPE_STRUCTURE = "STRUCTURE";
    public static final String TYPE_VALUE = "VALUE";
    public static final String TYPE_RAWBUFFER = "RAWBUFFER";
    public static final String TYPE_VARIANT = "VARIANT";

    /**
     * 判断是否有字段通知。
     *
     * @param serviceInterface 服务接口
     * @return 是否有字段通知
     */
    public Boolean isHaveFieldNotifier(ServiceInterface serviceInterface) {
        // A null interface counts as having no notifier; the result is a boxed Boolean, not a
        // primitive.
        if (serviceInterface == null) {
            return false;
        }
        List<Field> fields = serviceInterface.getFields();
        // Returns at the first field whose hasNotifier flag is set, so the remaining fields are
        // not examined.
        for (Field field : fields) {
            if (field.getHasNotifier()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 计算方法类处理线程数
     *
     * @param serviceInterface 服务接口
     * @return 线程数目
     */
    public int calMethodThreadNum(ServiceInterface serviceInterface) {
        // The count is one per method plus one per getter and one per setter; notifiers add
        // nothing. For example, 2 methods, one field with getter and setter, and one field with
        // getter only give 2 + 2 + 1 = 5.
        int threadSize = 0;
        if (serviceInterface == null) {
            return threadSize;
        }
        threadSize += serviceInterface.getMethods().size();
        List<Field> fields = serviceInterface.getFields();
        for (Field field : fields) {
            if (field.getHasGetter()) {
                threadSize++;
            }
            if (field.getHasSetter()) {
                threadSize++;
            }
        }
        return threadSize;
    }

    /**
     * 判断是否需要在宏定义中需要加 逗号 后缀。
     *
     * @param serviceInterface 服务接口
     * @return 对应的后缀字符串
     */
    public String getEventSuffix(ServiceInterface serviceInterface) {
        // The brace-plus-newline text is returned when nothing follows the events, meaning no
        // methods and no fields; a null interface is handled the same way. Otherwise the text is a
        // comma plus newline, e.g. 0 methods and 1 field gives ",".
        if (serviceInterface == null) {
            return "{" + System.lineSeparator();
        }
        if (serviceInterface.getMethods().size() == 0 && serviceInterface.getFields().size() == 0) {
            return "{" + System.lineSeparator();
        }
        return "," + System.lineSeparator();
    }

    /**
     * 判断是否需要在宏定义中需要加 逗号 后缀。
     *
     * @param serviceInterface 服务接口
     * @return 对应的后缀字符串
     */
    public String getMethodSuffix(ServiceInterface serviceInterface) {
        if (serviceInterface == null) {
            return "{" + System.lineSeparator();
        }
        // Only the field count decides here; the number of methods is not considered.
        if (serviceInterface.getFields().size() == 0) {
            return "{" + System.lineSeparator();
        }
        return "," + System.lineSeparator();
    }

    /**
     * 判断是否需要在宏定义中需要加 逗号 后缀。
     *
     * @param serviceInterface 服务接口
     * @return 对应的后缀字符串
     */
    public String getFieldSuffix(ServiceInterface serviceInterface) {
        // Unlike the event and method variants, the no-fields case returns a bare line separator
        // with no brace.
        if (serviceInterface == null) {
            return System.lineSeparator();
        }
        if (serviceInterface.getFields().size() == 0) {
            return System.lineSeparator();
        }
        return "," + System.lineSeparator();
    }

    /**
     * Any object that is not a ClientServerOperation yields true, and so does an operation with no
     * arguments. The result is false only when an argument typed as StdCppImplementationDataType
     * fails AutosarUtil.isCppImplementationDataTypePlane; arguments of other type kinds are
     * skipped.
     */
    public boolean isArgPlane(EObject obj) {
        if (obj instanceof ClientServerOperation) { // 非方法节点,不判断
            ClientServerOperation method = (ClientServerOperation) obj;
            List<ArgumentDataPrototype> argumentDataPrototypes = method.getArguments();
            for (ArgumentDataPrototype argumentDataPrototype : argumentDataPrototypes) {
                AutosarDataType autosarDataType = argumentDataPrototype.getType();
                if (autosarDataType instanceof StdCppImplementationDataType) {
                    StdCppImplementationDataType stdCppImplementationDataType =
                            (StdCppImplementationDataType) autosarDataType;
                    if (!AutosarUtil.isCppImplementationDataTypePlane(stdCppImplementationDataType)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 确认当前参数是否为浮点型
     *
     * @param element 参数
     * @return 是否为浮点型
     */
    public boolean isFloatingPointType(ArgumentDataPrototype element) {
        // A direct VALUE type named float or double matches. A TYPE_REFERENCE type is followed
        // through the private overload, which walks the chain by mutual recursion with
        // checkFloatingPointType. Any type that is not a CppImplementationDataType gives false.
        AutosarDataType type = element.getType();
        if (type instanceof CppImplementationDataType) {
            CppImplementationDataType typeReference = (CppImplementationDataType) type;
            String category = typeReference.getCategory();
            if (ValueUtil.TYPE_VALUE.equals(category) && ("float".equals(typeReference.getShortName()) || "double"
                    .equals(typeReference.getShortName()))) {
                return true;
            }
            if (ValueUtil.TYPE_REFERENCE.equals(category)) {
                return isFloatingPointType(typeReference);
            }
        }
        return false;
    }

    /**
     * 确认当前非可选元素是否为浮点型
     *
     * @param element 参数
     * @return 是否为浮点型
     */
    public boolean isFloatingPointType(CppImplementationDataTypeElement element) {
        if (element == null) {
            return false;
        }

        // Optional elements always yield false here, even when their type is float or double; only
        // non-optional elements with a resolvable qualifier reference are inspected.
        if (!element.getIsOptional()) {
            if ((element.getTypeReference() != null) && (element.getTypeReference().getTypeReference() != null)) {
                CppImplementationDataType typeReference = element.getTypeReference().getTypeReference();
                return checkFloatingPointType(typeReference);
            }
        }

        return false;
    }

    /**
     * Takes one step along the reference and hands the target to checkFloatingPointType. That
     * method calls back here while the category stays TYPE_REFERENCE, and a null reference ends
     * the walk with false.
     */
    private boolean isFloatingPointType(CppImplementationDataType element) {
        CppImplementationDataType typeReference = element.getTypeReference();
        if (typeReference == null) {
            return false;
        }

        return checkFloatingPointType(typeReference);
    }

    /**
     * Example: T1 (TYPE_REFERENCE) points to T2 (TYPE_REFERENCE), which points to "double"
     * (VALUE). The call on T1 recurses into T2, then reaches the double, and returns true.
     */
    private boolean checkFloatingPointType(CppImplementationDataType typeReference) {
        String category = typeReference.getCategory();
        if (ValueUtil.TYPE_VALUE.equals(category) && ("float".equals(typeReference.getShortName()) || "double"
                .equals(typeReference.getShortName()))) {
            return true;
        }
        if (ValueUtil.TYPE_REFERENCE.equals(category)) {
            return isFloatingPointType(typeReference);
        }
        return false;
    }

    /**
     * Resolves an element through its qualifier's type reference; a null element, a null qualifier
     * or a null target gives null.
     */
    private CppImplementationDataType getRealType(CppImplementationDataTypeElement element) {
        if (element == null) {
            return null;
        }

        if ((element.getTypeReference() != null) && (element.getTypeReference().getTypeReference() != null)) {
            CppImplementationDataType typeReference = element.getTypeReference().getTypeReference();
            return getRealType(typeReference);
        }

        return null;
    }

    /**
     * Follows TYPE_REFERENCE links only while the current type has no SwDataDefProps. A reference
     * carrying SwDataDefProps, which is the shape checkEnumerationType accepts, is returned
     * itself. Example: alias A (reference, no props) points to E (reference, with props), and the
     * result is E, not E's target.
     */
    private CppImplementationDataType getRealType(CppImplementationDataType type) {
        if (type == null) {
            return null;
        }

        String category = type.getCategory();
        if (ValueUtil.TYPE_REFERENCE.equals(category)) {
            if (type.getSwDataDefProps() == null) {
                CppImplementationDataType typeReference = type.getTypeReference();
                return getRealType(typeReference);
            }
        }

        return type;
    }

    /**
     * 确认当前参数是否为float类型
     *
     * @param element 参数
     * @return 是否为float类型
     */
    public boolean isFloatType(ArgumentDataPrototype element) {
        // Unlike isFloatingPointType, this checks only the resolved short name and ignores the
        // category, so a resolved type named "float" of any category matches.
        AutosarDataType type = element.getType();
        if (type instanceof CppImplementationDataType) {
            CppImplementationDataType dateType = (CppImplementationDataType) type;
            CppImplementationDataType typeReference = getRealType(dateType);
            return checkFloatType(typeReference);
        }
        return false;
    }

    /**
     * 确认当前元素是否为float类型
     *
     * @param element 参数
     * @return 是否为float类型
     */
    public boolean isFloatType(CppImplementationDataTypeElement element) {
        // No optional check here, unlike isFloatingPointType(CppImplementationDataTypeElement), so
        // optional elements are classified by their type too.
        CppImplementationDataType typeReference = getRealType(element);
        return checkFloatType(typeReference);
    }

    /**
     * Matching is exact and case-sensitive, and a null resolved type (an unresolvable reference)
     * gives false.
     */
    private boolean checkFloatType(CppImplementationDataType typeReference) {
        String shortName;
        if (typeReference != null) {
            shortName = typeReference.getShortName();
            return "float".equals(shortName);
        }

        return false;
    }

    /**
     * 确认当前参数是否为double类型
     *
     * @param element 参数
     * @return 是否为double类型
     */
    public boolean isDoubleType(ArgumentDataPrototype element) {
        AutosarDataType type = element.getType();
        if (type instanceof CppImplementationDataType) {
            CppImplementationDataType dateType = (CppImplementationDataType) type;
            CppImplementationDataType typeReference = getRealType(dateType);
            return checkDoubleType(typeReference);
        }
        return false;
    }

    /**
     * 确认当前元素是否为double类型
     *
     * @param element 参数
     * @return 是否为double类型
     */
    public boolean isDoubleType(CppImplementationDataTypeElement element) {
        CppImplementationDataType typeReference = getRealType(element);
        return checkDoubleType(typeReference);
    }

    private boolean checkDoubleType(CppImplementationDataType typeReference) {
        String shortName;
        if (typeReference != null) {
            shortName = typeReference.getShortName();
            return "double".equals(shortName);
        }
        return false;
    }

    /**
     * 确认当前参数是否为无符号int类型
     *
     * @param element 参数
     * @return 是否为无符号int类型
     */
    public boolean isUnsignedIntType(ArgumentDataPrototype element) {
        AutosarDataType type = element.getType();
        if (type instanceof CppImplementationDataType) {
            CppImplementationDataType dateType = (CppImplementationDataType) type;
            CppImplementationDataType typeReference = getRealType(dateType);
            return checkUnsignedIntType(typeReference);
        }
        return false;
    }

    /**
     * 确认当前元素是否为无符号int类型
     *
     * @param element 参数
     * @return 是否为无符号int类型
     */
    public boolean isUnsignedIntType(CppImplementationDataTypeElement element) {
        CppImplementationDataType typeReference = getRealType(element);
        return checkUnsignedIntType(typeReference);
    }

    private boolean checkUnsignedIntType(CppImplementationDataType typeReference) {
        String shortName;
        if (typeReference != null) {
            shortName = typeReference.getShortName();
            // Only the four fixed-width names uint8_t, uint16_t, uint32_t and uint64_t count; a
            // name such as "unsigned int" or "size_t" gives false.
            return "uint8_t".equals(shortName) || "uint16_t".equals(shortName) || "uint32_t".equals(shortName)
                    || "uint64_t".equals(shortName);
        }
        return false;
    }

    /**
     * 确认当前参数是否为有符号int类型
     *
     * @param element 参数
     * @return 是否为有符号int类型
     */
    public boolean isSignedIntType(ArgumentDataPrototype element) {
        AutosarDataType type = element.getType();
        if (type instanceof CppImplementationDataType) {
            CppImplementationDataType dateType = (CppImplementationDataType) type;
            CppImplementationDataType typeReference = getRealType(dateType);
            return checkSignedIntType(typeReference);
        }
        return false;
    }

    /**
     * 确认当前元素是否为有符号int类型
     *
     * @param element 参数
     * @return 是否为有符号int类型
     */
    public boolean isSignedIntType(CppImplementationDataTypeElement element) {
        CppImplementationDataType typeReference = getRealType(element);
        return checkSignedIntType(typeReference);
    }

    private boolean checkSignedIntType(CppImplementationDataType typeReference) {
        String shortName;
        if (typeReference != null) {
            shortName = typeReference.getShortName();
            // Only the four fixed-width names int8_t, int16_t, int32_t and int64_t count.
            return "int8_t".equals(shortName) || "int16_t".equals(shortName) || "int32_t".equals(shortName)
                    || "int64_t".equals(shortName);
        }
        return false;
    }

    /**
     * 确认当前参数是否为bool类型
     *
     * @param element 参数
     * @return 是否为bool类型
     */
    public boolean isBoolType(ArgumentDataPrototype element) {
        AutosarDataType type = element.getType();
        if (type instanceof CppImplementationDataType) {
            CppImplementationDataType dateType = (CppImplementationDataType) type;
            CppImplementationDataType typeReference = getRealType(dateType);
            return checkBoolType(typeReference);
        }
        return false;
    }

    /**
     * 确认当前元素是否为bool类型
     *
     * @param element 参数
     * @return 是否为bool类型
     */
    public boolean isBoolType(CppImplementationDataTypeElement element) {
        CppImplementationDataType typeReference = getRealType(element);
        return checkBoolType(typeReference);
    }

    private boolean checkBoolType(CppImplementationDataType typeReference) {
        String shortName;
        if (typeReference != null) {
            shortName = typeReference.getShortName();
            // The resolved short name must be exactly "bool".
            return "bool".equals(shortName);
        }
        return false;
    }

    /**
     * 确认当前元素是否为字符序列类型
     *
     * @param element 参数
     * @return 是否为字符序列类型
     */

    public boolean isRawBufferType(CppImplementationDataTypeElement element) {
        // Raw buffers are recognised by category, not by name, after resolving the element's
        // reference.
        CppImplementationDataType typeReference = getRealType(element);
        return checkRawBufferType(typeReference);
    }

    private boolean checkRawBufferType(CppImplementationDataType typeReference) {
        String category;
        if (typeReference != null) {
            category = typeReference.getCategory();
            return ValueUtil.TYPE_RAWBUFFER.equals(category);
        }
        return false;
    }

    /**
     * 确认当前参数是否为数组形式
     *
     * @param element 参数
     * @return 是否为数组形式
     */

    public boolean isArrayType(ArgumentDataPrototype element) {
        AutosarDataType type = element.getType();
        if (type instanceof CppImplementationDataType) {
            CppImplementationDataType dateType = (CppImplementationDataType) type;
            CppImplementationDataType typeReference = getRealType(dateType);
            return checkArrayType(typeReference);
        }
        return false;
    }

    /**
     * 确认当前元素是否为数组形式
     *
     * @param element 参数
     * @return 是否为数组形式
     */

    public boolean isArrayType(CppImplementationDataTypeElement element) {
        CppImplementationDataType typeReference = getRealType(element);
        return checkArrayType(typeReference);
    }

    private boolean checkArrayType(CppImplementationDataType typeReference) {
        String category;
        if (typeReference != null) {
            category = typeReference.getCategory();
            // Only the ARRAY category counts; VECTOR, FIXED_STRING and the other categories give
            // false.
            return ValueUtil.TYPE_ARRAY.equals(category);
        }
        return false;
    }

    /**
     * 确认当前参数是否为枚举类型
     *
     * @param element 参数
     * @return 是否为枚举类型
     */

    public boolean isEnumerationType(ArgumentDataPrototype element) {
        AutosarDataType type = element.getType();
        if (type instanceof CppImplementationDataType) {
            CppImplementationDataType dateType = (CppImplementationDataType) type;
            CppImplementationDataType typeReference = getRealType(dateType);
            return checkEnumerationType(typeReference);
        }
        return false;
    }

    /**
     * 确认当前元素是否为枚举类型
     *
     * @param element 参数
     * @return 是否为枚举类型
     */

    public boolean isEnumerationType(CppImplementationDataTypeElement element) {
        CppImplementationDataType typeReference = getRealType(element);
        return checkEnumerationType(typeReference);
    }

    /**
     * A type counts as an enumeration only when its category is TYPE_REFERENCE and it has
     * SwDataDefProps with at least one variant. Because getRealType stops at exactly such a type,
     * a resolved enumeration reaches this method as itself rather than as its target.
     */
    public boolean checkEnumerationType(CppImplementationDataType typeReference) {
        String category;

        if (typeReference != null) {
            category = typeReference.getCategory();
            if (!(ValueUtil.TYPE_REFERENCE.equals(category))) {
                return false;
            }

            if ((typeReference.getSwDataDefProps() != null)
                    && !typeReference.getSwDataDefProps().getSwDataDefPropsVariants().isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取枚举类型中第一个元素
     *
     * @param element 参数
     * @return 第一个枚举元素的名称，获取不到时为空字符串
     */

    public String getFirstElementInEnumeration(ArgumentDataPrototype element) {
        // Argument types that are not CppImplementationDataType give an empty string without any
        // resolution.
        AutosarDataType type = element.getType();
        if (type instanceof CppImplementationDataType) {
            CppImplementationDataType dateType = (CppImplementationDataType) type;
            CppImplementationDataType typeReference = getRealType(dateType);
            return getFirstElementInEnumeration(typeReference);
        }

        return "";
    }

    /**
     * 获取枚举类型中第一个元素
     *
     * @param element 参数
     * @return 第一个枚举元素的名称，获取不到时为空字符串
     */

    public String getFirstElementInEnumeration(CppImplementationDataTypeElement element) {
        CppImplementationDataType typeReference = getRealType(element);
        return getFirstElementInEnumeration(typeReference);
    }

    /**
     * Only StdCppImplementationDataType is read. It must have SwDataDefProps with at least one
     * variant, since get(0) on an empty variants list throws. Only the first variant's
     * internal-to-physical CompuMethod and that content's first CompuScale are used.
     */
    private String getFirstElementInEnumeration(CppImplementationDataType typeReference) {
        String symbol;
        CompuConstTextContent text;
        CompuScaleConstantContents constantContents;
        CompuConst cpuConst;
        String shortLabel;

        if ((typeReference != null) && (typeReference instanceof StdCppImplementationDataType)) {
            StdCppImplementationDataType stdCppDataType = (StdCppImplementationDataType) typeReference;
            SwDataDefPropsConditional swDataDefPropsConditional = stdCppDataType.getSwDataDefProps()
                    .getSwDataDefPropsVariants().get(0);
            CompuMethod compuMethod = swDataDefPropsConditional.getCompuMethod();
            Compu compu = null;
            EList<CompuScale> compuScaleList = null;
            CompuContent compuContent = null;
            if (compuMethod != null) {
                compu = compuMethod.getCompuInternalToPhys();
            }

            if (compu != null) {
                compuContent = compu.getCompuContent();
            }
            // Any compu content other than CompuScales, or a missing CompuMethod or Compu, ends in
            // an empty string. Inside CompuScales, the first scale must exist because get(0) on an
            // empty list throws.
            if (compuContent instanceof CompuScales) {
                CompuScales compuScales = (CompuScales) compuContent;
                compuScaleList = compuScales.getCompuScales();
                CompuScale scale = compuScaleList.get(0);
                symbol = scale.getSymbol();
                // Name lookup falls back in order: the scale symbol, then the text constant's vt,
                // then the short label. Example: symbol "" and vt "OFF" give "OFF"; symbol null,
                // no text constant and label "Idle" give "Idle".
                if ((symbol == null) || symbol.isEmpty()) {
                    CompuScaleContents scaleConts = scale.getCompuScaleContents();
                    if (scaleConts instanceof CompuScaleConstantContents) {
                        constantContents = (CompuScaleConstantContents) scaleConts;
                        cpuConst = constantContents.getCompuConst();
                        if ((cpuConst != null) && cpuConst
                                .getCompuConstContentType() instanceof CompuConstTextContent) {
                            text = (CompuConstTextContent) cpuConst.getCompuConstContentType();
                            symbol = text.getVt();
                        }
                    }
                }

                if ((symbol == null) || symbol.isEmpty()) {
                    shortLabel = scale.getShortLabel();
                    symbol = shortLabel;
                }
                // Null and empty results are both normalised to the empty string, so callers only
                // need to check for "".
                if ((symbol != null) && !symbol.isEmpty()) {
                    return symbol;
                } else {
                    return "";
                }
            }

            return "";
        }

        return "";
    }

    /**
     * 获取正文的artop表示
     *
     * @param eobj : 正文
     * @return artop表示
     */
    public static String getArtopPath(final Referrable eobj) {
        // The only static method; it simply forwards to EmfUtil.getARPackagePath.
        return EmfUtil.getARPackagePath(eobj);
    }

    /**
     * 判断此结构体类型元素是否包含可选元素
     *
     * @param dateType : 结构体类型元素
     * @return true：表示存在；false：表示不存在
     */
    public boolean isOptionalVariableExistInStructure(CppImplementationDataType dateType) {
        // Applies only to StdCpp STRUCTURE types. The result is true when any sub-element is
        // optional and its directly referenced type is not RAWBUFFER. The referenced type is not
        // resolved through aliases, and sub-elements with no qualifier or target never count.
        if (dateType == null) {
            return false;
        }

        if (!(dateType instanceof StdCppImplementationDataType)) {
            return false;
        }

        if (!TYPE_STRUCTURE.equals(dateType.getCategory())) {
            return false;
        }

        return dateType.getSubElements().stream()
                .anyMatch(subElement -> {
                    CppImplementationDataTypeElementQualifier typeReference = subElement.getTypeReference();
                    if (typeReference == null) {
                        return false;
                    }
                    CppImplementationDataType realType = typeReference.getTypeReference();
                    if (realType == null) {
                        return false;
                    }
                    if (!TYPE_RAWBUFFER.equals(realType.getCategory()) && subElement.getIsOptional()) {
                        return true;
                    } else {
                        return false;
                    }
                });
    }

    /**
     * Null is treated as not optional.
     */
    public boolean isOptionalElement(CppImplementationDataTypeElement element) {
        if (element == null) {
            return false;
        }

        return element.getIsOptional();
    }

    public boolean isOutArgumentExist(ClientServerOperation method) {
        List<ArgumentDataPrototype> arguments = method.getArguments();

        // Only arguments whose direction equals OUT count; any other direction does not.
        return arguments.stream()
                .anyMatch(argument -> argument.getDirection() == ArgumentDirectionEnum.OUT);
    }

    public boolean isInArgumentExist(ClientServerOperation method) {
        List<ArgumentDataPrototype> arguments = method.getArguments();

        // Only arguments whose direction equals IN count; any other direction does not.
        return arguments.stream()
                .anyMatch(argument -> argument.getDirection() == ArgumentDirectionEnum.IN);
    }

    /**
     * 判断所有输出参数中是否有浮点型或双精度浮点型参数
     *
     * @param serviceInterface : 服务接口
     * @return true：包含；false：不包含
     */
    public boolean isContainsFloatOrDouble(ServiceInterface serviceInterface) {
        // Scans OUT arguments of the interface's methods only; fields and IN arguments are
        // ignored. Argument types that are not CppImplementationDataType are dropped before
        // judgeStdCpp runs.
        return serviceInterface.getMethods().stream()
                .flatMap(ele -> ele.getArguments().stream())
                .filter(ele -> ele.getDirection() == ArgumentDirectionEnum.OUT)
                .map(ele -> ele.getType())
                .filter(CppImplementationDataType.class::isInstance)
                .map(CppImplementationDataType.class::cast)
                .anyMatch(ele -> judgeStdCpp(ele));
    }

    /**
     * The top-level type must be StdCppImplementationDataType. Reference targets are then checked
     * by isFloatingVaribleForTypeReference, which does not require StdCpp for them.
     */
    private boolean judgeStdCpp(CppImplementationDataType type) {
        if (!(type instanceof StdCppImplementationDataType)) {
            return false;
        }

        StdCppImplementationDataType stdCppDateType = (StdCppImplementationDataType) type;
        if (TYPE_VALUE.equals(stdCppDateType.getCategory())) {
            if ("double".equals(stdCppDateType.getShortName()) || "float".equals(stdCppDateType.getShortName())) {
                return true;
            } else {
                return false;
            }
        }

        if (TYPE_REFERENCE.equals(stdCppDateType.getCategory())) {
            return isFloatingVaribleForTypeReference(stdCppDateType);
        }

        return false;
    }

    /**
     * 判断结构体是否包含浮点型或者双精度类型
     *
     * @param dateType : 结构体类型
     * @return true：包含；false：不包含
     */
    public boolean isFloatingVariableExistInStructure(CppImplementationDataType dateType) {
        // Only direct sub-elements of a StdCpp STRUCTURE are checked. A sub-element whose type is
        // itself a STRUCTURE is not descended into and counts as false. Optional sub-elements are
        // included here.
        if (dateType == null) {
            return false;
        }

        if (!(dateType instanceof StdCppImplementationDataType)) {
            return false;
        }

        if (!TYPE_STRUCTURE.equals(dateType.getCategory())) {
            return false;
        }

        return dateType.getSubElements().stream()
                .anyMatch(subElement -> judgeSubElement(subElement));
    }

    /**
     * A sub-element matches when its directly referenced type is a VALUE named float or double, or
     * a reference chain that ends in one.
     */
    private boolean judgeSubElement(CppImplementationDataTypeElement subElement) {
        CppImplementationDataTypeElementQualifier typeReference = subElement.getTypeReference();
        if (typeReference == null) {
            return false;
        }
        CppImplementationDataType realType = typeReference.getTypeReference();
        if (realType == null) {
            return false;
        }

        String category = realType.getCategory();
        if (TYPE_VALUE.equals(category)) {
            if ("float".equals(realType.getShortName()) || "double".equals(realType.getShortName())) {
                return true;
            } else {
                return false;
            }
        }

        if (TYPE_REFERENCE.equals(category)) {
            return isFloatingVaribleForTypeReference(realType);
        }

        return false;
    }

    /**
     * Unlike getRealType, this keeps following references regardless of SwDataDefProps. It stops
     * with false at a null target or at any category other than VALUE or TYPE_REFERENCE.
     */
    private boolean isFloatingVaribleForTypeReference(CppImplementationDataType dateType) {
        CppImplementationDataType realType = dateType.getTypeReference();
        if (realType == null) {
            return false;
        }

        String category = realType.getCategory();

        if (TYPE_VALUE.equals(category)) {
            if ("float".equals(realType.getShortName()) || "double".equals(realType.getShortName())) {
                return true;
            } else {
                return false;
            }
        }

        if (TYPE_REFERENCE.equals(category)) {
            return isFloatingVaribleForTypeReference(realType);
        }

        return false;
    }

    /**
     * 是否有设置强制发送事件的属性
     *
     * @param field 字段
     * @return 是否有设置强制发送事件属性
     */
    public Boolean hasForceSendParam(Field field) {
        // A null field or missing AdminData gives false.
        if (field == null) {
            return false;
        }

        String sdgGid = "hasForceSendParam";
        if (field.getAdminData() == null) {
            return false;
        }
        AdminData adminData = field.getAdminData();
        // Both the outer Sdg and the inner Sd must carry the gid "hasForceSendParam", and Sdgs
        // without contents are skipped.
        List<Sd> validSds = adminData.getSdgs().stream().filter(ele -> sdgGid.equals(ele.getGid())
                        && ele.getSdgContentsType() != null)
                .flatMap(ele -> ele.getSdgContentsType().getSds().stream())
                .filter(ele -> sdgGid.equals(ele.getGid()))
                .collect(Collectors.toList());
        // Exactly one matching Sd is required; zero matches, or two or more, give false even if
        // one of them says true.
        if (validSds.size() == 1) {
            // Comparison is case-insensitive because the value is lower-cased with Locale.ROOT, so
            // "TRUE" and "True" both give true, while "yes" or "1" give false.
            String value = validSds.get(0).getValue().toLowerCase(Locale.ROOT);
            return "true".equals(value);
        }
        return false;
    }
}
