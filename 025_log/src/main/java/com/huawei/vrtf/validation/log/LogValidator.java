package com.huawei.vrtf.validation.log;

/**
 * The LOG validation anchor: GeneratorLOG validates through the bundle that holds this class.
 */
public class LogValidator {
}
