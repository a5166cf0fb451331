/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.huawei.vrtf.validation.coretype;

public class CoretypeValidator {
}
