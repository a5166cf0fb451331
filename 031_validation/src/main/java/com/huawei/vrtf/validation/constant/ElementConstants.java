package com.huawei.vrtf.validation.constant;

/**
 * ElementConstants
 *
 */
public final class ElementConstants {

    /**
     * SOME/IP 中的 Instance to Machine Mapping
     */
    public static final String SOMEIP_INSTANCE_TO_MACHINE_MAPPING = "SOME/IP Instance to Machine Mapping";

    /**
     * DDS 中的 Instance to Machine Mapping
     */
    public static final String DDS_INSTANCE_TO_MACHINE_MAPPING = "DDS Instance to Machine Mapping";
}
