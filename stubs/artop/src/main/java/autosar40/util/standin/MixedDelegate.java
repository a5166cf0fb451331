// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util.standin;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EStructuralFeatureImpl;
import org.eclipse.emf.ecore.util.FeatureMap;

/** Setting delegate of a feature held in its class's mixed content: a view of the feature map. */
final class MixedDelegate implements EStructuralFeatureImpl.SettingDelegate {
    private final EStructuralFeature mixed;
    private final EStructuralFeature feature;

    MixedDelegate(EStructuralFeature mixed, EStructuralFeature feature) {
        this.mixed = mixed;
        this.feature = feature;
    }

    private FeatureMap.Internal map(InternalEObject owner) {
        return (FeatureMap.Internal) owner.eGet(mixed);
    }

    @Override
    public Setting dynamicSetting(InternalEObject owner, EStructuralFeature.Internal.DynamicValueHolder settings,
        int index) {
        return (Setting) map(owner).list(feature);
    }

    @Override
    public Object dynamicGet(InternalEObject owner, EStructuralFeature.Internal.DynamicValueHolder settings,
        int index, boolean resolve, boolean coreType) {
        return feature.isMany() ? map(owner).list(feature) : map(owner).get(feature, resolve);
    }

    @Override
    public void dynamicSet(InternalEObject owner, EStructuralFeature.Internal.DynamicValueHolder settings, int index,
        Object newValue) {
        map(owner).set(feature, newValue);
    }

    @Override
    public boolean dynamicIsSet(InternalEObject owner, EStructuralFeature.Internal.DynamicValueHolder settings,
        int index) {
        return map(owner).isSet(feature);
    }

    @Override
    public void dynamicUnset(InternalEObject owner, EStructuralFeature.Internal.DynamicValueHolder settings,
        int index) {
        map(owner).unset(feature);
    }

    @Override
    public NotificationChain dynamicInverseAdd(InternalEObject owner,
        EStructuralFeature.Internal.DynamicValueHolder settings, int index, InternalEObject otherEnd,
        NotificationChain notifications) {
        return map(owner).basicAdd(feature, otherEnd, notifications);
    }

    @Override
    public NotificationChain dynamicInverseRemove(InternalEObject owner,
        EStructuralFeature.Internal.DynamicValueHolder settings, int index, InternalEObject otherEnd,
        NotificationChain notifications) {
        return map(owner).basicRemove(feature, otherEnd, notifications);
    }
}
