/*
 * Holds three string keys for the Dem side of the diagnostic generator; the private constructor
 * blocks instantiation.
 */
package com.huawei.mdc.generator.diag.common;

/**
 * DiagDemConstant
 *
 */
public class DiagDemConstant {

    public static final String INIT_VALUE = "initValue";

    public static final String TRIGGER = "trigger";
    public static final String OPERATION_CYCLE = "operationCycle";

    private DiagDemConstant() {
    }
}
