/*
 * On class load, NLS fills the static string fields from the bundle named after this class.
 */
package com.huawei.mdc.generator.util.message;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    public static String terminate;

    static {
        NLS.initializeMessages(Messages.class.getName(), Messages.class);
    }
}
