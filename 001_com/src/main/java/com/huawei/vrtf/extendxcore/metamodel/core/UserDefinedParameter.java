package com.huawei.vrtf.extendxcore.metamodel.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * General parameters
 */
public interface UserDefinedParameter extends EObject {

    /**
     * Gets the value of the 'ID'.
     *
     * @return The value of the ID attribute.
     */
    String getId();

    /**
     * Sets the value of the 'ID' attribute
     *
     * @param value New value of the 'ID' attribute
     */
    void setId(String value);

    /**
     * Get type information
     *
     * @return Type information
     */
    String getClassifier();

    /**
     * Set type information
     *
     * @param value Type information
     */
    void setClassifier(String value);

    /**
     * Obtained parameter values
     *
     * @return Parameter value
     */
    String getValue();

    /**
     * Set parameters value
     *
     * @param value Parameter value
     */
    void setValue(String value);


    /**
     * Base number value
     *
     * @return Base number
     */
    NumberSystem getNumberSystem();

    /**
     * Base number setting
     *
     * @param value Base number
     */
    void setNumberSystem(NumberSystem value);

    /**
     * Obtain the references
     *
     * @return Referenced user defined models
     */
    EList<UserDefinedModel> getRef();

} // UserDefinedParameter
