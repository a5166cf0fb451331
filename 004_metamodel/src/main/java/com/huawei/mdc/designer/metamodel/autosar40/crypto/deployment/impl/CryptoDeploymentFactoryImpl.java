package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoDeploymentFactory;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoDeploymentPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlotTypeEnum;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoObjectTypeEnum;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * This is the implementation of the factory which creates model objects for AUTOSAR package crypto deployment.
 */
public class CryptoDeploymentFactoryImpl extends EFactoryImpl implements CryptoDeploymentFactory {

    /**
     * @return CryptoDeploymentFactory
     */
    public static CryptoDeploymentFactory init() {
        // The registered factory for the package URI is preferred so every caller shares one
        // instance; a failed lookup or cast is logged and a new local factory is returned instead.
        try {
            // The URI must equal the one the package registers under; if it never matches, every
            // call builds a separate, unshared factory.
            CryptoDeploymentFactory theCryptoDeploymentFactory =
                (CryptoDeploymentFactory)EPackage.Registry.INSTANCE.getEFactory("autosar.org/crypto/deployment");
            if (theCryptoDeploymentFactory != null) {
                return theCryptoDeploymentFactory;
            }
        }
        catch (Exception exception) {
            // The exception is only logged, not rethrown, so init never fails and never returns
            // null.
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached when nothing is registered for the URI or the lookup threw.
        return new CryptoDeploymentFactoryImpl();
    }

    /**
     * @return EObject
     */
    @Override
    public EObject create(EClass eClass) {
        // Classifier IDs 0 to 6 must follow the class order in the package metadata; an ID outside
        // that range, or a class from another package, throws IllegalArgumentException.
        switch (eClass.getClassifierID()) {
            // Each create method returns a new object with no container; nothing is cached or
            // shared between calls.
            case 0: return createCryptoKeySlot();
            case 1: return createCryptoCertificateToCryptoKeySlotMapping();
            case 2: return createCryptoCertificateToPortPrototypeMapping();
            case 3: return createCryptoCertificate();
            case 4: return createCryptoProviderToPortPrototypeMapping();
            case 5: return createCryptoModuleInstantiationExt();
            case 6: return createCryptoProvider();
            default:
                // The message names the class, so a class from another package is easy to spot.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * @param eDataType data type
     * @param initialValue literal text
     * @return Object
     */
    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        // Only the two enum data types, IDs 7 and 8, convert from strings.
        switch (eDataType.getClassifierID()) {
            // IDs 7 and 8 follow the seven classes 0 to 6.
            case 7:
                return createCryptoKeySlotTypeEnumFromString(eDataType, initialValue);
            case 8:
                return createCryptoObjectTypeEnumFromString(eDataType, initialValue);
            default:
                // Class IDs 0 to 6 also land here, since classes are not data types.
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * @param eDataType data type
     * @param instanceValue enum value
     * @return String
     */
    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        // Must mirror createFromString, so that the same ID selects the same enum in both
        // directions.
        switch (eDataType.getClassifierID()) {
            case 7:
                return convertCryptoKeySlotTypeEnumToString(eDataType, instanceValue);
            case 8:
                return convertCryptoObjectTypeEnumToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * @return CryptoKeySlot
     */
    @Override
    public CryptoKeySlot createCryptoKeySlot() {
        CryptoKeySlotImpl cryptoKeySlot = new CryptoKeySlotImpl();
        return cryptoKeySlot;
    }

    /**
     * @return CryptoCertificateToCryptoKeySlotMapping
     */
    @Override
    public CryptoCertificateToCryptoKeySlotMapping createCryptoCertificateToCryptoKeySlotMapping() {
        CryptoCertificateToCryptoKeySlotMappingImpl cryptoCertificateToCryptoKeySlotMapping =
            new CryptoCertificateToCryptoKeySlotMappingImpl();
        return cryptoCertificateToCryptoKeySlotMapping;
    }

    /**
     * @return CryptoCertificateToPortPrototypeMapping
     */
    @Override
    public CryptoCertificateToPortPrototypeMapping createCryptoCertificateToPortPrototypeMapping() {
        CryptoCertificateToPortPrototypeMappingImpl cryptoCertificateToPortPrototypeMapping =
            new CryptoCertificateToPortPrototypeMappingImpl();
        return cryptoCertificateToPortPrototypeMapping;
    }

    /**
     * @return CryptoCertificate
     */
    @Override
    public CryptoCertificate createCryptoCertificate() {
        CryptoCertificateImpl cryptoCertificate = new CryptoCertificateImpl();
        return cryptoCertificate;
    }

    /**
     * @return CryptoProviderToPortPrototypeMapping
     */
    @Override
    public CryptoProviderToPortPrototypeMapping createCryptoProviderToPortPrototypeMapping() {
        CryptoProviderToPortPrototypeMappingImpl cryptoProviderToPortPrototypeMapping =
            new CryptoProviderToPortPrototypeMappingImpl();
        return cryptoProviderToPortPrototypeMapping;
    }

    /**
     * @return CryptoModuleInstantiationExt
     */
    @Override
    public CryptoModuleInstantiationExt createCryptoModuleInstantiationExt() {
        CryptoModuleInstantiationExtImpl cryptoModuleInstantiationExt = new CryptoModuleInstantiationExtImpl();
        return cryptoModuleInstantiationExt;
    }

    /**
     * @return CryptoProvider
     */
    @Override
    public CryptoProvider createCryptoProvider() {
        CryptoProviderImpl cryptoProvider = new CryptoProviderImpl();
        return cryptoProvider;
    }

    /**
     * @param eDataType data type
     * @param initialValue literal text
     * @return CryptoKeySlotTypeEnum
     */
    public CryptoKeySlotTypeEnum createCryptoKeySlotTypeEnumFromString(EDataType eDataType, String initialValue) {
        // The lookup matches the literal; an unknown or null string is turned into an exception.
        CryptoKeySlotTypeEnum result = CryptoKeySlotTypeEnum.get(initialValue);
        if (result == null) {
            // The message quotes the input. For example, "Machine" fails, because only the literal
            // "MACHINE" matches.
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @param eDataType data type
     * @param instanceValue enum value
     * @return String
     */
    public String convertCryptoKeySlotTypeEnumToString(EDataType eDataType, Object instanceValue) {
        // Null stays null instead of becoming "null". Otherwise the literal is returned, so
        // MACHINE becomes "MACHINE", which the matching FromString method reads back.
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @param eDataType data type
     * @param initialValue literal text
     * @return CryptoObjectTypeEnum
     */
    public CryptoObjectTypeEnum createCryptoObjectTypeEnumFromString(EDataType eDataType, String initialValue) {
        CryptoObjectTypeEnum result = CryptoObjectTypeEnum.get(initialValue);
        if (result == null) {
            // A null lookup result always becomes this exception, so callers of this method never
            // receive null.
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @param eDataType data type
     * @param instanceValue enum value
     * @return String
     */
    public String convertCryptoObjectTypeEnumToString(EDataType eDataType, Object instanceValue) {
        // Null stays null; any other value is written with its toString.
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @return CryptoDeploymentPackage
     */
    @Override
    public CryptoDeploymentPackage getCryptoDeploymentPackage() {
        // The cast holds only while this factory is attached to the crypto deployment package.
        return (CryptoDeploymentPackage)getEPackage();
    }

   /**
    * Returns the crypto deployment package.
    */
    @Deprecated
    public static CryptoDeploymentPackage getPackage() {
        // Reads the static package instance rather than getEPackage(), so it needs no factory
        // instance.
        return CryptoDeploymentPackage.eINSTANCE;
    }
}
