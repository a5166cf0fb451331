package com.huawei.vrtf.extendxcore.metamodel.core;

import org.eclipse.emf.ecore.EObject;

/**
 * Regular expression type
 */
public interface Regex extends EObject {

    /**
     * Get regular expressions
     *
     * @return The value of a regular expression attribute
     */
    String getRegex();

    /**
     * Set the value of the regular expression attribute
     *
     * @param value The value of a regular expression attribute
     */
    void setRegex(String value);

    /**
     * Error prompt
     *
     * @return Error prompt
     */
    String getErrorHint();

    /**
     * Set up error prompts
     *
     * @param value Error prompt
     */
    void setErrorHint(String value);
} // Regex
