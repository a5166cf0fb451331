package com.huawei.vrtf.validation.validator;

/**
 * Abstract validator that is disabled by default
 *
 */
public abstract class AbstractValidatorDisabled extends AbstractValidator {
    /**
     * Creates the validator in disabled state
     */
    public AbstractValidatorDisabled() {
        // Subclasses start disabled and must be turned on with setIsEnable(true).
        this.setIsEnable(false);
    }
}
