package com.huawei.vrtf.extendxcore.metamodel.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Custom Object File
 */
public interface UserDefinedModels extends EObject {
    /**
     * Gets the values of the "User Defined Model" reference list.
     * @return User defined models
     */
    EList<UserDefinedModel> getUserDefinedModel();

    /**
     * Gets the values of the "Group" reference list.
     * @return Groups
     */
    EList<Group> getGroup();

    /**
     * Gets the user data types
     * @return UserDataTypes The value of the User Data Types reference
     */
    UserDataTypes getUserDataTypes();

    /**
     * Sets the user data types
     * @param value New value of the 'User Data Types' reference
     */
    void setUserDataTypes(UserDataTypes value);

    /**
     * Version information
     * @return Version information
     */
    String getVersion();

    /**
     * Set version information
     * @param value Version information
     */
    void setVersion(String value);

    /**
     * Domain information
     * @return Domain information
     */
    String getDomain();

    /**
     * Set domain information
     * @param value Domain information
     */
    void setDomain(String value);
}
