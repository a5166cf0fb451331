package com.huawei.vrtf.extendxcore.metamodel.core;

import org.eclipse.emf.common.util.EList;

/**
 * Data model
 */
public interface Parameter extends Sortable {
    /**
     * Gets the value of the 'ID' attribute.
     * @return value of the 'ID' attribute
     */
    String getId();

    /**
     * Sets the value of the 'ID' attribute
     * @param value New value of the 'ID' attribute
     */
    void setId(String value);

    /**
     * Get the name
     * @return Name
     */
    String getName();

    /**
     * Set the name
     * @param value Name
     */
    void setName(String value);

    /**
     * Get the feature
     * @return Feature
     */
    String getFeature();

    /**
     * Set the feature
     * @param value Feature
     */
    void setFeature(String value);

    /**
     * Gets the value of the 'Number System' attribute
     * @return Number system
     */
    NumberSystem getNumberSystem();

    /**
     * Sets the value of the 'Number System' attribute
     * @param value Number system
     */
    void setNumberSystem(NumberSystem value);

    /**
     * Get value range
     * @return Value range
     */
    String getRange();

    /**
     * Set the value range
     * @param value Value range
     */
    void setRange(String value);

    /**
     * Acquired enumeration value
     * @return Enumerated value
     */
    String getEnums();

    /**
     * Set enumeration value
     * @param value Enumerated value
     */
    void setEnums(String value);

    /**
     * Obtain default value
     * @return Default value
     */
    String getDefaultValue();

    /**
     * Setting default value
     * @param value Default value
     */
    void setDefaultValue(String value);

    /**
     * Get unit
     * @return Unit
     */
    String getUnit();

    /**
     * Setting units
     * @param value Unit
     */
    void setUnit(String value);

    /**
     * Gets the attribute values of the 'base data type'.
     * @return Enum The value of the Base Data Type attribute
     */
    BaseDataType getBaseDataType();

    /**
     * Sets the value of the 'Basic Data Type' attribute
     * @param value New value of the 'Base Data Type' attribute
     */
    void setBaseDataType(BaseDataType value);

    /**
     * Returns the value of the 'multiple-reference' attribute
     * @return value of the multiple-referenced attribute
     */
    boolean isManyRef();

    /**
     * Sets the value of the 'Multiple Reference' attribute
     * @param value New value of the 'Multiple Reference' attribute
     */
    void setManyRef(boolean value);

    /**
     * Unsets the value of the 'Multiple Reference' attribute
     */
    void unsetManyRef();

    /**
     * Returns whether the value of the 'Multiple-reference' attribute is set
     * @return true if the value of the 'multiple-referenced' attribute is set
     */
    boolean isSetManyRef();

    /**
     * Get the sub class
     * @return Sub class
     */
    String getSubClass();

    /**
     * Set the sub class
     * @param value Sub class
     */
    void setSubClass(String value);

    /**
     * Whether the acquisition is forced
     * @return Whether it is mandatory
     */
    Boolean getMustConfig();

    /**
     * Set whether it is mandatory
     * @param value Whether it is mandatory
     */
    void setMustConfig(Boolean value);

    /**
     * Obtain permissions
     * @return Permission
     */
    String getPermission();

    /**
     * Set permissions
     * @param value Permission
     */
    void setPermission(String value);

    /**
     * Whether it is visible in the table
     * @return Visible in table
     */
    boolean isVisibleInTable();

    /**
     * Set whether it is visible in the table
     * @param value Visible in table
     */
    void setVisibleInTable(boolean value);

    /**
     * Whether it is a boolean
     * @return Value of the 'Bool' attribute
     */
    boolean isBool();

    /**
     * Set whether it is a boolean
     * @param value New value of the 'Bool' attribute
     */
    void setBool(boolean value);

    /**
     * Whether the acquisition is multi-choice
     * @return Returns whether the Multi Enum attribute value is set
     */
    boolean isMultiEnum();

    /**
     * Set whether it is optional
     * @param value Whether or not Multi Enum attribute is set
     */
    void setMultiEnum(boolean value);

    /**
     * Obtain information on optional functions
     * @return Whether the value of the Editable Enum attribute is set
     */
    boolean isEditableEnum();

    /**
     * Set optional functions
     * @param value Whether the value of the Editable Enum attribute is set
     */
    void setEditableEnum(boolean value);

    /**
     * Gets the value of the 'Visible' attribute
     * @return returns true if the Visible attribute value is set
     */
    boolean isVisible();

    /**
     * Sets the value of the 'Visible' attribute
     * @param value returns true if the Visible attribute value is set
     */
    void setVisible(boolean value);

    /**
     * Obtain the references
     * @return Referenced meta models
     */
    EList<MetaModel> getRef();

    /**
     * Gets the values of the 'Regex' reference list.
     * @return Regular expressions
     */
    EList<Regex> getRegex();

    /**
     * Combined strategy
     * @return Value of merge policy attribute
     */
    String getMergeStrategy();

    /**
     * Setting up a merge policy
     * @param value Value of merge policy attribute
     */
    void setMergeStrategy(String value);

    /**
     * Obtain the value of the 'Tree Node' property
     * @return Value of tree node attribute
     */
    String getTreeNode();

    /**
     * Set the value of the 'Tree Node' property
     * @param value Value of tree node attribute
     */
    void setTreeNode(String value);

    /**
     * Obtain root node value
     * @return Root node
     */
    String getRootNodeName();

    /**
     * Set root node value
     * @param value Root node
     */
    void setRootNodeName(String value);

    /**
     * Obtain Module Name
     * @return getModules module name
     */
    String getModules();

    /**
     * Set the module name
     * @param value Module name
     */
    void setModules(String value);

    /**
     * Returns the value of the 'Project' attribute
     * @return Project
     */
    String getProject();

    /**
     * Set the value of the 'Project' attribute
     * @param value Project
     */
    void setProject(String value);

    /**
     * Acquired description
     * @return Description
     */
    String getDesc();

    /**
     * Set Description
     * @param value Description
     */
    void setDesc(String value);
}
