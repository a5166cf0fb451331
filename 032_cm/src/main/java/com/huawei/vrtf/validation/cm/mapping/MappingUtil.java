/*
 * Shared helpers for the mapping validators: category names compared against
 * StdCppImplementationDataType categories, and accessors that gather a
 * ServiceInstanceToSignalMapping's triggering mappings and reach the element reference held in
 * each one.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.adaptiveplatform.general.PortInterfaceElementInImplementationDatatypeRef;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.adaptiveplatform.signalbasedcommunication.AbstractSignalBasedToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedEventElementToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedFieldToISignalTriggeringMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so it is used without an instance.
 */
public class MappingUtil {
    /**
     * 复杂类型结构
     */
    public static final String STRUCTURE = "STRUCTURE";

    /**
     * 引用关系 如uint内部的uint32
     */
    public static final String TYPE_REFERENCE = "TYPE_REFERENCE";


    /**
     * 获取映射关系
     *
     * @param node ServiceInstanceToSignalMapping
     * @return List<AbstractSignalBasedToISignalTriggeringMapping>
     */
    public static List<AbstractSignalBasedToISignalTriggeringMapping> getTriggeringMappings(
            ServiceInstanceToSignalMapping node) {
        // Event element mappings come before field mappings; a new list is built on each call, so
        // callers can change it without touching the node.
        List<AbstractSignalBasedToISignalTriggeringMapping> mappings = new ArrayList<>();
        mappings.addAll(node.getEventElementMappings());
        mappings.addAll(node.getFieldMappings());
        return mappings;
    }

    /**
     * 获取elementInImpl
     *
     * @param eObj AbstractSignalBasedToISignalTriggeringMapping
     * @return PortInterfaceElementInImplementationDatatypeRef
     */
    public static PortInterfaceElementInImplementationDatatypeRef getElementInImpl(
            AbstractSignalBasedToISignalTriggeringMapping eObj) {
        if (eObj == null) {
            return null;
        }
        DataPrototypeInServiceInterfaceRef ref = null;
        // Only event element and field mappings are handled. For any other subtype ref stays null
        // and null is returned, as it is when the mapping has no reference or the reference has no
        // element.
        if (eObj instanceof SignalBasedEventElementToISignalTriggeringMapping) {
            SignalBasedEventElementToISignalTriggeringMapping mapping
                    = (SignalBasedEventElementToISignalTriggeringMapping) eObj;
            ref = mapping.getDataPrototypeInServiceInterfaceRef();
        }
        if (eObj instanceof SignalBasedFieldToISignalTriggeringMapping) {
            SignalBasedFieldToISignalTriggeringMapping mapping = (SignalBasedFieldToISignalTriggeringMapping) eObj;
            ref = mapping.getDataPrototypeInServiceInterfaceRef();
        }
        if (ref != null && ref.getElementInImplDatatype() != null) {
            return ref.getElementInImplDatatype();
        }
        return null;
    }
}
