/*
 * Declares an empty class with no fields or methods.
 */
package com.huawei.vrtf.validation.em;

public class EmValidator {
}
