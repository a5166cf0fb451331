package com.huawei.vrtf.validation.per;

/**
 * Holds no members.
 */
public class PerValidator {

}
