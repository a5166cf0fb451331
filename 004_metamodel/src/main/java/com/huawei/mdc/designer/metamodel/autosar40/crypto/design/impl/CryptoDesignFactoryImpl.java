/*
 * Builds the model objects of the crypto design package. The static init first asks the global
 * EPackage registry for a factory already registered under the package's namespace key and returns
 * it, so callers share that instance. If the lookup fails, the failure is logged and a fresh
 * factory is returned instead. The generic create method maps an EClass's classifier ID to one of
 * six typed creation methods, and each of those constructs the matching implementation class
 * through its protected constructor, which is reachable because they share a package.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoCertificateInterface;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoDesignFactory;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoDesignPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoInterface;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotAllowedModification;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotContentAllowedUsage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoProviderInterface;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * This is the implementation of the factory which creates model objects for AUTOSAR package crypto design. 
 */
public class CryptoDesignFactoryImpl extends EFactoryImpl implements CryptoDesignFactory {

	/**
	 * @return CryptoDesignFactory
	 */
    public static CryptoDesignFactory init() {
        try {
            // The cast is inside the try, so a registered factory of another type raises
            // ClassCastException and is logged and replaced like any other lookup failure.
            CryptoDesignFactory theCryptoDesignFactory =
                (CryptoDesignFactory)EPackage.Registry.INSTANCE.getEFactory("autosar.org/crypto/design");
            // A null result means no factory is registered under that key, so control falls
            // through to creating a new one.
            if (theCryptoDesignFactory != null) {
                return theCryptoDesignFactory;
            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached both when the registry returns null and after a logged exception; the factory
        // created here is not put into the registry.
        return new CryptoDesignFactoryImpl();
    }

    /**
     * @return EObject
     */
    @Override
    public EObject create(EClass eClass) {
        // The case numbers must match the classifier IDs the package assigns to its classes, so a
        // change in that numbering needs this switch updated; for example an EClass with ID 3
        // yields a CryptoKeySlotContentAllowedUsageImpl.
        switch (eClass.getClassifierID()) {
            case 0: return createCryptoInterface();
            case 1: return createCryptoProviderInterface();
            case 2: return createCryptoCertificateInterface();
            case 3: return createCryptoKeySlotContentAllowedUsage();
            case 4: return createCryptoKeySlotAllowedModification();
            case 5: return createCryptoKeySlotInterface();
            default:
                // Any other ID, such as that of a class from another package, ends here, and the
                // message names the rejected class.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * @return CryptoInterface
     */
    @Override
    public CryptoInterface createCryptoInterface() {
        CryptoInterfaceImpl cryptoInterface = new CryptoInterfaceImpl();
        return cryptoInterface;
    }

    /**
     * @return CryptoProviderInterface
     */
    @Override
    public CryptoProviderInterface createCryptoProviderInterface() {
        CryptoProviderInterfaceImpl cryptoProviderInterface = new CryptoProviderInterfaceImpl();
        return cryptoProviderInterface;
    }

    /**
     * @return CryptoCertificateInterface 
     */
    @Override
    public CryptoCertificateInterface createCryptoCertificateInterface() {
        CryptoCertificateInterfaceImpl cryptoCertificateInterface = new CryptoCertificateInterfaceImpl();
        return cryptoCertificateInterface;
    }

    /**
     * @return CryptoKeySlotContentAllowedUsage
     */
    @Override
    public CryptoKeySlotContentAllowedUsage createCryptoKeySlotContentAllowedUsage() {
        CryptoKeySlotContentAllowedUsageImpl cryptoKeySlotContentAllowedUsage =
            new CryptoKeySlotContentAllowedUsageImpl();
        return cryptoKeySlotContentAllowedUsage;
    }

    /**
     * @return CryptoKeySlotAllowedModification
     */
    @Override
    public CryptoKeySlotAllowedModification createCryptoKeySlotAllowedModification() {
        CryptoKeySlotAllowedModificationImpl cryptoKeySlotAllowedModification =
            new CryptoKeySlotAllowedModificationImpl();
        return cryptoKeySlotAllowedModification;
    }

    /**
     * @return CryptoKeySlotInterface
     */
    @Override
    public CryptoKeySlotInterface createCryptoKeySlotInterface() {
        CryptoKeySlotInterfaceImpl cryptoKeySlotInterface = new CryptoKeySlotInterfaceImpl();
        return cryptoKeySlotInterface;
    }

    /**
     * @return CryptoDesignPackage
     */
    @Override
    public CryptoDesignPackage getCryptoDesignPackage() {
        // The cast holds only while this factory is attached to a CryptoDesignPackage through
        // getEPackage.
        return (CryptoDesignPackage)getEPackage();
    }

   /**
    * Returns the crypto design package.
    */
    @Deprecated
    public static CryptoDesignPackage getPackage() {
        // Returns the package singleton directly rather than this factory's own package, so it
        // needs no factory instance.
        return CryptoDesignPackage.eINSTANCE;
    }
}
