/*
 * Checked exception for this code; its four constructors pass the message, the cause or both
 * straight to Exception.
 */
package com.huawei.vrtf.util;

/**
 * the rtf exception class
 *
 */
public class RtfException extends Exception {
    private static final long serialVersionUID = -7262871672409025201L;

    public RtfException() {
        super();
    }

    public RtfException(String message) {
        super(message);
    }

    public RtfException(String message, Throwable cause) {
        super(message, cause);
    }

    public RtfException(Throwable cause) {
        super(cause);
    }
}
