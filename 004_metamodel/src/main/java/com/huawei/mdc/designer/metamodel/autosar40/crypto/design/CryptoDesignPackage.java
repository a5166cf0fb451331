/*
 * Describes the crypto design metamodel to EMF: the package's name, namespace URI and prefix, a
 * numeric ID for each of its six classes and for every feature of each class, and accessors that
 * return the matching EClass, EAttribute and EReference objects. The singleton eINSTANCE is built
 * by the implementation's init, and a nested Literals holder reads every metaobject from it once
 * and keeps it as a constant. Class and feature IDs are plain ints that reflective code compares
 * against, while the Literals are the live metaobjects.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.design;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl.CryptoDesignPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CryptoDesignPackage extends EPackage {
    /**
     * Simple name of the package, separate from the namespace URI below.
     */
    String eNAME = "design";

    /**
     * Namespace URI that keys this package in EMF package registries and tags its elements in
     * serialized XML, so models saved under one value are not matched to this package under
     * another.
     */
    String eNS_URI = "autosar.org/crypto/design";

    /**
     * Prefix bound to eNS_URI when models are written as XML, so elements of these classes appear
     * under it.
     */
    String eNS_PREFIX = "cryptoDesignExtend";

    /**
     * Singleton created by the implementation's init during this interface's static
     * initialization. Reading the int or String constants here does not trigger that setup,
     * because the compiler inlines constant values; only eINSTANCE or a Literals field does.
     */
    CryptoDesignPackage eINSTANCE = CryptoDesignPackageImpl.init();

    /**
     * Class ID 0. Class IDs run from 0 to 5 and are numbered separately from the feature IDs that
     * follow each class, so CRYPTO_INTERFACE and CRYPTO_INTERFACE__GCHECKSUM both being 0 is not a
     * clash.
     */
    int CRYPTO_INTERFACE = 0;
    /**
     * Feature IDs 0 through 28 cover the features this class gets from its supertypes. The same 29
     * names and numbers repeat for the provider, certificate and key slot interfaces, which share
     * that base.
     */
    int CRYPTO_INTERFACE__GCHECKSUM = 0;
    int CRYPTO_INTERFACE__GTIMESTAMP = 1;
    int CRYPTO_INTERFACE__CHECKSUM = 2;
    int CRYPTO_INTERFACE__TIMESTAMP = 3;
    int CRYPTO_INTERFACE__GSHORT_NAME = 4;
    int CRYPTO_INTERFACE__SHORT_NAME = 5;
    int CRYPTO_INTERFACE__SHORT_NAME_FRAGMENTS = 6;
    int CRYPTO_INTERFACE__LONG_NAME = 7;
    int CRYPTO_INTERFACE__GUUID = 8;
    int CRYPTO_INTERFACE__GCATEGORY = 9;
    int CRYPTO_INTERFACE__GDESC = 10;
    int CRYPTO_INTERFACE__GADMIN_DATA = 11;
    int CRYPTO_INTERFACE__DESC = 12;
    int CRYPTO_INTERFACE__CATEGORY = 13;
    int CRYPTO_INTERFACE__ADMIN_DATA = 14;
    int CRYPTO_INTERFACE__INTRODUCTION = 15;
    int CRYPTO_INTERFACE__ANNOTATIONS = 16;
    int CRYPTO_INTERFACE__UUID = 17;
    int CRYPTO_INTERFACE__ALL_EXTENSIONS = 18;
    int CRYPTO_INTERFACE__CONTAINED_EXTENSIONS = 19;
    int CRYPTO_INTERFACE__GAR_PACKAGE = 20;
    int CRYPTO_INTERFACE__AR_PACKAGE = 21;
    int CRYPTO_INTERFACE__VARIATION_POINT = 22;
    int CRYPTO_INTERFACE__BLUEPRINT_POLICIES = 23;
    int CRYPTO_INTERFACE__SHORT_NAME_PATTERN = 24;
    int CRYPTO_INTERFACE__GIS_SERVICE = 25;
    int CRYPTO_INTERFACE__IS_SERVICE = 26;
    int CRYPTO_INTERFACE__NAMESPACES = 27;
    int CRYPTO_INTERFACE__SERVICE_KIND = 28;
    /**
     * 29 features and none declared here: CryptoInterface adds no attributes of its own, so its
     * count equals the inherited total.
     */
    int CRYPTO_INTERFACE_FEATURE_COUNT = 29;
    /**
     * Class ID 1. The provider interface lists exactly the 29 inherited features, with the same
     * IDs as CryptoInterface, and declares nothing more, so its count is also 29.
     */
    int CRYPTO_PROVIDER_INTERFACE = 1;
    int CRYPTO_PROVIDER_INTERFACE__GCHECKSUM = 0;
    int CRYPTO_PROVIDER_INTERFACE__GTIMESTAMP = 1;
    int CRYPTO_PROVIDER_INTERFACE__CHECKSUM = 2;
    int CRYPTO_PROVIDER_INTERFACE__TIMESTAMP = 3;
    int CRYPTO_PROVIDER_INTERFACE__GSHORT_NAME = 4;
    int CRYPTO_PROVIDER_INTERFACE__SHORT_NAME = 5;
    int CRYPTO_PROVIDER_INTERFACE__SHORT_NAME_FRAGMENTS = 6;
    int CRYPTO_PROVIDER_INTERFACE__LONG_NAME = 7;
    int CRYPTO_PROVIDER_INTERFACE__GUUID = 8;
    int CRYPTO_PROVIDER_INTERFACE__GCATEGORY = 9;
    int CRYPTO_PROVIDER_INTERFACE__GDESC = 10;
    int CRYPTO_PROVIDER_INTERFACE__GADMIN_DATA = 11;
    int CRYPTO_PROVIDER_INTERFACE__DESC = 12;
    int CRYPTO_PROVIDER_INTERFACE__CATEGORY = 13;
    int CRYPTO_PROVIDER_INTERFACE__ADMIN_DATA = 14;
    int CRYPTO_PROVIDER_INTERFACE__INTRODUCTION = 15;
    int CRYPTO_PROVIDER_INTERFACE__ANNOTATIONS = 16;
    int CRYPTO_PROVIDER_INTERFACE__UUID = 17;
    int CRYPTO_PROVIDER_INTERFACE__ALL_EXTENSIONS = 18;
    int CRYPTO_PROVIDER_INTERFACE__CONTAINED_EXTENSIONS = 19;
    int CRYPTO_PROVIDER_INTERFACE__GAR_PACKAGE = 20;
    int CRYPTO_PROVIDER_INTERFACE__AR_PACKAGE = 21;
    int CRYPTO_PROVIDER_INTERFACE__VARIATION_POINT = 22;
    int CRYPTO_PROVIDER_INTERFACE__BLUEPRINT_POLICIES = 23;
    int CRYPTO_PROVIDER_INTERFACE__SHORT_NAME_PATTERN = 24;
    int CRYPTO_PROVIDER_INTERFACE__GIS_SERVICE = 25;
    int CRYPTO_PROVIDER_INTERFACE__IS_SERVICE = 26;
    int CRYPTO_PROVIDER_INTERFACE__NAMESPACES = 27;
    int CRYPTO_PROVIDER_INTERFACE__SERVICE_KIND = 28;
    int CRYPTO_PROVIDER_INTERFACE_FEATURE_COUNT = 29;
    /**
     * Class ID 2. IDs 0 to 28 repeat the inherited block, and the certificate's own attributes
     * continue from 29.
     */
    int CRYPTO_CERTIFICATE_INTERFACE = 2;
    int CRYPTO_CERTIFICATE_INTERFACE__GCHECKSUM = 0;
    int CRYPTO_CERTIFICATE_INTERFACE__GTIMESTAMP = 1;
    int CRYPTO_CERTIFICATE_INTERFACE__CHECKSUM = 2;
    int CRYPTO_CERTIFICATE_INTERFACE__TIMESTAMP = 3;
    int CRYPTO_CERTIFICATE_INTERFACE__GSHORT_NAME = 4;
    int CRYPTO_CERTIFICATE_INTERFACE__SHORT_NAME = 5;
    int CRYPTO_CERTIFICATE_INTERFACE__SHORT_NAME_FRAGMENTS = 6;
    int CRYPTO_CERTIFICATE_INTERFACE__LONG_NAME = 7;
    int CRYPTO_CERTIFICATE_INTERFACE__GUUID = 8;
    int CRYPTO_CERTIFICATE_INTERFACE__GCATEGORY = 9;
    int CRYPTO_CERTIFICATE_INTERFACE__GDESC = 10;
    int CRYPTO_CERTIFICATE_INTERFACE__GADMIN_DATA = 11;
    int CRYPTO_CERTIFICATE_INTERFACE__DESC = 12;
    int CRYPTO_CERTIFICATE_INTERFACE__CATEGORY = 13;
    int CRYPTO_CERTIFICATE_INTERFACE__ADMIN_DATA = 14;
    int CRYPTO_CERTIFICATE_INTERFACE__INTRODUCTION = 15;
    int CRYPTO_CERTIFICATE_INTERFACE__ANNOTATIONS = 16;
    int CRYPTO_CERTIFICATE_INTERFACE__UUID = 17;
    int CRYPTO_CERTIFICATE_INTERFACE__ALL_EXTENSIONS = 18;
    int CRYPTO_CERTIFICATE_INTERFACE__CONTAINED_EXTENSIONS = 19;
    int CRYPTO_CERTIFICATE_INTERFACE__GAR_PACKAGE = 20;
    int CRYPTO_CERTIFICATE_INTERFACE__AR_PACKAGE = 21;
    int CRYPTO_CERTIFICATE_INTERFACE__VARIATION_POINT = 22;
    int CRYPTO_CERTIFICATE_INTERFACE__BLUEPRINT_POLICIES = 23;
    int CRYPTO_CERTIFICATE_INTERFACE__SHORT_NAME_PATTERN = 24;
    int CRYPTO_CERTIFICATE_INTERFACE__GIS_SERVICE = 25;
    int CRYPTO_CERTIFICATE_INTERFACE__IS_SERVICE = 26;
    int CRYPTO_CERTIFICATE_INTERFACE__NAMESPACES = 27;
    int CRYPTO_CERTIFICATE_INTERFACE__SERVICE_KIND = 28;
    /**
     * The first own feature takes ID 29, which equals the inherited count, and WRITE_ACCESS takes
     * 30. Giving either a value below 29 would collide with an inherited feature.
     */
    int CRYPTO_CERTIFICATE_INTERFACE__IS_PRIVATE = 29;
    int CRYPTO_CERTIFICATE_INTERFACE__WRITE_ACCESS = 30;
    /**
     * Worked count: 29 inherited features plus IS_PRIVATE and WRITE_ACCESS gives 31, one past the
     * highest ID of 30.
     */
    int CRYPTO_CERTIFICATE_INTERFACE_FEATURE_COUNT = 31;
    /**
     * Class ID 3. Unlike the interfaces, this class inherits only four features from ARObject, at
     * IDs 0 to 3. Its single own attribute therefore lands at 4, and the count is 5.
     */
    int CRYPTO_KEY_SLOT_CONTENT_ALLOWED_USAGE = 3;
    int CRYPTO_KEY_SLOT_CONTENT_ALLOWED_USAGE__GCHECKSUM = 0;
    int CRYPTO_KEY_SLOT_CONTENT_ALLOWED_USAGE__GTIMESTAMP = 1;
    int CRYPTO_KEY_SLOT_CONTENT_ALLOWED_USAGE__CHECKSUM = 2;
    int CRYPTO_KEY_SLOT_CONTENT_ALLOWED_USAGE__TIMESTAMP = 3;
    int CRYPTO_KEY_SLOT_CONTENT_ALLOWED_USAGE__ALLOWED_KEYSLOT_USAGE = 4;
    int CRYPTO_KEY_SLOT_CONTENT_ALLOWED_USAGE_FEATURE_COUNT = 5;
    /**
     * Class ID 4. It has the same four-feature ARObject base as the allowed-usage class, then four
     * own attributes at IDs 4 to 7, giving a count of 8.
     */
    int CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION = 4;
    int CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION__GCHECKSUM = 0;
    int CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION__GTIMESTAMP = 1;
    int CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION__CHECKSUM = 2;
    int CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION__TIMESTAMP = 3;
    int CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION__ALLOW_CONTENT_TYPE_CHANGE = 4;
    int CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION__EXPORTABILITY = 5;
    int CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION__MAX_NUMBER_OF_ALLOWED_UPDATES = 6;
    int CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION__RESTRICT_UPDATE = 7;
    int CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION_FEATURE_COUNT = 8;
    /**
     * Class ID 5. It reuses the 29-feature interface base at IDs 0 to 28, then adds five
     * attributes and two references.
     */
    int CRYPTO_KEY_SLOT_INTERFACE = 5;
    int CRYPTO_KEY_SLOT_INTERFACE__GCHECKSUM = 0;
    int CRYPTO_KEY_SLOT_INTERFACE__GTIMESTAMP = 1;
    int CRYPTO_KEY_SLOT_INTERFACE__CHECKSUM = 2;
    int CRYPTO_KEY_SLOT_INTERFACE__TIMESTAMP = 3;
    int CRYPTO_KEY_SLOT_INTERFACE__GSHORT_NAME = 4;
    int CRYPTO_KEY_SLOT_INTERFACE__SHORT_NAME = 5;
    int CRYPTO_KEY_SLOT_INTERFACE__SHORT_NAME_FRAGMENTS = 6;
    int CRYPTO_KEY_SLOT_INTERFACE__LONG_NAME = 7;
    int CRYPTO_KEY_SLOT_INTERFACE__GUUID = 8;
    int CRYPTO_KEY_SLOT_INTERFACE__GCATEGORY = 9;
    int CRYPTO_KEY_SLOT_INTERFACE__GDESC = 10;
    int CRYPTO_KEY_SLOT_INTERFACE__GADMIN_DATA = 11;
    int CRYPTO_KEY_SLOT_INTERFACE__DESC = 12;
    int CRYPTO_KEY_SLOT_INTERFACE__CATEGORY = 13;
    int CRYPTO_KEY_SLOT_INTERFACE__ADMIN_DATA = 14;
    int CRYPTO_KEY_SLOT_INTERFACE__INTRODUCTION = 15;
    int CRYPTO_KEY_SLOT_INTERFACE__ANNOTATIONS = 16;
    int CRYPTO_KEY_SLOT_INTERFACE__UUID = 17;
    int CRYPTO_KEY_SLOT_INTERFACE__ALL_EXTENSIONS = 18;
    int CRYPTO_KEY_SLOT_INTERFACE__CONTAINED_EXTENSIONS = 19;
    int CRYPTO_KEY_SLOT_INTERFACE__GAR_PACKAGE = 20;
    int CRYPTO_KEY_SLOT_INTERFACE__AR_PACKAGE = 21;
    int CRYPTO_KEY_SLOT_INTERFACE__VARIATION_POINT = 22;
    int CRYPTO_KEY_SLOT_INTERFACE__BLUEPRINT_POLICIES = 23;
    int CRYPTO_KEY_SLOT_INTERFACE__SHORT_NAME_PATTERN = 24;
    int CRYPTO_KEY_SLOT_INTERFACE__GIS_SERVICE = 25;
    int CRYPTO_KEY_SLOT_INTERFACE__IS_SERVICE = 26;
    int CRYPTO_KEY_SLOT_INTERFACE__NAMESPACES = 27;
    int CRYPTO_KEY_SLOT_INTERFACE__SERVICE_KIND = 28;
    /**
     * Own features start at 29: five attributes at 29 to 33, then the references at 34 and 35.
     * This matches the order of the accessor methods below.
     */
    int CRYPTO_KEY_SLOT_INTERFACE__ALLOCATE_SHADOW_COPY = 29;
    int CRYPTO_KEY_SLOT_INTERFACE__CRYPTO_ALG_ID = 30;
    int CRYPTO_KEY_SLOT_INTERFACE__CRYPTO_OBJECT_TYPE = 31;
    int CRYPTO_KEY_SLOT_INTERFACE__SLOT_CAPACITY = 32;
    int CRYPTO_KEY_SLOT_INTERFACE__SLOT_TYPE = 33;
    int CRYPTO_KEY_SLOT_INTERFACE__KEY_SLOT_CONTENT_ALLOWED_USAGES = 34;
    int CRYPTO_KEY_SLOT_INTERFACE__KEY_SLOT_ALLOWED_MODIFICATION = 35;
    /**
     * Worked count: 29 inherited features plus 7 own gives 36, one above the last ID of 35.
     */
    int CRYPTO_KEY_SLOT_INTERFACE_FEATURE_COUNT = 36;

    /**
     * Each get method returns the singleton's metaobject for one class or feature; these are the
     * values the Literals fields capture once.
     */
    EClass getCryptoInterface();

    EClass getCryptoProviderInterface();

    EClass getCryptoCertificateInterface();
    EAttribute getCryptoCertificateInterface_IsPrivate();
    EAttribute getCryptoCertificateInterface_WriteAccess();

    EClass getCryptoKeySlotContentAllowedUsage();
    EAttribute getCryptoKeySlotContentAllowedUsage_AllowedKeyslotUsage();

    EClass getCryptoKeySlotAllowedModification();
    EAttribute getCryptoKeySlotAllowedModification_AllowContentTypeChange();
    EAttribute getCryptoKeySlotAllowedModification_Exportability();
    EAttribute getCryptoKeySlotAllowedModification_MaxNumberOfAllowedUpdates();
    EAttribute getCryptoKeySlotAllowedModification_RestrictUpdate();

    EClass getCryptoKeySlotInterface();
    EAttribute getCryptoKeySlotInterface_AllocateShadowCopy();
    EAttribute getCryptoKeySlotInterface_CryptoAlgId();
    EAttribute getCryptoKeySlotInterface_CryptoObjectType();
    EAttribute getCryptoKeySlotInterface_SlotCapacity();
    EAttribute getCryptoKeySlotInterface_SlotType();
    /**
     * Only the key slot interface has EReference accessors; every other feature declared in this
     * package is an EAttribute.
     */
    EReference getCryptoKeySlotInterface_KeySlotContentAllowedUsages();
    EReference getCryptoKeySlotInterface_KeySlotAllowedModification();

    /**
     * Returns the factory that creates instances of this package's classes.
     */
    CryptoDesignFactory getCryptoDesignFactory();

    /**
     * Constants resolved from eINSTANCE when this nested interface is first initialized, so
     * reading any of them loads the package first. They let callers name a class or feature
     * without calling the getters each time.
     */
    interface Literals {
        EClass CRYPTO_INTERFACE = eINSTANCE.getCryptoInterface();

        EClass CRYPTO_PROVIDER_INTERFACE = eINSTANCE.getCryptoProviderInterface();

        EClass CRYPTO_CERTIFICATE_INTERFACE = eINSTANCE.getCryptoCertificateInterface();
        EAttribute CRYPTO_CERTIFICATE_INTERFACE__IS_PRIVATE = eINSTANCE.getCryptoCertificateInterface_IsPrivate();
        EAttribute CRYPTO_CERTIFICATE_INTERFACE__WRITE_ACCESS = eINSTANCE.getCryptoCertificateInterface_WriteAccess();

        EClass CRYPTO_KEY_SLOT_CONTENT_ALLOWED_USAGE = eINSTANCE.getCryptoKeySlotContentAllowedUsage();
        EAttribute CRYPTO_KEY_SLOT_CONTENT_ALLOWED_USAGE__ALLOWED_KEYSLOT_USAGE = eINSTANCE.getCryptoKeySlotContentAllowedUsage_AllowedKeyslotUsage();

        EClass CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION = eINSTANCE.getCryptoKeySlotAllowedModification();
        EAttribute CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION__ALLOW_CONTENT_TYPE_CHANGE = eINSTANCE.getCryptoKeySlotAllowedModification_AllowContentTypeChange();
        EAttribute CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION__EXPORTABILITY = eINSTANCE.getCryptoKeySlotAllowedModification_Exportability();
        EAttribute CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION__MAX_NUMBER_OF_ALLOWED_UPDATES = eINSTANCE.getCryptoKeySlotAllowedModification_MaxNumberOfAllowedUpdates();
        EAttribute CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION__RESTRICT_UPDATE = eINSTANCE.getCryptoKeySlotAllowedModification_RestrictUpdate();

        EClass CRYPTO_KEY_SLOT_INTERFACE = eINSTANCE.getCryptoKeySlotInterface();
        EAttribute CRYPTO_KEY_SLOT_INTERFACE__ALLOCATE_SHADOW_COPY = eINSTANCE.getCryptoKeySlotInterface_AllocateShadowCopy();
        EAttribute CRYPTO_KEY_SLOT_INTERFACE__CRYPTO_ALG_ID = eINSTANCE.getCryptoKeySlotInterface_CryptoAlgId();
        EAttribute CRYPTO_KEY_SLOT_INTERFACE__CRYPTO_OBJECT_TYPE = eINSTANCE.getCryptoKeySlotInterface_CryptoObjectType();
        EAttribute CRYPTO_KEY_SLOT_INTERFACE__SLOT_CAPACITY = eINSTANCE.getCryptoKeySlotInterface_SlotCapacity();
        EAttribute CRYPTO_KEY_SLOT_INTERFACE__SLOT_TYPE = eINSTANCE.getCryptoKeySlotInterface_SlotType();
        EReference CRYPTO_KEY_SLOT_INTERFACE__KEY_SLOT_CONTENT_ALLOWED_USAGES = eINSTANCE.getCryptoKeySlotInterface_KeySlotContentAllowedUsages();
        EReference CRYPTO_KEY_SLOT_INTERFACE__KEY_SLOT_ALLOWED_MODIFICATION = eINSTANCE.getCryptoKeySlotInterface_KeySlotAllowedModification();

    }
}
