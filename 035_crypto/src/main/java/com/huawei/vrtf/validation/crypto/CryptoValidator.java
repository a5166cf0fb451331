/*
 * Declares an empty class with no fields or methods.
 */
package com.huawei.vrtf.validation.crypto;

public class CryptoValidator {
}
