package com.huawei.vrtf.generator.inner.api;

import com.huawei.vrtf.generator.engine.BaseGenerator;

/**
 * The type Register module info.
 */
public class ModuleInfo {
    /**
     * Holds the raw attribute strings of one extension element together with its instantiated
     * generator.
     */
    private String shortName;
    private String fullName;
    private String clazz;
    private BaseGenerator generator;
    /**
     * Kept as the raw attribute string, which may be null; isEnable() interprets it.
     */
    private String isEnable;
    private String containsClasses;
    /**
     * Equals shortName when the extension declared no displayName.
     */
    private String displayName;
    private String natureId;

    /**
     * Instantiates a new Register module info.
     *
     * @param shortName the short name
     * @param fullName the full name
     * @param clazz the clazz
     * @param generator the generator
     * @param isEnable the enable
     * @param containsClasses the containsClasses
     * @param displayName the displayName
     * @param natureId the natureId
     */
    public ModuleInfo(String shortName, String fullName, String clazz, BaseGenerator generator, String isEnable,
                      String containsClasses, String displayName, String natureId) {
        this.shortName = shortName;
        this.fullName = fullName;
        this.clazz = clazz;
        this.generator = generator;
        this.isEnable = isEnable;
        this.containsClasses = containsClasses;
        this.displayName = displayName;
        this.natureId = natureId;
    }

    /**
     * Gets short name.
     *
     * @return the short name
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * Gets full name.
     *
     * @return the full name
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * Gets clazz.
     *
     * @return the clazz
     */
    public String getClazz() {
        return clazz;
    }

    /**
     * Gets nature id.
     *
     * @return the nature id
     */
    public String getNatureId() {
        return natureId;
    }

    /**
     * Gets generator.
     *
     * @return the generator
     */
    public BaseGenerator getGenerator() {
        return generator;
    }

    /**
     * Checks whether the module is enabled.
     *
     * @return true if the module is enabled
     */
    public Boolean isEnable() {
        // A case-sensitive match, so "TRUE" reads as false here although the loader's
        // Boolean.valueOf accepted it as enabled. A null value gives false.
        return "true".equals(isEnable);
    }

    /**
     * Gets contains classes.
     *
     * @return the contains classes
     */
    public String getContainsClasses() {
        return containsClasses;
    }

    /**
     * Gets diplayName.
     *
     * @return diplayName
     */
    public String getDisplayName() {
        return displayName;
    }
}
