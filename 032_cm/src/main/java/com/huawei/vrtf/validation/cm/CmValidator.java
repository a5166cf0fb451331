package com.huawei.vrtf.validation.cm;

/**
 * The class cmValidation CmValidator
 *
 */
public class CmValidator {
}
