/*
 * Holds the keys used to find a machine's master-machine reference, and the API version written
 * into multi-machine manifests.
 */
package com.huawei.mdc.generator.config.sm;

public class SmConstant {
    public static final String MASTER_MACHINE = "masterMachine";
    public static final String URI = "_URI";
    public static final String EXTRAS_MACHINE = "ExtrasMachine";
    public static final double API_VERSION = 1.0;
}
