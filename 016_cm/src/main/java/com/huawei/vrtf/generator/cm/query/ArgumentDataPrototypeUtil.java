/*
 * Turns AUTOSAR method arguments into C++ source fragments. A caller calls reset, then setArgument
 * once per argument of a method, then reads the collected results: out-variable definitions, the
 * comma-joined in-parameter list, the expressions passed on for each in argument, their adapted
 * type names, and reference-conversion lines for array parameters. State builds up across
 * setArgument calls until reset. Any direction other than IN adds an out variable, and any
 * direction other than OUT adds an in parameter, so a direction that is neither is recorded on
 * both sides.
 */
package com.huawei.vrtf.generator.cm.query;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.swcomponent.components.SymbolProps;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;

import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.generator.engine.ValueUtil;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;

/**
 * ArgumentDataPrototypeUtil
 */
public class ArgumentDataPrototypeUtil {
    /**
     * Result of isEnumType: whether the type chain ends at a reference that has SwDataDefProps,
     * and the short name of the type that reference points to.
     */
    static final class EnumHandleRetData {
        boolean isEnumClassType = false;
        String enumItemType = "";
    }
    /**
     * One C++ variable definition per accepted non-IN argument, in call order.
     */
    private List<String> outContent = new ArrayList<>();
    /**
     * C++ parameter declarations for in arguments, joined by getInContent.
     */
    private List<String> inContent = new ArrayList<>();
    /**
     * Keyed by the parameter name, with the C++ array type as value.
     */
    private LinkedHashMap<String, String> arrayContent = new LinkedHashMap<>();
    /**
     * Shared by setInArgument and handleArrayArgument, so the local name pushed into
     * argumentConvert ("convertx" for parameter "x") matches the variable that handleArrayArgument
     * declares.
     */
    private String arrayPrefix = "convert";
    /**
     * Expression to pass onward for each in argument, index-aligned with inContent and
     * argumentAdaptEnum.
     */
    private List<String> argumentConvert = new ArrayList<>();
    /**
     * Set by isEnumType when it follows at least one reference that has no SwDataDefProps; cleared
     * at the start of each setInArgument.
     */
    private boolean isEnumRecursion = false;
    private List<String> argumentAdaptEnum = new ArrayList<>();
    private List<String> outArg = new ArrayList<>();
    private List<ArgumentDataPrototype> outArgWithOriginalType = new ArrayList<>();
    private boolean hasOutput = false;

    /**
     * Must run between methods; otherwise entries from the previous method stay in every list and
     * a repeated array parameter name overwrites its entry in arrayContent.
     */
    public void reset() {
        outContent.clear();
        inContent.clear();
        hasOutput = false;
        outArg.clear();
        outArgWithOriginalType.clear();
        arrayContent.clear();
        argumentConvert.clear();
        isEnumRecursion = false;
        argumentAdaptEnum.clear();
    }

    /**
     * Example: namespaces "Ara" then "Demo" give "::ara::demo"; any type that is not a
     * CppImplementationDataType gives "", so callers produce a global "::Name".
     */
    private <T> String getNamespace(T type) {
        if (type instanceof CppImplementationDataType) {
            EList<SymbolProps> props = ((CppImplementationDataType) type).getNamespaces();
            StringBuilder builder = new StringBuilder();
            for (SymbolProps prop : props) {
                builder.append("::").append(prop.getSymbol());
            }
            return builder.toString().toLowerCase(Locale.ENGLISH);
        }
        return "";
    }

    /**
     * setArgument
     *
     * @param arg argument
     */
    public void setArgument(ArgumentDataPrototype arg) {
        // A null argument, or one without a direction or type, is ignored and leaves every list
        // unchanged.
        if (arg == null) {
            return;
        }
        ArgumentDirectionEnum argumentDirectionEnum = arg.getDirection();
        AutosarDataType autosarDataType = arg.getType();

        if (argumentDirectionEnum == null || autosarDataType == null) {
            return;
        }

        if (argumentDirectionEnum != ArgumentDirectionEnum.IN) {
            hasOutput = true;
            ValueUtil valueUtil = new ValueUtil();
            String dataType = autosarDataType.getShortName();
            // Base types keep their bare name; any other type is qualified, for example "Point" in
            // namespace "Geo" becomes "::geo::Point".
            if (!isBaseType(dataType)) {
                dataType = getNamespace(autosarDataType) + "::" + dataType;
            }
            String varDef;
            // A non-optional out variable gets a brace initializer picked in this order,
            // enumeration first, so an unsigned argument "n" of type T yields "T n{ 0U };" and an
            // unmatched type gets plain default initialization.
            if (!getArgumentOptional(arg)) {
                varDef = dataType + " " + arg.getShortName();
                if (valueUtil.isEnumerationType(arg)) {
                    // Initializes to the first enumerator, always qualified with the namespace and
                    // type name, even when dataType stayed bare.
                    varDef += "{ " + getNamespace(autosarDataType) + "::" + autosarDataType.getShortName() +
                            "::" + valueUtil.getFirstElementInEnumeration(arg) + " };";
                } else if (valueUtil.isBoolType(arg)) {
                    varDef += "{ false };";
                } else if (valueUtil.isFloatType(arg)) {
                    varDef += "{ 0.0F };";
                } else if (valueUtil.isDoubleType(arg)) {
                    varDef += "{ 0.0 };";
                } else if (valueUtil.isUnsignedIntType(arg)) {
                    varDef += "{ 0U };";
                } else if (valueUtil.isSignedIntType(arg)) {
                    varDef += "{ 0 };";
                } else if (valueUtil.isArrayType(arg)) {
                    varDef += "{};";
                } else {
                    varDef += ";";
                }
            } else {
                // Optional out variables are wrapped and left without an initializer.
                dataType = "ara::core::Optional<" + dataType + ">";
                varDef = dataType + " " + arg.getShortName() + ";";
            }

            // These three appends happen together, so outContent, outArg and
            // outArgWithOriginalType stay index-aligned.
            outContent.add(varDef);
            outArg.add(arg.getShortName());
            outArgWithOriginalType.add(arg);
        }
        if (argumentDirectionEnum != ArgumentDirectionEnum.OUT) {
            setInArgument(arg, autosarDataType);
        }
    }

    /**
     * Branches are tried in order: base type, then, only when simulation adaptation is enabled,
     * ARRAY, STRUCTURE and enumeration reference, and last a const reference to the qualified
     * type; each branch appends exactly one entry to inContent, argumentConvert and
     * argumentAdaptEnum.
     */
    private void setInArgument(ArgumentDataPrototype arg, AutosarDataType autosarDataType) {
        String strCategory = arg.getType().getCategory();
        // Cleared before isEnumType can run, so a flag left by a previous argument cannot choose
        // the wrong branch.
        isEnumRecursion = false;
        EnumHandleRetData enumHandleRetData = new EnumHandleRetData();
        if (isBaseType(autosarDataType.getShortName())) {
            String dataType = autosarDataType.getShortName();
            // RawMemory is never wrapped in Optional, and its adapted type becomes
            // "::ara::com::RecvMemory" instead of the declared name.
            if (getArgumentOptional(arg) && !"RawMemory".equals(dataType)) {
                dataType = "ara::core::Optional<" + dataType + ">";
            }
            String str = "const " + dataType + "& " + arg.getShortName();
            inContent.add(str);
            argumentConvert.add(arg.getShortName());
            if ("RawMemory".equals(autosarDataType.getShortName())) {
                argumentAdaptEnum.add("::ara::com::RecvMemory");
            } else {
                argumentAdaptEnum.add(dataType);
            }
        } else if (ProjectInfo.isEnableSimuAdapt() && "ARRAY".equals(strCategory)) {
            String strType = getNamespace(autosarDataType) + "::" + autosarDataType.getShortName();
            String strParam = arg.getShortName();
            String str = strType + "::const_pointer" + " " + strParam;
            inContent.add(str);
            arrayContent.put(strParam, strType);
            String strArgumentConvert = arrayPrefix + strParam;
            argumentConvert.add(strArgumentConvert);
            argumentAdaptEnum.add(strType);
        } else if (ProjectInfo.isEnableSimuAdapt() && "STRUCTURE".equals(strCategory)) {
            String str = getNamespace(autosarDataType) + "::" + autosarDataType.getShortName() + "* " +
                    arg.getShortName();
            inContent.add(str);
            String strArgumentConvert = "*" + arg.getShortName();
            argumentConvert.add(strArgumentConvert);
            argumentAdaptEnum.add(getNamespace(autosarDataType) + "::" + autosarDataType.getShortName());
        } else if (ProjectInfo.isEnableSimuAdapt() &&
                isEnumType(autosarDataType, enumHandleRetData).isEnumClassType) {
            // After following one or more plain references, the target's short name is used
            // without a namespace; otherwise the argument's own qualified type is used.
            if (isEnumRecursion) {
                String str = "const " + enumHandleRetData.enumItemType + "& " + arg.getShortName();
                inContent.add(str);
                argumentConvert.add(arg.getShortName());
                argumentAdaptEnum.add(enumHandleRetData.enumItemType);
            } else {
                String str = "const " + getNamespace(autosarDataType) + "::" + autosarDataType.getShortName() +
                        "& " + arg.getShortName();
                inContent.add(str);
                argumentConvert.add(arg.getShortName());
                argumentAdaptEnum.add(getNamespace(autosarDataType) + "::" + autosarDataType.getShortName());
            }
        } else {
            // Fallback for every remaining type, including structures and arrays when simulation
            // adaptation is off; only this branch and the base-type branch honor the optional
            // flag.
            String dataType = getNamespace(autosarDataType) + "::" + autosarDataType.getShortName();
            if (getArgumentOptional(arg)) {
                dataType = "ara::core::Optional<" + dataType + ">";
            }
            String str = "const " + dataType + "& " + arg.getShortName();
            inContent.add(str);
            argumentConvert.add(arg.getShortName());
            argumentAdaptEnum.add(dataType);
        }
    }

    /**
     * Walks a TYPE_REFERENCE chain. A reference without SwDataDefProps is followed to its target,
     * and one with them stops with a true result naming its referenced type. Any other category
     * gives false. Example: A (no props) referring to B (props, referring to C) gives true with
     * "C" and sets isEnumRecursion.
     */
    private EnumHandleRetData isEnumType(AutosarDataType autosarDataType, EnumHandleRetData enumHandleRetData) {
        String strCategory = autosarDataType.getCategory();
        if ("TYPE_REFERENCE".equals(strCategory)) {
            if (((StdCppImplementationDataType) autosarDataType).getSwDataDefProps() == null) {
                CppImplementationDataType datatype =
                        ((StdCppImplementationDataType) autosarDataType).getTypeReference();
                isEnumRecursion = true;
                enumHandleRetData.isEnumClassType = false;
                return isEnumType(datatype, enumHandleRetData);
            } else {
                enumHandleRetData.isEnumClassType = true;
                enumHandleRetData.enumItemType =
                        ((StdCppImplementationDataType) autosarDataType).getTypeReference().getShortName();
                return enumHandleRetData;
            }
        } else {
            enumHandleRetData.isEnumClassType = false;
            return enumHandleRetData;
        }
    }

    /**
     * handleArrayArgument
     *
     * @return List<String>
     */
    public List<String> handleArrayArgument() {
        // For key "x" and value "::a::Arr" this yields "::a::Arr& convertx =
        // reinterpret_cast<::a::Arr&>(*const_cast<::a::Arr::pointer>(x));".
        List<String> strResult = new ArrayList<>();
        // One declaration per array parameter, in the order setInArgument recorded them, because
        // arrayContent is a LinkedHashMap.
        for (Map.Entry<String, String> entry : arrayContent.entrySet()) {
            String str = entry.getValue() + "& " + arrayPrefix + entry.getKey() + " = " +
                    "reinterpret_cast" + "<" + entry.getValue() + "&>(*const_cast<" + entry.getValue() +
                    "::pointer>(" + entry.getKey() + "));";
            strResult.add(str);
        }
        return strResult;
    }

    /**
     * Reports the same project flag that gates the ARRAY, STRUCTURE and enumeration branches of
     * setInArgument.
     */
    public boolean isAdaptSimu() {
        return ProjectInfo.isEnableSimuAdapt();
    }

    /**
     * This getter and the list getters below return the internal lists themselves, so a later
     * reset also empties what a caller still holds.
     */
    public List<String> getOutContent() {
        return outContent;
    }

    public List<String> getArgumentConvert() {
        return argumentConvert;
    }

    public List<String> getEnumAdaptArgument() {
        return argumentAdaptEnum;
    }

    public List<String> getOutArgs() {
        return outArg;
    }

    public List<ArgumentDataPrototype> getOutArgsWithOriginalType() {
        return outArgWithOriginalType;
    }

    /**
     * Gives, for example, "const A& a, const B& b", or an empty string when no in argument was
     * recorded.
     */
    public String getInContent() {
        return String.join(", ", inContent);
    }

    /**
     * True once any accepted argument has a direction other than IN.
     */
    public boolean isHaveOut() {
        return hasOutput;
    }

    private boolean isBaseType(String name) {
        return ObjectUtil.isBaseType(name);
    }

    /**
     * getArgumentOptional
     *
     * @param argument argument
     * @return boolean
     */
    public boolean getArgumentOptional(ArgumentDataPrototype argument) {
        // True only when AdminData holds exactly one Sdg with gid "isOptional", that Sdg has
        // contents, and one of its Sd entries with the same gid has the value "true" in any letter
        // case; zero or several matching Sdgs give false.
        if (argument == null) {
            return false;
        }
        String sdgGid = "isOptional";
        if (argument.getAdminData() == null) {
            return false;
        }
        AdminData adminData = argument.getAdminData();
        List<Sdg> validSdgs = adminData.getSdgs().stream()
                .filter(ele -> sdgGid.equals(ele.getGid()))
                .collect(Collectors.toList());
        if (validSdgs.isEmpty() || validSdgs.size() > 1) {
            return false;
        }
        if (validSdgs.get(0).getSdgContentsType() == null) {
            return false;
        }
        boolean argumentOptional = validSdgs.get(0).getSdgContentsType().getSds().stream()
                .anyMatch(ele -> {
                    if (sdgGid.equals(ele.getGid())) {
                        String value = ele.getValue();
                        if (StringUtils.isEmpty(value)) {
                            return false;
                        }
                        // "TRUE" and "True" count as true, while "yes" or "1" count as false.
                        if ("true".equals(value.toLowerCase(Locale.ROOT))) {
                            return true;
                        }
                    }
                    return false;
                });
        return argumentOptional;
    }

    /**
     * isContainsOptional
     *
     * @param serviceInterface serviceInterface
     * @return boolean
     */
    public boolean isContainsOptional(ServiceInterface serviceInterface) {
        // Checks only OUT arguments of every method, so an optional argument with any other
        // direction does not count.
        return serviceInterface.getMethods().stream()
                .flatMap(ele -> ele.getArguments().stream())
                .filter(ele -> ele.getDirection() == ArgumentDirectionEnum.OUT)
                .anyMatch(ele -> getArgumentOptional(ele));
    }
}
