/*
 * Holds localized strings for the extender. The static block loads the common_messages bundle, and
 * NLS fills each public static String field whose name matches a bundle key.
 */
package com.huawei.mdc.designer.metamodel.extender.internal.message;

import org.eclipse.osgi.util.NLS;

/**
 * 国际化消息内容
 */
public class CommonMessages extends NLS {

    private static final String BUNDLE_NAME =
            "com.huawei.mdc.designer.metamodel.extender.internal.message" +
                    ".common_messages"; //$NON-NLS-1$

    /**
     * 内容SM
     */
    public static String AUTOSAR_SM;
    /**
     * 内容PER
     */
    public static String AUTOSAR_PER;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, CommonMessages.class);
    }

    /**
     * Private, so the class is not instantiated from outside.
     */
    private CommonMessages() {
    }
}
