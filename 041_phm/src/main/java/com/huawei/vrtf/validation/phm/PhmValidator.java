/*
 * Declares an empty public class that has no fields, methods or behaviour.
 */
package com.huawei.vrtf.validation.phm;

public class PhmValidator {
}
