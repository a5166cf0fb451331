package com.huawei.vrtf.extendxcore.metamodel.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * General Object Model
 */
public interface UserDefinedModel extends EObject {

    /**
     * Obtain the type name
     *
     * @return Classifier
     */
    String getClassifier();

    /**
     * Setting the classifier attribute value
     *
     * @param value Classifier
     */
    void setClassifier(String value);

    /**
     * Obtain tree node
     *
     * @return Tree node attribute value
     */
    String getTreeNode();

    /**
     * Setting tree node attribute value
     *
     * @param value Tree node attribute value
     */
    void setTreeNode(String value);


    /**
     * Set the name of the nickname attribute value
     *
     * @param value The name of the nickname attribute value
     */
    void setShortName(String value);

    /**
     * Obtain nick name value
     *
     * @return Nickname value
     */
    String getShortName();

    /**
     * Set the proxy uri
     *
     * @param value Proxy uri
     */
    void setProxyUri(String value);

    /**
     * Obtain proxy uri value
     *
     * @return proxy uri
     */
    String getProxyUri();

    /**
     * General parametric quantity
     *
     * @return General parametric quantity
     */
    EList<UserDefinedParameter> getUserDefinedParameter();

    /**
     * List of derived objects
     *
     * @return List of derived objects
     */
    EList<UserDefinedModel> getUserDefinedModel();

} // UserDefinedModel
