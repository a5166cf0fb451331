/*
 * Holds, for one software component, its service interfaces split into a provided side and a
 * required side. Each interface maps to the service-instance-to-port mappings that reach it.
 * GenerateScfiService fills both maps in place through the getters, and the setters swap in
 * another map object.
 */
package com.huawei.mdc.generator.code.scfi;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SwComponent发送端和接收端的ServiceInterface映射信息
 */
public class SwComponentInfo {

    /**
     * Keyed by interface in insertion order, so iteration follows the order in which interfaces
     * were first recorded.
     */
    private Map<ServiceInterface, List<ServiceInstanceToPortPrototypeMapping>> providedPortMapping = new LinkedHashMap<>();

    private Map<ServiceInterface, List<ServiceInstanceToPortPrototypeMapping>> requiredPortMapping = new LinkedHashMap<>();

    /**
     * 获取发送端的ServiceInterface以及其对应的ServiceInstanceToPortPrototypeMapping map
     * @return Map<ServiceInterface, List<ServiceInstanceToPortPrototypeMapping>>
     */
    public Map<ServiceInterface, List<ServiceInstanceToPortPrototypeMapping>> getProvidedPortMapping() {
        // Returns the live map rather than a copy, so callers that add to it change this object.
        return providedPortMapping;
    }

    /**
     * 设置发送端的ServiceInterface以及其对应的ServiceInstanceToPortPrototypeMapping map
     * @param providedPortMapping 发送端的ServiceInterface以及其对应的ServiceInstanceToPortPrototypeMapping map
     * @return void
     */
    public void setProvidedPortMapping(Map<ServiceInterface, List<ServiceInstanceToPortPrototypeMapping>> providedPortMapping) {
        // Replaces the map object; references fetched earlier from the getter keep pointing at the
        // old map.
        this.providedPortMapping = providedPortMapping;
    }

    /**
     * 获取接收端的ServiceInterface以及其对应的ServiceInstanceToPortPrototypeMapping map
     * @return Map<ServiceInterface, List<ServiceInstanceToPortPrototypeMapping>>
     */
    public Map<ServiceInterface, List<ServiceInstanceToPortPrototypeMapping>> getRequiredPortMapping() {
        return requiredPortMapping;
    }

    /**
     * 设置接收端的ServiceInterface以及其对应的ServiceInstanceToPortPrototypeMapping map
     * @param requiredPortMapping 接收端的ServiceInterface以及其对应的ServiceInstanceToPortPrototypeMapping map
     * @return void
     */
    public void setRequiredPortMapping(Map<ServiceInterface, List<ServiceInstanceToPortPrototypeMapping>> requiredPortMapping) {
        this.requiredPortMapping = requiredPortMapping;
    }
}
