/*
 * Builds EMF adapters for crypto deployment model objects by routing each target through a
 * CryptoDeploymentSwitch whose case methods each call one createXXX hook, one hook per model class
 * or inherited supertype. createAdapter hands the target to modelSwitch, which tries the hooks
 * from the object's own class upward and stops at the first non-null adapter, ending with
 * createEObjectAdapter. Every hook here returns null, so a subclass supplies adapters by
 * overriding only the hooks it needs. The static modelPackage is filled on first construction and
 * shared by all instances, and it decides which objects isFactoryForType accepts.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.util;

import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.arpackage.PackageableElement;
import autosar40.genericstructure.generaltemplateclasses.elementcollection.CollectableElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.MultilanguageReferrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoDeploymentPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping;
import com.huawei.mdc.designer.metamodel.extendmodel.common.Extend;

import gautosar.ggenericstructure.ginfrastructure.GARObject;
import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;
import gautosar.ggenericstructure.ginfrastructure.GPackageableElement;
import gautosar.ggenericstructure.ginfrastructure.GReferrable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The Adapter Factory for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 */
public class CryptoDeploymentAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     */
    protected static CryptoDeploymentPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     */
    public CryptoDeploymentAdapterFactory() {
        // The package singleton is fetched once and cached in the static field, so every later
        // factory reuses the same instance; the identity comparisons in isFactoryForType depend on
        // it being that singleton.
        if (modelPackage == null) {
            modelPackage = CryptoDeploymentPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     */
    public boolean isFactoryForType(Object object) {
        // Passing the package object itself counts as a match, and the comparison is by identity,
        // not equality.
        if (object == modelPackage) {
            return true;
        }
        // Any other EObject matches only when its class is declared in exactly this package;
        // objects whose class belongs to another package return false even if the switch has a
        // case for one of their types.
        if (object instanceof EObject) {
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        // Null and values that are not EObjects fall through to false.
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     */
    protected CryptoDeploymentSwitch<Adapter> modelSwitch =
        new CryptoDeploymentSwitch<Adapter>() {
            // Each case ignores the object and just calls the matching hook; a null return makes
            // the switch try the next supertype case, so the hook that wins is the most specific
            // one a subclass has overridden.
            public Adapter caseCryptoKeySlot(CryptoKeySlot object) {
                return createCryptoKeySlotAdapter();
            }

            public Adapter caseCryptoCertificateToCryptoKeySlotMapping(CryptoCertificateToCryptoKeySlotMapping object) {
                return createCryptoCertificateToCryptoKeySlotMappingAdapter();
            }

            public Adapter caseCryptoCertificateToPortPrototypeMapping(CryptoCertificateToPortPrototypeMapping object) {
                return createCryptoCertificateToPortPrototypeMappingAdapter();
            }

            public Adapter caseCryptoCertificate(CryptoCertificate object) {
                return createCryptoCertificateAdapter();
            }

            public Adapter caseCryptoProviderToPortPrototypeMapping(CryptoProviderToPortPrototypeMapping object) {
                return createCryptoProviderToPortPrototypeMappingAdapter();
            }

            public Adapter caseCryptoModuleInstantiationExt(CryptoModuleInstantiationExt object) {
                return createCryptoModuleInstantiationExtAdapter();
            }

            public Adapter caseCryptoProvider(CryptoProvider object) {
                return createCryptoProviderAdapter();
            }

            public Adapter caseGARObject(GARObject object) {
                return createGARObjectAdapter();
            }

            public Adapter caseARObject(ARObject object) {
                return createARObjectAdapter();
            }

            public Adapter caseGReferrable(GReferrable object) {
                return createGReferrableAdapter();
            }

            public Adapter caseReferrable(Referrable object) {
                return createReferrableAdapter();
            }

            public Adapter caseMultilanguageReferrable(MultilanguageReferrable object) {
                return createMultilanguageReferrableAdapter();
            }

            public Adapter caseGIdentifiable(GIdentifiable object) {
                return createGIdentifiableAdapter();
            }

            public Adapter caseIdentifiable(Identifiable object) {
                return createIdentifiableAdapter();
            }

            // This case takes the CryptoKeySlot type from the other package, which this package's
            // CryptoKeySlot extends; it is reached only after createCryptoKeySlotAdapter returns
            // null.
            public Adapter caseCrypto_CryptoKeySlot(autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot object) {
                return createCrypto_CryptoKeySlotAdapter();
            }

            public Adapter caseCollectableElement(CollectableElement object) {
                return createCollectableElementAdapter();
            }

            public Adapter caseGPackageableElement(GPackageableElement object) {
                return createGPackageableElementAdapter();
            }

            public Adapter casePackageableElement(PackageableElement object) {
                return createPackageableElementAdapter();
            }

            public Adapter caseARElement(ARElement object) {
                return createARElementAdapter();
            }

            public Adapter caseUploadablePackageElement(UploadablePackageElement object) {
                return createUploadablePackageElementAdapter();
            }

            public Adapter caseExtend(Extend object) {
                return createExtendAdapter();
            }

            public Adapter caseAdaptiveModuleInstantiation(AdaptiveModuleInstantiation object) {
                return createAdaptiveModuleInstantiationAdapter();
            }

            public Adapter caseNonOsModuleInstantiation(NonOsModuleInstantiation object) {
                return createNonOsModuleInstantiationAdapter();
            }

            // Reached for any object for which no earlier hook produced an adapter.
            public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

    /**
     * Creates an adapter for the <code>target</code>.
     */
    public Adapter createAdapter(Notifier target) {
        // The cast throws ClassCastException for a Notifier that is not an EObject. Example: for a
        // CryptoCertificate target the switch calls createCryptoCertificateAdapter, then
        // createIdentifiableAdapter, createExtendAdapter and so on up to createGARObjectAdapter,
        // and finally createEObjectAdapter; with none overridden the result is null.
        return modelSwitch.doSwitch((EObject)target);
    }

    /**
     * Hook for CryptoKeySlot objects; returning null means no adapter and lets the switch go on to
     * the other package's CryptoKeySlot hook, then Identifiable and the further supertype hooks.
     */
    public Adapter createCryptoKeySlotAdapter() {
        return null;
    }

    public Adapter createCryptoCertificateToCryptoKeySlotMappingAdapter() {
        return null;
    }

    public Adapter createCryptoCertificateToPortPrototypeMappingAdapter() {
        return null;
    }

    public Adapter createCryptoCertificateAdapter() {
        return null;
    }

    public Adapter createCryptoProviderToPortPrototypeMappingAdapter() {
        return null;
    }

    public Adapter createCryptoModuleInstantiationExtAdapter() {
        return null;
    }

    public Adapter createCryptoProviderAdapter() {
        return null;
    }

    public Adapter createGARObjectAdapter() {
        return null;
    }

    public Adapter createARObjectAdapter() {
        return null;
    }

    public Adapter createGReferrableAdapter() {
        return null;
    }

    public Adapter createReferrableAdapter() {
        return null;
    }

    public Adapter createMultilanguageReferrableAdapter() {
        return null;
    }

    public Adapter createGIdentifiableAdapter() {
        return null;
    }

    /**
     * Overriding this hook reaches every model class except
     * CryptoCertificateToCryptoKeySlotMapping, whose chain in the switch goes only through
     * ARObject and GARObject.
     */
    public Adapter createIdentifiableAdapter() {
        return null;
    }

    public Adapter createCrypto_CryptoKeySlotAdapter() {
        return null;
    }

    public Adapter createCollectableElementAdapter() {
        return null;
    }

    public Adapter createGPackageableElementAdapter() {
        return null;
    }

    public Adapter createPackageableElementAdapter() {
        return null;
    }

    public Adapter createARElementAdapter() {
        return null;
    }

    public Adapter createUploadablePackageElementAdapter() {
        return null;
    }

    public Adapter createExtendAdapter() {
        return null;
    }

    public Adapter createAdaptiveModuleInstantiationAdapter() {
        return null;
    }

    public Adapter createNonOsModuleInstantiationAdapter() {
        return null;
    }

    /**
     * This is the last hook tried for every target; returning null here makes createAdapter return
     * null.
     */
    public Adapter createEObjectAdapter() {
        return null;
    }
}
