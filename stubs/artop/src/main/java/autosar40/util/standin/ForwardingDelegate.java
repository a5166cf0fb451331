// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util.standin;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EStructuralFeatureImpl;

/** Setting delegate of a g-feature: every access goes to its plain twin (gShortName to shortName …). */
final class ForwardingDelegate implements EStructuralFeatureImpl.SettingDelegate {
    private final EStructuralFeature twin;

    ForwardingDelegate(EStructuralFeature twin) {
        this.twin = twin;
    }

    @Override
    public Setting dynamicSetting(InternalEObject owner, EStructuralFeature.Internal.DynamicValueHolder settings,
        int index) {
        return owner.eSetting(twin);
    }

    @Override
    public Object dynamicGet(InternalEObject owner, EStructuralFeature.Internal.DynamicValueHolder settings,
        int index, boolean resolve, boolean coreType) {
        return owner.eGet(twin, resolve, coreType);
    }

    @Override
    public void dynamicSet(InternalEObject owner, EStructuralFeature.Internal.DynamicValueHolder settings, int index,
        Object newValue) {
        owner.eSet(twin, newValue);
    }

    @Override
    public boolean dynamicIsSet(InternalEObject owner, EStructuralFeature.Internal.DynamicValueHolder settings,
        int index) {
        return owner.eIsSet(twin);
    }

    @Override
    public void dynamicUnset(InternalEObject owner, EStructuralFeature.Internal.DynamicValueHolder settings,
        int index) {
        owner.eUnset(twin);
    }

    @Override
    public NotificationChain dynamicInverseAdd(InternalEObject owner,
        EStructuralFeature.Internal.DynamicValueHolder settings, int index, InternalEObject otherEnd,
        NotificationChain notifications) {
        return notifications;
    }

    @Override
    public NotificationChain dynamicInverseRemove(InternalEObject owner,
        EStructuralFeature.Internal.DynamicValueHolder settings, int index, InternalEObject otherEnd,
        NotificationChain notifications) {
        return notifications;
    }
}
