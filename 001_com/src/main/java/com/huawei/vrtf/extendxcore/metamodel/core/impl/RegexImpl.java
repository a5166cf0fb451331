/*
 * Stores a pattern string and an error-hint string as two nullable attributes, both null until
 * set. Typed setters assign the value and notify attached listeners with the old and new value.
 * The reflective eGet, eSet, eUnset and eIsSet methods map the package's REGEX feature IDs onto
 * those same accessors, and toString reports both values. Nothing here compiles or applies the
 * pattern; it is kept as plain text.
 */
package com.huawei.vrtf.extendxcore.metamodel.core.impl;

import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage;
import com.huawei.vrtf.extendxcore.metamodel.core.Regex;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Regex</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.RegexImpl#getRegex <em>Regex</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.RegexImpl#getErrorHint <em>Error Hint</em>}</li>
 * </ul>
 */
public class RegexImpl extends MinimalEObjectImpl.Container implements Regex {
    /**
     * The default value of the '{@link #getRegex() <em>Regex</em>}' attribute.
     *
     * @see #getRegex()
     */
    protected static final String REGEX_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getRegex() <em>Regex</em>}' attribute.
     *
     * @see #getRegex()
     */
    protected String regex = REGEX_EDEFAULT;
    /**
     * The default value of the '{@link #getErrorHint() <em>Error Hint</em>}' attribute.
     *
     * @see #getErrorHint()
     */
    protected static final String ERROR_HINT_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getErrorHint() <em>Error Hint</em>}' attribute.
     *
     * @see #getErrorHint()
     */
    protected String errorHint = ERROR_HINT_EDEFAULT;

    protected RegexImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return MetaModelPackage.Literals.REGEX;
    }

    @Override
    public String getRegex() {
        return regex;
    }

    @Override
    public void setRegex(String newRegex) {
        // The previous value is kept for the notification; there is no equality check, so an
        // unchanged value is still reported to attached listeners.
        String oldRegex = regex;
        regex = newRegex;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetaModelPackage.REGEX__REGEX, oldRegex, regex));
    }

    @Override
    public String getErrorHint() {
        return errorHint;
    }

    @Override
    public void setErrorHint(String newErrorHint) {
        // Same assign-then-notify contract as setRegex, reported under REGEX__ERROR_HINT.
        String oldErrorHint = errorHint;
        errorHint = newErrorHint;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetaModelPackage.REGEX__ERROR_HINT, oldErrorHint, errorHint));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case MetaModelPackage.REGEX__REGEX:
                return getRegex();
            case MetaModelPackage.REGEX__ERROR_HINT:
                return getErrorHint();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        // Both casts require a String or null; any other type throws ClassCastException.
        switch (featureID) {
            case MetaModelPackage.REGEX__REGEX:
                setRegex((String) newValue);
                return;
            case MetaModelPackage.REGEX__ERROR_HINT:
                setErrorHint((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting goes through the setters, so a reset to the null default notifies listeners
        // like any other change.
        switch (featureID) {
            case MetaModelPackage.REGEX__REGEX:
                setRegex(REGEX_EDEFAULT);
                return;
            case MetaModelPackage.REGEX__ERROR_HINT:
                setErrorHint(ERROR_HINT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // Both defaults are null, so set means non-null here: an empty string counts as set and
        // null does not.
        switch (featureID) {
            case MetaModelPackage.REGEX__REGEX:
                return REGEX_EDEFAULT == null ? regex != null : !REGEX_EDEFAULT.equals(regex);
            case MetaModelPackage.REGEX__ERROR_HINT:
                return ERROR_HINT_EDEFAULT == null ? errorHint != null : !ERROR_HINT_EDEFAULT.equals(errorHint);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        // Example: a pattern [0-9]+ with no hint yields the inherited text followed by " (regex:
        // [0-9]+, errorHint: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (regex: ");
        result.append(regex);
        result.append(", errorHint: ");
        result.append(errorHint);
        result.append(')');
        return result.toString();
    }

} //RegexImpl
