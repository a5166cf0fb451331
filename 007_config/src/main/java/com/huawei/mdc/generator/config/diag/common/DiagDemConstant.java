/*
 * Holds the DEM configuration key names for initial value, trigger and operation cycle, with a
 * private constructor that blocks instances.
 */
package com.huawei.mdc.generator.config.diag.common;

/**
 * dem常量
 */
public class DiagDemConstant {
    public static final String INIT_VALUE = "initValue";
    public static final String TRIGGER = "trigger";
    public static final String OPERATION_CYCLE = "operationCycle";

    private DiagDemConstant() {

    }
}
