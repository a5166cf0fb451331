/*
 * Static helpers for a code generator that reads AUTOSAR adaptive-platform model objects. One
 * group resolves numeric ids for DDS and SOME/IP service interface deployments and service
 * instances, falling back to a shared default whenever an id is unset or cannot be parsed. A
 * second group walks StdCppImplementationDataType trees through template arguments, type
 * references and struct members, to gather the non-primitive types a service interface needs and
 * to detect raw-buffer content. The rest derive event ids, collect port interfaces and build
 * slash-separated instance specifier paths from an executable's root component down to a port,
 * returning an empty string when a reference is broken.
 */
package com.huawei.vrtf.generator.engine;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElementQualifier;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.SupervisionCheckpoint;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmCheckpointInExecutableInstanceRef;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsServiceInstanceProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SerializationTechnologyEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.common.IdentifierUtil;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.MathUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * 对象通用工具类
 */
public final class ObjectUtil {
    /**
     * Fallback value that every id lookup returns when the model gives no usable id;
     * getServiceInterfaceId compares its result against it with equals to decide whether to log a
     * warning.
     */
    private static final Long DEFAULT_INSTANCE_ID = 666666L;

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ObjectUtil() {
    }

    /**
     * Text form of getInstanceId; an object of an unsupported type yields the default id as text,
     * with the error already logged by getInstanceId.
     */
    public static String getInstanceIdStr(EObject eObj) {
        return getInstanceId(eObj).toString();
    }

    /**
     * 得到服务接口Id字符串
     */
    public static String getServiceInterfaceIdStr(ServiceInterfaceDeployment serviceInterfaceDeployment) {
        // Text form of getServiceInterfaceId, so an unset or unparsable id comes back as the
        // default written in decimal.
        return getServiceInterfaceId(serviceInterfaceDeployment).toString();
    }

    /**
     * 得到服务接口Id
     */
    public static Long getServiceInterfaceId(ServiceInterfaceDeployment serviceInterfaceDeployment) {
        // Starting from the default means a deployment that is neither DDS nor SOME/IP, or whose
        // id is not set, returns it unchanged.
        Long serviceInterfaceId = DEFAULT_INSTANCE_ID;
        if (serviceInterfaceDeployment instanceof DdsServiceInterfaceDeployment) {
            DdsServiceInterfaceDeployment ddsServiceInterfaceDeployment =
                    (DdsServiceInterfaceDeployment) serviceInterfaceDeployment;
            if (ddsServiceInterfaceDeployment.isSetServiceInterfaceId()) {
                // DDS keeps the interface id as a string: it goes through
                // ApRadixUtils.getDecString and is parsed only when MathUtil.isNumeric accepts the
                // result.
                String serviceInterfaceIdStr = ddsServiceInterfaceDeployment.getServiceInterfaceId();
                String interfaceIdDecValue = ApRadixUtils.getDecString(serviceInterfaceIdStr);

                if (MathUtil.isNumeric(interfaceIdDecValue)) {
                    try {
                        // Long.parseLong can still throw for digit strings beyond the Long range,
                        // which the catch turns back into the default.
                        serviceInterfaceId = Long.parseLong(interfaceIdDecValue);
                    } catch (NumberFormatException e) {
                        // ignore [格式异常时，保持默认值]
                        serviceInterfaceId = DEFAULT_INSTANCE_ID;
                    }
                }
            }
        }

        // A SOME/IP deployment already holds a numeric id, so it is taken as is when set; this
        // check is separate from the DDS one rather than an else-if.
        if (serviceInterfaceDeployment instanceof SomeipServiceInterfaceDeployment) {
            SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment =
                    (SomeipServiceInterfaceDeployment) serviceInterfaceDeployment;
            if (someipServiceInterfaceDeployment.isSetServiceInterfaceId()) {
                serviceInterfaceId = someipServiceInterfaceDeployment.getServiceInterfaceId();
            }
        }
        // Reached for every failure path above (unset id, non-numeric text, out-of-range number,
        // other deployment kinds), so one warning covers them all while the default is still
        // returned.
        if (serviceInterfaceId.equals(DEFAULT_INSTANCE_ID)) {
            LogUtil.getLogger().warn(
                    "SomeipServiceInterfaceDeployment:" + EmfUtil.getARPackagePath(serviceInterfaceDeployment)
                            + " must set valid serviceInterfaceId");
        }
        return serviceInterfaceId;
    }

    /**
     * 得到domain Id
     */
    public static Integer getDomainId(AdaptivePlatformServiceInstance adaptivePlatformServiceInstance) {
        // Null rather than a default is returned when the instance is not DDS or has no domain id
        // set, so callers must check for null before unboxing to int.
        Integer domainId = null;
        if (adaptivePlatformServiceInstance instanceof DdsServiceInstanceProps) {
            DdsServiceInstanceProps ddsServiceInstanceProps = (DdsServiceInstanceProps) adaptivePlatformServiceInstance;
            domainId = ddsServiceInstanceProps.isSetDomainId() ? ddsServiceInstanceProps.getDomainId() : null;
        }
        return domainId;
    }

    /**
     * Dispatches on the runtime type; each cast fixes which private overload the compiler picks,
     * so the else branch also catches null, logs it as an unknown object and returns the default.
     */
    public static Long getInstanceId(EObject eObj) {
        Long instanceId = DEFAULT_INSTANCE_ID;
        if (eObj instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance ddsReq = (DdsRequiredServiceInstance) eObj;
            instanceId = getInstanceId(ddsReq);
        } else if (eObj instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance ddsPro = (DdsProvidedServiceInstance) eObj;
            instanceId = getInstanceId(ddsPro);
        } else if (eObj instanceof RequiredSomeipServiceInstance) {
            RequiredSomeipServiceInstance ddsReq = (RequiredSomeipServiceInstance) eObj;
            instanceId = getInstanceId(ddsReq);
        } else if (eObj instanceof ProvidedSomeipServiceInstance) {
            ProvidedSomeipServiceInstance ddsPro = (ProvidedSomeipServiceInstance) eObj;
            instanceId = getInstanceId(ddsPro);
        } else {
            LogUtil.getLogger().error("Unknown object " + eObj);
        }
        return instanceId;
    }

    // RequiredServiceInstanceId 按数字型字符串解析，"any"对应65535
    // 不能获取时，使用默认值
    private static Long getInstanceId(DdsRequiredServiceInstance eInstance) {
        // The "any" wildcard and the numeric parse both work on the lowercased id; an empty id
        // skips straight to the default.
        Long instanceId = DEFAULT_INSTANCE_ID;
        if (eInstance.getRequiredServiceInstanceId().isEmpty()) {
            instanceId = DEFAULT_INSTANCE_ID;
        } else {
            // Locale.ENGLISH keeps lowercasing independent of the JVM's default locale, so "ANY"
            // and "Any" both match the wildcard below.
            String id = eInstance.getRequiredServiceInstanceId().toLowerCase(Locale.ENGLISH);
            String decValue = ApRadixUtils.getDecString(id);

            // Example: "ANY" becomes "any" and maps to 65535; a string for which getDecString
            // returns a numeric decimal is parsed to Long; anything else, or a number beyond Long
            // range, falls back to the default. getDecString runs even for "any", but its result
            // is unused then.
            if ("any".equals(id)) {
                instanceId = 65535L;
            } else if (MathUtil.isNumeric(decValue)) {
                try {
                    instanceId = Long.parseLong(decValue);
                } catch (NumberFormatException e) {
                    // ignore [格式异常时，保持默认值]
                    instanceId = DEFAULT_INSTANCE_ID;
                }
            } else {
                instanceId = DEFAULT_INSTANCE_ID;
            }
        }

        return instanceId;
    }

    /**
     * A provided DDS instance has a numeric id field, so no string parsing is needed; the id is
     * used only when set.
     */
    private static Long getInstanceId(DdsProvidedServiceInstance eInstance) {
        Long instanceId = DEFAULT_INSTANCE_ID;

        if (eInstance.isSetServiceInstanceId()) {
            instanceId = eInstance.getServiceInstanceId();
        }

        return instanceId;
    }

    /**
     * Same rules as the DDS required overload: empty gives the default, "any" in any letter case
     * gives 65535, a numeric getDecString result is parsed, and anything else or an out-of-range
     * number gives the default.
     */
    private static Long getInstanceId(RequiredSomeipServiceInstance eInstance) {
        Long instanceId = DEFAULT_INSTANCE_ID;
        if (eInstance.getRequiredServiceInstanceId().isEmpty()) {
            instanceId = DEFAULT_INSTANCE_ID;
        } else {
            String id = eInstance.getRequiredServiceInstanceId().toLowerCase(Locale.ENGLISH);
            String decValue = ApRadixUtils.getDecString(id);

            if ("any".equals(id)) {
                instanceId = 65535L;
            } else if (MathUtil.isNumeric(decValue)) {
                try {
                    instanceId = Long.parseLong(decValue);
                } catch (NumberFormatException e) {
                    // ignore [格式异常时，保持默认值]
                    instanceId = DEFAULT_INSTANCE_ID;
                }
            } else {
                instanceId = DEFAULT_INSTANCE_ID;
            }
        }

        return instanceId;
    }

    /**
     * Same result as the DDS provided overload, written with an early return: the set id,
     * otherwise the default.
     */
    private static Long getInstanceId(ProvidedSomeipServiceInstance eInstance) {
        if (eInstance.isSetServiceInstanceId()) {
            return eInstance.getServiceInstanceId();
        }
        return DEFAULT_INSTANCE_ID;
    }

    /**
     * 获取端口数据类型，如果是原子类型则没有加入列表
     */
    public static LinkedHashSet<StdCppImplementationDataType> getAllType(ServiceInterface serviceInterface) {
        // Direct types are collected first, then each one is walked for nested types. Because a
        // LinkedHashSet keeps a value at its first insertion position, the result lists direct
        // types in event, field, method order, followed by nested types in discovery order; a
        // nested type that is also direct keeps its earlier place.
        LinkedHashSet<StdCppImplementationDataType> dataTypes = new LinkedHashSet<>(getServiceInterfacelType(serviceInterface));
        LinkedHashSet<StdCppImplementationDataType> allTypes = new LinkedHashSet<>();
        allTypes.addAll(dataTypes);
        for (StdCppImplementationDataType stdCppImplementationDataType : dataTypes) {
            // Each direct type's walk starts from an empty set, so duplicates across walks are
            // removed only when merged by addAll.
            LinkedHashSet<StdCppImplementationDataType> types = new LinkedHashSet<>();
            getAllType(types, stdCppImplementationDataType);
            allTypes.addAll(types);
        }
        return allTypes;
    }

    /**
     * 获取端口数据类型
     */
    public static LinkedHashSet<StdCppImplementationDataType> getServiceInterfacelType(ServiceInterface serviceInterface) {
        // Only the direct types of events, fields and method arguments are gathered here, each
        // kept only when it is a StdCppImplementationDataType whose short name is not a base type;
        // other AutosarDataType kinds are skipped and nested types are not expanded.
        LinkedHashSet<StdCppImplementationDataType> dataTypes = new LinkedHashSet<>();

        // Events
        List<VariableDataPrototype> variableDataPrototypes = serviceInterface.getEvents();
        for (VariableDataPrototype variableDataPrototype : variableDataPrototypes) {
            AutosarDataType autosarDataType = variableDataPrototype.getType();
            if (autosarDataType instanceof StdCppImplementationDataType) {
                if (!isBaseType(autosarDataType.getShortName())) {
                    dataTypes.add((StdCppImplementationDataType) autosarDataType);
                }
            }
        }
        // Fields
        List<Field> fields = serviceInterface.getFields();
        for (Field field : fields) {
            AutosarDataType autosarDataType = field.getType();
            if (autosarDataType instanceof StdCppImplementationDataType) {
                if (!isBaseType(autosarDataType.getShortName())) {
                    dataTypes.add((StdCppImplementationDataType) autosarDataType);
                }
            }
        }
        // Methods
        List<ClientServerOperation> clientServerOperations = serviceInterface.getMethods();
        // Every argument of every method is included whatever its direction, since direction is
        // not looked at.
        for (ClientServerOperation clientServerOperation : clientServerOperations) {
            List<ArgumentDataPrototype> argumentDataPrototypes = clientServerOperation.getArguments();
            for (ArgumentDataPrototype argumentDataPrototype : argumentDataPrototypes) {
                AutosarDataType autosarDataType = argumentDataPrototype.getType();
                // Like events and fields, method argument types are cast only after an instanceof
                // check. A non-StdCpp argument type is skipped here.
                if (autosarDataType instanceof StdCppImplementationDataType) {
                    if (!isBaseType(autosarDataType.getShortName())) {
                        dataTypes.add((StdCppImplementationDataType) autosarDataType);
                    }
                }
            }
        }

        return dataTypes;
    }

    /** 获取端口数据类型，如果是原子类型则没有加入列表
     *
     */
    public static void getAllType(Set<StdCppImplementationDataType> dataTypes,
                                  StdCppImplementationDataType stdCppImplementationDataType) {
        // Dispatches on exact, case-sensitive category strings, so an unknown category adds
        // nothing. The passed type itself is added only for VALUE, STRING, RAWBUFFER and
        // FIXED_STRING; for containers, references and structs only what they contain is added, so
        // the caller is responsible for adding the outer type.
        String category = stdCppImplementationDataType.getCategory();

        // Each StdCpp template argument is added unless its name is a base type, and is then
        // walked even when it is a base type; non-StdCpp arguments are ignored. Example: a VECTOR
        // of struct S adds S and then walks S's members.
        if ("ARRAY".equals(category) || "ASSOCIATIVE_MAP".equals(category)
                || "VECTOR".equals(category) || "VARIANT".equals(category)) {
            List<CppTemplateArgument> cppTemplateArguments = stdCppImplementationDataType.getTemplateArguments();
            for (CppTemplateArgument cppTemplateArgument : cppTemplateArguments) {
                CppImplementationDataType cppImplementationDataType = cppTemplateArgument.getTemplateType();

                StdCppImplementationDataType type = null;
                if (cppImplementationDataType instanceof StdCppImplementationDataType) {
                    type = (StdCppImplementationDataType) cppImplementationDataType;
                }
                if (type != null && !isBaseType(type.getShortName())) {
                    dataTypes.add(type);
                }
                if (type != null) {
                    getAllType(dataTypes, type);
                }
            }
        }

        // References are followed through getTypeReference, which stops at base-type targets.
        if ("TYPE_REFERENCE".equals(category)) {
            getTypeReference(dataTypes, stdCppImplementationDataType);
        }

        // A VALUE type reached by recursion may already be in the set; the set simply ignores the
        // duplicate.
        if ("VALUE".equals(category)) {
            String name = stdCppImplementationDataType.getShortName();
            if (!isBaseType(name)) {
                dataTypes.add(stdCppImplementationDataType);
            }
        }
        // String-like and raw buffer types are added with no base-type name check.
        if ("STRING".equals(category) || "RAWBUFFER".equals(category) || "FIXED_STRING".equals(category)) {
            dataTypes.add(stdCppImplementationDataType);
        }
        // Struct members are walked through getTypesInStruct, which recurses back into getAllType
        // for each member type.
        if ("STRUCTURE".equals(category)) {
            getTypesInStruct(dataTypes, stdCppImplementationDataType);
        }
    }

    /**
     * Each member whose qualifier points at a StdCpp type has that type added unless its name is a
     * base type, and walked with getAllType either way; members without a qualifier are skipped,
     * which avoids dereferencing null.
     */
    private static void getTypesInStruct(Set<StdCppImplementationDataType> dataTypes,
                                         StdCppImplementationDataType stdCppImplementationDataType) {
        // 获取结构体成员的数据类型
        List<CppImplementationDataTypeElement> cppImplementationDataTypeElements =
                stdCppImplementationDataType.getSubElements();
        for (CppImplementationDataTypeElement cppDataTypeElement : cppImplementationDataTypeElements) {
            CppImplementationDataTypeElementQualifier qualifier = cppDataTypeElement.getTypeReference();
            if (qualifier == null) {
                continue;
            }
            CppImplementationDataType cppImplementationDataType = qualifier.getTypeReference();
            if (cppImplementationDataType instanceof StdCppImplementationDataType) {
                StdCppImplementationDataType type = (StdCppImplementationDataType) cppImplementationDataType;
                if (!isBaseType(type.getShortName())) {
                    dataTypes.add(type);
                }
                getAllType(dataTypes, type);
            }
        }
    }

    /**
     * Unlike the template and struct walks, a reference target with a base-type name is neither
     * added nor walked, and a non-StdCpp target, null included, is ignored.
     */
    private static void getTypeReference(Set<StdCppImplementationDataType> dataTypes,
                                         StdCppImplementationDataType stdCppImplementationDataType) {
        CppImplementationDataType cppImplementationDataType = stdCppImplementationDataType.getTypeReference();
        if (cppImplementationDataType instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType type = (StdCppImplementationDataType) cppImplementationDataType;
            String name = type.getShortName();
            if (!isBaseType(name)) {
                dataTypes.add(type);
                getAllType(dataTypes, type);
            }
        }
    }

    /**
     * 判断数据类型是不是基础数据类型（bool、float、double、RawMemory）
     */
    public static boolean isBaseType(String name) {
        // Exact, case-sensitive match on the short name; a null name gives false because equals on
        // a literal accepts null. Example: "bool" gives true, "Bool" and "int32_t" give false.
        if ("bool".equals(name) || "float".equals(name) || "double".equals(name) || "RawMemory".equals(name)) {
            return true;
        }
        return false;
    }

    /**
     * StdCppImplementationDataType是否包含一个属性是RawBuffer，包括其模板数据类型是复杂类型
     *
     */
    public static Boolean isRawBuffer(AutosarDataType autosarDataType) {
        // Tri-state result: null when the input is not a StdCpp type, null input included, so
        // unboxing without a check would throw; every recursive call passes a StdCpp type and
        // therefore gets true or false.
        Boolean isRes = null;
        if (!(autosarDataType instanceof StdCppImplementationDataType)) {
            return isRes;
        }
        StdCppImplementationDataType stdCppImplementationDataType = (StdCppImplementationDataType) autosarDataType;
        String category = stdCppImplementationDataType.getCategory();
        // Checks run in order (the type itself, its reference target, template arguments, struct
        // members) and the first hit returns true. Example: a VECTOR of struct S holding a
        // RAWBUFFER member goes VECTOR to S to the member and returns true.
        if ("RAWBUFFER".equals(category)) {
            return true;
        }
        // A reference whose target is not StdCpp matches none of the later category checks and
        // ends with false.
        if ("TYPE_REFERENCE".equals(category)) {
            CppImplementationDataType cppImplementationDataType = stdCppImplementationDataType.getTypeReference();
            if (cppImplementationDataType instanceof StdCppImplementationDataType) {
                StdCppImplementationDataType type = (StdCppImplementationDataType) cppImplementationDataType;
                return isRawBuffer(type);
            }
        }

        // 递归获取模板数据类型
        if ("ARRAY".equals(category) || "ASSOCIATIVE_MAP".equals(category)
                || "VECTOR".equals(category)) {
            List<CppTemplateArgument> cppTemplateArguments = stdCppImplementationDataType.getTemplateArguments();
            for (CppTemplateArgument cppTemplateArgument : cppTemplateArguments) {
                CppImplementationDataType cppImplementationDataType = cppTemplateArgument.getTemplateType();

                StdCppImplementationDataType type = null;
                if (cppImplementationDataType instanceof StdCppImplementationDataType) {
                    type = (StdCppImplementationDataType) cppImplementationDataType;
                }
                if (type != null && isRawBuffer(type)) {
                    return true;
                }
            }
        }

        // 递归获取结构体中数据类型是否包含RawBuffer
        if ("STRUCTURE".equals(category)) {
            List<CppImplementationDataTypeElement> cppImplementationDataTypeElements =
                    stdCppImplementationDataType.getSubElements();
            for (CppImplementationDataTypeElement cppDataTypeElement : cppImplementationDataTypeElements) {
                CppImplementationDataTypeElementQualifier qualifier = cppDataTypeElement.getTypeReference();
                // Members without a type reference qualifier are skipped rather than dereferenced.
                if (qualifier == null) {
                    continue;
                }
                CppImplementationDataType cppImplementationDataType = qualifier.getTypeReference();
                StdCppImplementationDataType type = null;
                if (cppImplementationDataType instanceof StdCppImplementationDataType) {
                    type = (StdCppImplementationDataType) cppImplementationDataType;
                }
                if (type != null && isRawBuffer(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 返回事件id，非SIGNAL_BASED时将16bit的最高位置1
     */
    public static Long getEventId(Long value, SerializationTechnologyEnum serializationTechnologyEnum) {
        // Example: with SIGNAL_BASED, 0x0005 stays 0x0005; otherwise 0x0005 becomes 0x8005, while
        // 0x8005 and any larger value stay unchanged, so the bit is never added twice. Values
        // above 0xFFFF are not masked.
        if (serializationTechnologyEnum == SerializationTechnologyEnum.SIGNAL_BASED) {
            return value;
        }
        Long res = value;
        Long highBit = 0x8000L;
        if (value < highBit) {
            res = value + highBit;
        }
        return res;
    }

    /**
     * 根据端口获取接口
     *
     * @param portPrototypes 端口
     * @return 返回接口
     */
    public static LinkedHashSet<PortInterface> getPortInterfaceByPorts(Set<PortPrototype> portPrototypes) {
        // Null input gives an empty set rather than null; order follows the input set's iteration,
        // and an interface shared by several ports appears once.
        LinkedHashSet<PortInterface> portInterfaces = new LinkedHashSet<>();
        if (portPrototypes == null) {
            return portInterfaces;
        }
        for (PortPrototype portPrototype : portPrototypes) {
            // P ports contribute their provided interface and R ports their required one; other
            // port kinds contribute nothing.
            if (portPrototype instanceof PPortPrototype) {
                PPortPrototype pPortPrototype = (PPortPrototype) portPrototype;
                PortInterface portInterface = pPortPrototype.getProvidedInterface();
                portInterfaces.add(portInterface);
            }
            if (portPrototype instanceof RPortPrototype) {
                RPortPrototype rPortPrototype = (RPortPrototype) portPrototype;
                PortInterface portInterface = rPortPrototype.getRequiredInterface();
                portInterfaces.add(portInterface);
            }
        }
        return portInterfaces;
    }

    /**
     * 解析SupervisionCheckpoint标识符
     */
    public static String parseScpIdentifier(SupervisionCheckpoint supervisionCheckpoint) {
        // Both failure paths log an error and return "", the same empty value genInstanceSpecifier
        // returns, so callers can test for empty in either case.
        String scpName = supervisionCheckpoint.getShortName();
        PhmCheckpointInExecutableInstanceRef phmCheckpointRef = supervisionCheckpoint.getPhmCheckpoint();
        if (phmCheckpointRef == null) {
            LogUtil.getLogger().error("SupervisionCheckpoint :" + scpName + " has no PhmCheckpointInExecutableInstanceRef.");
            return "";
        }
        Executable executable = phmCheckpointRef.getBase();
        if (executable == null || phmCheckpointRef.getContextRPortPrototype() == null) {
            LogUtil.getLogger().error("SupervisionCheckpoint :" + scpName + " has no Base or ContextRPortPrototype.");
            return "";
        }

        // The context component prototypes matter only when the executable's root application type
        // is a composition.
        return genInstanceSpecifier(scpName, executable, phmCheckpointRef.getContextRPortPrototype(),
                phmCheckpointRef.getContextComponentPrototypes());
    }

    /**
     * 根据Executable与RPortPrototype关系，生成InstanceSpecifier标识
     */
    public static String genInstanceSpecifier(String refName, Executable executuable, RPortPrototype portPrototype,
                                              List<SwComponentPrototype> portSwComponentPrototypes) {
        // The result stays "" unless the port is found under the root component's application
        // type; component types other than the two handled below also give "".
        String instanceSpecifier = "";
        boolean isValid = false;
        RootSwComponentPrototype rootSwComponentPrototype = executuable.getRootSwComponentPrototype();
        if (rootSwComponentPrototype == null) {
            LogUtil.getLogger().error("Executable: " + executuable.getShortName() + " in InstanceRef of: " + refName
                    + " has no RootSwComponentPrototype.");
            return instanceSpecifier;
        }
        SwComponentType swComponentType = rootSwComponentPrototype.getApplicationType();
        if (swComponentType == null) {
            LogUtil.getLogger().error("RootSwComponentPrototype: " + rootSwComponentPrototype.getShortName()
                    + " in InstanceRef of: " + refName + " has no ApplicationType.");
            return instanceSpecifier;
        }

        // Atomic application type: the port must be one of its own ports. Example: executable "E",
        // root prototype "R", port "P" gives "E/R/P".
        if (swComponentType instanceof AdaptiveApplicationSwComponentType) {
            AdaptiveApplicationSwComponentType type = (AdaptiveApplicationSwComponentType) swComponentType;
            List<PortPrototype> portPrototypes = type.getPorts();
            if (portPrototypes.contains(portPrototype)) {
                instanceSpecifier += portPrototype.getShortName();
                isValid = true;
            } else {
                LogUtil.getLogger().error("InstanceRef of: " + refName
                        + " donot refer to same PortPrototype:" + portPrototype.getShortName()
                        + " with AdaptiveApplicationSwComponentType:" + type.getShortName());
            }
        }

        // Composition: swComPath starts with the composition's short name,
        // IdentifierUtil.parseCompositionSwc receives it with the context prototypes and returns
        // the application type expected to own the port, and the port name is appended last. If
        // that type is null, nothing is logged here and "" is returned.
        if (swComponentType instanceof CompositionSwComponentType) {
            CompositionSwComponentType compositionSwComponentType = (CompositionSwComponentType) swComponentType;
            List<String> comSwcPath = new ArrayList<>();
            List<String> swComPath = new ArrayList<>();
            swComPath.add(compositionSwComponentType.getShortName());
            AdaptiveApplicationSwComponentType type = IdentifierUtil.parseCompositionSwc(comSwcPath, swComPath,
                    portSwComponentPrototypes, compositionSwComponentType);
            swComPath.add(portPrototype.getShortName());
            if (type != null) {
                if (type.getPorts().contains(portPrototype)) {
                    // Joined with "/" and later prefixed, e.g. "E/R/C/.../P", where the middle
                    // part is whatever parseCompositionSwc left in swComPath.
                    instanceSpecifier += String.join("/", swComPath);
                    isValid = true;
                } else {
                    LogUtil.getLogger().error("InstanceRef of: " + refName
                            + " donot refer to same PortPrototype:" + portPrototype.getShortName()
                            + " with AdaptiveApplicationSwComponentType:" + type.getShortName());
                }
            }
        }

        // The executable and root prefix is added only on success, so a failure returns "" and
        // never a partial path.
        if (isValid) {
            instanceSpecifier = executuable.getShortName() + "/" + rootSwComponentPrototype.getShortName() + "/"
                    + instanceSpecifier;
        }
        return instanceSpecifier;
    }

}
