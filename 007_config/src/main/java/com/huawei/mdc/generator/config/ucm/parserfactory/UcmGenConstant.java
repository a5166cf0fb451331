/*
 * Holds the shared shortName key and object[] type-tag strings.
 */
package com.huawei.mdc.generator.config.ucm.parserfactory;

public class UcmGenConstant {
    public static final String SHORTNAME_STRING = "shortName";
    public static final String OBJECT_STRING = "object[]";
}
