/*
 * Holds string constants for SCFI generation: the C++ namespace separator plus build-target and
 * enable keywords.
 */
package com.huawei.mdc.generator.config.scfi.util;

public class ScfiConstant {

    private ScfiConstant() {
    }

    public static final String NAMESPACE_SEPERATOR = "::";

    public static final String LIBRARY = "shared_library";
    public static final String EXECUTABLE = "executable";
    public static final String ENABLE = "enable";
}
