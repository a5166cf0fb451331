// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.arobject.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arobject.ArobjectPackage;

/**
 * Base of every metamodel object: all features of the stand-in's classes live in EMF's dynamic
 * settings, so containment, inverses and proxies are EMF's own. Subclasses with features of their
 * own in fields (the project's generated classes) keep them there.
 */
public class ARObjectImpl extends MinimalEObjectImpl.Container implements ARObject {
    @Override
    protected EClass eStaticClass() {
        return ArobjectPackage.Literals.AR_OBJECT;
    }

    /**
     * Zero static features puts every feature, checksum too, into EMF's dynamic settings;
     * generated Artop code keeps declared features in fields instead.
     */
    @Override
    protected int eStaticFeatureCount() {
        return 0;
    }

    @Override
    public String getChecksum() {
        return (String) eGet(eClass().getEStructuralFeature("checksum"), true);
    }

    @Override
    public void setChecksum(String value) {
        eSet(eClass().getEStructuralFeature("checksum"), value);
    }

    @Override
    public boolean isSetChecksum() {
        return eIsSet(eClass().getEStructuralFeature("checksum"));
    }

    /** A feature of a generated subclass (its container class is set) is reached through eGet and eSet. */
    @Override
    public EStructuralFeature.Setting eSetting(EStructuralFeature feature) {
        if (feature.getContainerClass() == null) {
            return super.eSetting(feature);
        }
        Object value = eGet(feature, false);
        if (value instanceof EStructuralFeature.Setting) {
            return (EStructuralFeature.Setting) value;
        }
        return new EStructuralFeature.Setting() {
            @Override
            public EObject getEObject() {
                return ARObjectImpl.this;
            }

            @Override
            public EStructuralFeature getEStructuralFeature() {
                return feature;
            }

            @Override
            public Object get(boolean resolve) {
                return eGet(feature, resolve);
            }

            @Override
            public void set(Object newValue) {
                eSet(feature, newValue);
            }

            @Override
            public boolean isSet() {
                return eIsSet(feature);
            }

            @Override
            public void unset() {
                eUnset(feature);
            }
        };
    }
}
