/*
 * Exposes localized message strings as public static fields; the static block binds each field to
 * the entry with the same key in the resource bundle named after this class.
 */
package com.huawei.mdc.generator.core.message;

import org.eclipse.osgi.util.NLS;

/**
 * message model
 *
 */
public class Messages extends NLS
{

    public static String existsError;

    public static String isFileError;

    public static String apModuleName;

    public static String otherModuleName;

    public static String otherModuleNameNoScfi;

    public static String allModuleAbbreviations;


    /**
     * Message 静态初始化
     */
    static
    {
        // 初始化绑定信息
        NLS.initializeMessages(Messages.class.getName(),
                Messages.class);
    }
}
