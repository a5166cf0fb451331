/*
 * Dispatches on the concrete class of a crypto deployment model object and calls typed caseXXX
 * methods, walking from the object's own class through its supertypes until one returns non-null.
 * The inherited EMF Switch.doSwitch(EObject) asks isSwitchFor whether the object's package is the
 * cached modelPackage. If it is, it passes the class's classifier ID to doSwitch(int, EObject),
 * where each ID from 0 to 6 has a fixed chain of calls. Every caseXXX method and defaultCase
 * returns null here, so subclasses override only the cases they need, and the first overridden
 * method in the chain that returns non-null decides the result. T is the result type, for example
 * Adapter in the adapter factory.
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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch <code>doSwitch(object)</code>} to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 */
public class CryptoDeploymentSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     */
    protected static CryptoDeploymentPackage modelPackage;

    /**
     * Creates an instance of the switch.
     */
    public CryptoDeploymentSwitch() {
        // Cached once in a static field shared by all switch instances; isSwitchFor compares
        // against it by identity.
        if (modelPackage == null) {
            modelPackage = CryptoDeploymentPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     */
    protected boolean isSwitchFor(EPackage ePackage) {
        // Only the exact package instance matches; when this returns false, the base Switch moves
        // to the class's first supertype instead of using its classifier ID here.
        if (ePackage == modelPackage) {
            return true;
        }
        return false;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        // classifierID must be the ID of theEObject's class in this package, because each case
        // casts to the class it handles and a mismatched ID throws ClassCastException. The order
        // of calls in each case sets precedence: the first override that returns non-null wins,
        // and the later ones are never called.
        switch (classifierID) {
            case 0: {
                CryptoKeySlot cryptoKeySlot = (CryptoKeySlot)theEObject;
                T result = caseCryptoKeySlot(cryptoKeySlot);
                // This package's CryptoKeySlot is also passed as the other package's
                // CryptoKeySlot, so one override of that supertype method covers both.
                if (result == null) result = caseCrypto_CryptoKeySlot(cryptoKeySlot);
                if (result == null) result = caseIdentifiable(cryptoKeySlot);
                if (result == null) result = caseMultilanguageReferrable(cryptoKeySlot);
                if (result == null) result = caseGIdentifiable(cryptoKeySlot);
                if (result == null) result = caseReferrable(cryptoKeySlot);
                if (result == null) result = caseARObject(cryptoKeySlot);
                if (result == null) result = caseGReferrable(cryptoKeySlot);
                if (result == null) result = caseGARObject(cryptoKeySlot);
                // defaultCase runs only when every typed case returned null, and its result is
                // returned unchanged, even if it is null.
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1: {
                CryptoCertificateToCryptoKeySlotMapping cryptoCertificateToCryptoKeySlotMapping = (CryptoCertificateToCryptoKeySlotMapping)theEObject;
                T result = caseCryptoCertificateToCryptoKeySlotMapping(cryptoCertificateToCryptoKeySlotMapping);
                // This mapping class reaches only the ARObject and GARObject cases, so overrides
                // for Identifiable, Referrable or Extend never see it.
                if (result == null) result = caseARObject(cryptoCertificateToCryptoKeySlotMapping);
                if (result == null) result = caseGARObject(cryptoCertificateToCryptoKeySlotMapping);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                CryptoCertificateToPortPrototypeMapping cryptoCertificateToPortPrototypeMapping = (CryptoCertificateToPortPrototypeMapping)theEObject;
                T result = caseCryptoCertificateToPortPrototypeMapping(cryptoCertificateToPortPrototypeMapping);
                // UploadablePackageElement, Extend, ARElement, PackageableElement and
                // CollectableElement are tried before the chain from Identifiable down to
                // GARObject; case 4 uses the same order.
                if (result == null) result = caseUploadablePackageElement(cryptoCertificateToPortPrototypeMapping);
                if (result == null) result = caseExtend(cryptoCertificateToPortPrototypeMapping);
                if (result == null) result = caseARElement(cryptoCertificateToPortPrototypeMapping);
                if (result == null) result = casePackageableElement(cryptoCertificateToPortPrototypeMapping);
                if (result == null) result = caseCollectableElement(cryptoCertificateToPortPrototypeMapping);
                if (result == null) result = caseGPackageableElement(cryptoCertificateToPortPrototypeMapping);
                if (result == null) result = caseIdentifiable(cryptoCertificateToPortPrototypeMapping);
                if (result == null) result = caseMultilanguageReferrable(cryptoCertificateToPortPrototypeMapping);
                if (result == null) result = caseGIdentifiable(cryptoCertificateToPortPrototypeMapping);
                if (result == null) result = caseReferrable(cryptoCertificateToPortPrototypeMapping);
                if (result == null) result = caseARObject(cryptoCertificateToPortPrototypeMapping);
                if (result == null) result = caseGReferrable(cryptoCertificateToPortPrototypeMapping);
                if (result == null) result = caseGARObject(cryptoCertificateToPortPrototypeMapping);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                CryptoCertificate cryptoCertificate = (CryptoCertificate)theEObject;
                T result = caseCryptoCertificate(cryptoCertificate);
                // Identifiable is tried before Extend here, so a switch that overrides both
                // returns the Identifiable result for a CryptoCertificate, unlike cases 2 and 4,
                // where Extend comes first.
                if (result == null) result = caseIdentifiable(cryptoCertificate);
                if (result == null) result = caseExtend(cryptoCertificate);
                if (result == null) result = caseMultilanguageReferrable(cryptoCertificate);
                if (result == null) result = caseGIdentifiable(cryptoCertificate);
                if (result == null) result = caseReferrable(cryptoCertificate);
                if (result == null) result = caseARObject(cryptoCertificate);
                if (result == null) result = caseGReferrable(cryptoCertificate);
                if (result == null) result = caseGARObject(cryptoCertificate);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                CryptoProviderToPortPrototypeMapping cryptoProviderToPortPrototypeMapping = (CryptoProviderToPortPrototypeMapping)theEObject;
                T result = caseCryptoProviderToPortPrototypeMapping(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = caseUploadablePackageElement(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = caseExtend(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = caseARElement(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = casePackageableElement(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = caseCollectableElement(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = caseGPackageableElement(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = caseIdentifiable(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = caseMultilanguageReferrable(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = caseGIdentifiable(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = caseReferrable(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = caseARObject(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = caseGReferrable(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = caseGARObject(cryptoProviderToPortPrototypeMapping);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 5: {
                CryptoModuleInstantiationExt cryptoModuleInstantiationExt = (CryptoModuleInstantiationExt)theEObject;
                T result = caseCryptoModuleInstantiationExt(cryptoModuleInstantiationExt);
                // NonOsModuleInstantiation is tried before Extend and AdaptiveModuleInstantiation,
                // so an override of caseNonOsModuleInstantiation takes precedence over one of
                // caseAdaptiveModuleInstantiation.
                if (result == null) result = caseNonOsModuleInstantiation(cryptoModuleInstantiationExt);
                if (result == null) result = caseExtend(cryptoModuleInstantiationExt);
                if (result == null) result = caseAdaptiveModuleInstantiation(cryptoModuleInstantiationExt);
                if (result == null) result = caseIdentifiable(cryptoModuleInstantiationExt);
                if (result == null) result = caseMultilanguageReferrable(cryptoModuleInstantiationExt);
                if (result == null) result = caseGIdentifiable(cryptoModuleInstantiationExt);
                if (result == null) result = caseReferrable(cryptoModuleInstantiationExt);
                if (result == null) result = caseARObject(cryptoModuleInstantiationExt);
                if (result == null) result = caseGReferrable(cryptoModuleInstantiationExt);
                if (result == null) result = caseGARObject(cryptoModuleInstantiationExt);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 6: {
                CryptoProvider cryptoProvider = (CryptoProvider)theEObject;
                // CryptoProvider gets no Extend or packageable-element cases, only the chain from
                // Identifiable to GARObject.
                T result = caseCryptoProvider(cryptoProvider);
                if (result == null) result = caseIdentifiable(cryptoProvider);
                if (result == null) result = caseMultilanguageReferrable(cryptoProvider);
                if (result == null) result = caseGIdentifiable(cryptoProvider);
                if (result == null) result = caseReferrable(cryptoProvider);
                if (result == null) result = caseARObject(cryptoProvider);
                if (result == null) result = caseGReferrable(cryptoProvider);
                if (result == null) result = caseGARObject(cryptoProvider);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Any ID outside 0 to 6 skips all typed cases.
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returning null means not handled, which passes the object on to the next case in its chain;
     * override this to return a result for CryptoKeySlot objects.
     */
    public T caseCryptoKeySlot(CryptoKeySlot object) {
        return null;
    }

    public T caseCryptoCertificateToCryptoKeySlotMapping(CryptoCertificateToCryptoKeySlotMapping object) {
        return null;
    }

    public T caseCryptoCertificateToPortPrototypeMapping(CryptoCertificateToPortPrototypeMapping object) {
        return null;
    }

    public T caseCryptoCertificate(CryptoCertificate object) {
        return null;
    }

    public T caseCryptoProviderToPortPrototypeMapping(CryptoProviderToPortPrototypeMapping object) {
        return null;
    }

    public T caseCryptoModuleInstantiationExt(CryptoModuleInstantiationExt object) {
        return null;
    }

    public T caseCryptoProvider(CryptoProvider object) {
        return null;
    }

    /**
     * GARObject is the last typed case before defaultCase in all seven chains, so an override here
     * catches every class of this package that no earlier case claimed.
     */
    public T caseGARObject(GARObject object) {
        return null;
    }

    public T caseARObject(ARObject object) {
        return null;
    }

    public T caseGReferrable(GReferrable object) {
        return null;
    }

    public T caseReferrable(Referrable object) {
        return null;
    }

    public T caseMultilanguageReferrable(MultilanguageReferrable object) {
        return null;
    }

    public T caseGIdentifiable(GIdentifiable object) {
        return null;
    }

    /**
     * Reached from every chain except case 1.
     */
    public T caseIdentifiable(Identifiable object) {
        return null;
    }

    public T caseCrypto_CryptoKeySlot(autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot object) {
        return null;
    }

    public T caseCollectableElement(CollectableElement object) {
        return null;
    }

    public T caseGPackageableElement(GPackageableElement object) {
        return null;
    }

    public T casePackageableElement(PackageableElement object) {
        return null;
    }

    public T caseARElement(ARElement object) {
        return null;
    }

    public T caseUploadablePackageElement(UploadablePackageElement object) {
        return null;
    }

    /**
     * Reached from cases 2, 3, 4 and 5, at a different position in each chain.
     */
    public T caseExtend(Extend object) {
        return null;
    }

    public T caseAdaptiveModuleInstantiation(AdaptiveModuleInstantiation object) {
        return null;
    }

    public T caseNonOsModuleInstantiation(NonOsModuleInstantiation object) {
        return null;
    }

    /**
     * Fallback for objects no typed case handled and for unknown IDs; returning null here makes
     * the whole switch return null.
     */
    public T defaultCase(EObject object) {
        return null;
    }
}
