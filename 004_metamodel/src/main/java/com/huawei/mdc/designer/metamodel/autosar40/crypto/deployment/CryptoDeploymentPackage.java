package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoDeploymentPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <p>
 * This is the package interface provides a functional package metamodel classes
 * deployment.
 * </p>
 * <p>
 *
 * 自动生成
 */
public interface CryptoDeploymentPackage extends EPackage {
	/**
	 * The package name.
	 *
	 * 自动生成
	 */
	String eNAME = "deployment";

	/**
	 * The package namespace URI.
	 *
	 * 自动生成
	 */
	String eNS_URI = "autosar.org/crypto/deployment";

	/**
	 * The package namespace prefix.
	 *
	 * 自动生成
	 */
	String eNS_PREFIX = "cryptoDeploymentExtend";

	/**
	 * The singleton instance of the package.
	 *
	 * 自动生成
	 */
	CryptoDeploymentPackage eINSTANCE = CryptoDeploymentPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoKeySlotImpl <em>CRYPTO KEY SLOT</em>}' class.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT = 0;

	/**
	 * The feature id for the '<em><b>GCHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__GCHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>GTIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__GTIMESTAMP = 1;

	/**
	 * The feature id for the '<em><b>CHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__CHECKSUM = 2;

	/**
	 * The feature id for the '<em><b>TIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__TIMESTAMP = 3;

	/**
	 * The feature id for the '<em><b>GSHORT NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__GSHORT_NAME = 4;

	/**
	 * The feature id for the '<em><b>SHORT NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__SHORT_NAME = 5;

	/**
	 * The feature id for the '<em><b>SHORT NAME FRAGMENTS</b></em>' attribute list.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__SHORT_NAME_FRAGMENTS = 6;

	/**
	 * The feature id for the '<em><b>LONG NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__LONG_NAME = 7;

	/**
	 * The feature id for the '<em><b>GUUID</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__GUUID = 8;

	/**
	 * The feature id for the '<em><b>GCATEGORY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__GCATEGORY = 9;

	/**
	 * The feature id for the '<em><b>GDESC</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__GDESC = 10;

	/**
	 * The feature id for the '<em><b>GADMIN DATA</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__GADMIN_DATA = 11;

	/**
	 * The feature id for the '<em><b>DESC</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__DESC = 12;

	/**
	 * The feature id for the '<em><b>CATEGORY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__CATEGORY = 13;

	/**
	 * The feature id for the '<em><b>ADMIN DATA</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__ADMIN_DATA = 14;

	/**
	 * The feature id for the '<em><b>INTRODUCTION</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__INTRODUCTION = 15;

	/**
	 * The feature id for the '<em><b>ANNOTATIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__ANNOTATIONS = 16;

	/**
	 * The feature id for the '<em><b>UUID</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__UUID = 17;

	/**
	 * The feature id for the '<em><b>ALL EXTENSIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__ALL_EXTENSIONS = 18;

	/**
	 * The feature id for the '<em><b>CONTAINED EXTENSIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__CONTAINED_EXTENSIONS = 19;

	/**
	 * The feature id for the '<em><b>CRYPTO MODULE INSTANTIATION</b></em>' container reference.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__CRYPTO_MODULE_INSTANTIATION = 0;

	/**
	 * The feature id for the '<em><b>ALGORITHM FAMILY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__ALGORITHM_FAMILY = 20;

	/**
	 * The feature id for the '<em><b>LENGTH</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__LENGTH = 21;

	/**
	 * The feature id for the '<em><b>ALLOCATE SHADOW COPY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__ALLOCATE_SHADOW_COPY = 22;

	/**
	 * The feature id for the '<em><b>CRYPTO ALG ID</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__CRYPTO_ALG_ID = 23;

	/**
	 * The feature id for the '<em><b>CRYPTO OBJECT TYPE</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__CRYPTO_OBJECT_TYPE = 24;

	/**
	 * The feature id for the '<em><b>SLOT CAPACITY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__SLOT_CAPACITY = 25;

	/**
	 * The feature id for the '<em><b>SLOT TYPE</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__SLOT_TYPE = 26;

	/**
	 * The feature id for the '<em><b>KEY SLOT CONTENT ALLOWED USAGES</b></em>' reference.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__KEY_SLOT_CONTENT_ALLOWED_USAGES = 27;

	/**
	 * The feature id for the '<em><b>KEY SLOT ALLOWED MODIFICATION</b></em>' reference.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__KEY_SLOT_ALLOWED_MODIFICATION = 28;

	/**
	 * The feature id for the '<em><b>CRYPTO PROVIDER</b></em>' reference.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT__CRYPTO_PROVIDER = 29;

	/**
	 * The number of structural features of the '<em>CRYPTO KEY SLOT</em>' class.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT_FEATURE_COUNT = 30;

	/**
	 * The meta object id for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoCertificateToCryptoKeySlotMappingImpl <em>CRYPTO CERTIFICATE TO CRYPTO KEY SLOT MAPPING</em>}' class.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING = 1;

	/**
	 * The feature id for the '<em><b>GCHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING__GCHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>GTIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING__GTIMESTAMP = 1;

	/**
	 * The feature id for the '<em><b>CHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING__CHECKSUM = 2;

	/**
	 * The feature id for the '<em><b>TIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING__TIMESTAMP = 3;

	/**
	 * The feature id for the '<em><b>CRYPTO KEY SLOTS</b></em>' reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING__CRYPTO_KEY_SLOTS = 4;

	/**
	 * The feature id for the '<em><b>CRYPTO CERTIFICATE</b></em>' reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING__CRYPTO_CERTIFICATE = 5;

	/**
	 * The feature id for the '<em><b>CRYPTO MODULE INSTANTIATION EXT</b></em>' container reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING__CRYPTO_MODULE_INSTANTIATION_EXT = 6;

	/**
	 * The number of structural features of the '<em>CRYPTO CERTIFICATE TO CRYPTO KEY SLOT MAPPING</em>' class.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoCertificateToPortPrototypeMappingImpl <em>CRYPTO CERTIFICATE TO PORT PROTOTYPE MAPPING</em>}' class.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING = 2;

	/**
	 * The feature id for the '<em><b>GCHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__GCHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>GTIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__GTIMESTAMP = 1;

	/**
	 * The feature id for the '<em><b>CHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__CHECKSUM = 2;

	/**
	 * The feature id for the '<em><b>TIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__TIMESTAMP = 3;

	/**
	 * The feature id for the '<em><b>GSHORT NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__GSHORT_NAME = 4;

	/**
	 * The feature id for the '<em><b>SHORT NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__SHORT_NAME = 5;

	/**
	 * The feature id for the '<em><b>SHORT NAME FRAGMENTS</b></em>' attribute list.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__SHORT_NAME_FRAGMENTS = 6;

	/**
	 * The feature id for the '<em><b>LONG NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__LONG_NAME = 7;

	/**
	 * The feature id for the '<em><b>GUUID</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__GUUID = 8;

	/**
	 * The feature id for the '<em><b>GCATEGORY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__GCATEGORY = 9;

	/**
	 * The feature id for the '<em><b>GDESC</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__GDESC = 10;

	/**
	 * The feature id for the '<em><b>GADMIN DATA</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__GADMIN_DATA = 11;

	/**
	 * The feature id for the '<em><b>DESC</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__DESC = 12;

	/**
	 * The feature id for the '<em><b>CATEGORY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__CATEGORY = 13;

	/**
	 * The feature id for the '<em><b>ADMIN DATA</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__ADMIN_DATA = 14;

	/**
	 * The feature id for the '<em><b>INTRODUCTION</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__INTRODUCTION = 15;

	/**
	 * The feature id for the '<em><b>ANNOTATIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__ANNOTATIONS = 16;

	/**
	 * The feature id for the '<em><b>UUID</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__UUID = 17;

	/**
	 * The feature id for the '<em><b>ALL EXTENSIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__ALL_EXTENSIONS = 18;

	/**
	 * The feature id for the '<em><b>CONTAINED EXTENSIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__CONTAINED_EXTENSIONS = 19;

	/**
	 * The feature id for the '<em><b>GAR PACKAGE</b></em>' container reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__GAR_PACKAGE = 20;

	/**
	 * The feature id for the '<em><b>AR PACKAGE</b></em>' container reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__AR_PACKAGE = 21;

	/**
	 * The feature id for the '<em><b>VARIATION POINT</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__VARIATION_POINT = 22;

	/**
	 * The feature id for the '<em><b>PORT PROTOTYPE</b></em>' reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__PORT_PROTOTYPE = 23;

	/**
	 * The feature id for the '<em><b>PROCESS</b></em>' reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__PROCESS = 24;

	/**
	 * The feature id for the '<em><b>WRITE ACCESS</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__WRITE_ACCESS = 25;

	/**
	 * The feature id for the '<em><b>CRYPTO CERTIFICATE</b></em>' reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__CRYPTO_CERTIFICATE = 26;

	/**
	 * The number of structural features of the '<em>CRYPTO CERTIFICATE TO PORT PROTOTYPE MAPPING</em>' class.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING_FEATURE_COUNT = 27;

	/**
	 * The meta object id for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoCertificateImpl <em>CRYPTO CERTIFICATE</em>}' class.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE = 3;

	/**
	 * The feature id for the '<em><b>GCHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__GCHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>GTIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__GTIMESTAMP = 1;

	/**
	 * The feature id for the '<em><b>CHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__CHECKSUM = 2;

	/**
	 * The feature id for the '<em><b>TIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__TIMESTAMP = 3;

	/**
	 * The feature id for the '<em><b>GSHORT NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__GSHORT_NAME = 4;

	/**
	 * The feature id for the '<em><b>SHORT NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__SHORT_NAME = 5;

	/**
	 * The feature id for the '<em><b>SHORT NAME FRAGMENTS</b></em>' attribute list.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__SHORT_NAME_FRAGMENTS = 6;

	/**
	 * The feature id for the '<em><b>LONG NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__LONG_NAME = 7;

	/**
	 * The feature id for the '<em><b>GUUID</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__GUUID = 8;

	/**
	 * The feature id for the '<em><b>GCATEGORY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__GCATEGORY = 9;

	/**
	 * The feature id for the '<em><b>GDESC</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__GDESC = 10;

	/**
	 * The feature id for the '<em><b>GADMIN DATA</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__GADMIN_DATA = 11;

	/**
	 * The feature id for the '<em><b>DESC</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__DESC = 12;

	/**
	 * The feature id for the '<em><b>CATEGORY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__CATEGORY = 13;

	/**
	 * The feature id for the '<em><b>ADMIN DATA</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__ADMIN_DATA = 14;

	/**
	 * The feature id for the '<em><b>INTRODUCTION</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__INTRODUCTION = 15;

	/**
	 * The feature id for the '<em><b>ANNOTATIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__ANNOTATIONS = 16;

	/**
	 * The feature id for the '<em><b>UUID</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__UUID = 17;

	/**
	 * The feature id for the '<em><b>ALL EXTENSIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__ALL_EXTENSIONS = 18;

	/**
	 * The feature id for the '<em><b>CONTAINED EXTENSIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__CONTAINED_EXTENSIONS = 19;

	/**
	 * The feature id for the '<em><b>IS PRIVATE</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__IS_PRIVATE = 20;

	/**
	 * The feature id for the '<em><b>CRYPTO MODULE INSTANTIATION EXT</b></em>' container reference.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE__CRYPTO_MODULE_INSTANTIATION_EXT = 21;

	/**
	 * The number of structural features of the '<em>CRYPTO CERTIFICATE</em>' class.
	 * 自动生成
	 */
	int CRYPTO_CERTIFICATE_FEATURE_COUNT = 22;

	/**
	 * The meta object id for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoProviderToPortPrototypeMappingImpl <em>CRYPTO PROVIDER TO PORT PROTOTYPE MAPPING</em>}' class.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING = 4;

	/**
	 * The feature id for the '<em><b>GCHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__GCHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>GTIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__GTIMESTAMP = 1;

	/**
	 * The feature id for the '<em><b>CHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__CHECKSUM = 2;

	/**
	 * The feature id for the '<em><b>TIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__TIMESTAMP = 3;

	/**
	 * The feature id for the '<em><b>GSHORT NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__GSHORT_NAME = 4;

	/**
	 * The feature id for the '<em><b>SHORT NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__SHORT_NAME = 5;

	/**
	 * The feature id for the '<em><b>SHORT NAME FRAGMENTS</b></em>' attribute list.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__SHORT_NAME_FRAGMENTS = 6;

	/**
	 * The feature id for the '<em><b>LONG NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__LONG_NAME = 7;

	/**
	 * The feature id for the '<em><b>GUUID</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__GUUID = 8;

	/**
	 * The feature id for the '<em><b>GCATEGORY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__GCATEGORY = 9;

	/**
	 * The feature id for the '<em><b>GDESC</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__GDESC = 10;

	/**
	 * The feature id for the '<em><b>GADMIN DATA</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__GADMIN_DATA = 11;

	/**
	 * The feature id for the '<em><b>DESC</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__DESC = 12;

	/**
	 * The feature id for the '<em><b>CATEGORY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__CATEGORY = 13;

	/**
	 * The feature id for the '<em><b>ADMIN DATA</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__ADMIN_DATA = 14;

	/**
	 * The feature id for the '<em><b>INTRODUCTION</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__INTRODUCTION = 15;

	/**
	 * The feature id for the '<em><b>ANNOTATIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__ANNOTATIONS = 16;

	/**
	 * The feature id for the '<em><b>UUID</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__UUID = 17;

	/**
	 * The feature id for the '<em><b>ALL EXTENSIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__ALL_EXTENSIONS = 18;

	/**
	 * The feature id for the '<em><b>CONTAINED EXTENSIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__CONTAINED_EXTENSIONS = 19;

	/**
	 * The feature id for the '<em><b>GAR PACKAGE</b></em>' container reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__GAR_PACKAGE = 20;

	/**
	 * The feature id for the '<em><b>AR PACKAGE</b></em>' container reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__AR_PACKAGE = 21;

	/**
	 * The feature id for the '<em><b>VARIATION POINT</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__VARIATION_POINT = 22;

	/**
	 * The feature id for the '<em><b>PORT PROTOTYPE</b></em>' reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__PORT_PROTOTYPE = 23;

	/**
	 * The feature id for the '<em><b>CRYPTO PROVIDER</b></em>' reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__CRYPTO_PROVIDER = 24;

	/**
	 * The feature id for the '<em><b>PROCESS</b></em>' reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__PROCESS = 25;

	/**
	 * The number of structural features of the '<em>CRYPTO PROVIDER TO PORT PROTOTYPE MAPPING</em>' class.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING_FEATURE_COUNT = 26;

	/**
	 * The meta object id for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoModuleInstantiationExtImpl <em>CRYPTO MODULE INSTANTIATION EXT</em>}' class.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT = 5;

	/**
	 * The feature id for the '<em><b>GCHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__GCHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>GTIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__GTIMESTAMP = 1;

	/**
	 * The feature id for the '<em><b>CHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__CHECKSUM = 2;

	/**
	 * The feature id for the '<em><b>TIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__TIMESTAMP = 3;

	/**
	 * The feature id for the '<em><b>GSHORT NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__GSHORT_NAME = 4;

	/**
	 * The feature id for the '<em><b>SHORT NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__SHORT_NAME = 5;

	/**
	 * The feature id for the '<em><b>SHORT NAME FRAGMENTS</b></em>' attribute list.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__SHORT_NAME_FRAGMENTS = 6;

	/**
	 * The feature id for the '<em><b>LONG NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__LONG_NAME = 7;

	/**
	 * The feature id for the '<em><b>GUUID</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__GUUID = 8;

	/**
	 * The feature id for the '<em><b>GCATEGORY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__GCATEGORY = 9;

	/**
	 * The feature id for the '<em><b>GDESC</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__GDESC = 10;

	/**
	 * The feature id for the '<em><b>GADMIN DATA</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__GADMIN_DATA = 11;

	/**
	 * The feature id for the '<em><b>DESC</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__DESC = 12;

	/**
	 * The feature id for the '<em><b>CATEGORY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__CATEGORY = 13;

	/**
	 * The feature id for the '<em><b>ADMIN DATA</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__ADMIN_DATA = 14;

	/**
	 * The feature id for the '<em><b>INTRODUCTION</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__INTRODUCTION = 15;

	/**
	 * The feature id for the '<em><b>ANNOTATIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__ANNOTATIONS = 16;

	/**
	 * The feature id for the '<em><b>UUID</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__UUID = 17;

	/**
	 * The feature id for the '<em><b>ALL EXTENSIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__ALL_EXTENSIONS = 18;

	/**
	 * The feature id for the '<em><b>CONTAINED EXTENSIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__CONTAINED_EXTENSIONS = 19;

	/**
	 * The feature id for the '<em><b>MACHINE</b></em>' container reference.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__MACHINE = 20;

	/**
	 * The feature id for the '<em><b>CERTIFICATE TO KEY SLOT MAPPINGS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__CERTIFICATE_TO_KEY_SLOT_MAPPINGS = 21;

	/**
	 * The feature id for the '<em><b>CRYPTO CERTIFICATES</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__CRYPTO_CERTIFICATES = 22;

	/**
	 * The feature id for the '<em><b>CRYPTO PROVIDERS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT__CRYPTO_PROVIDERS = 23;

	/**
	 * The number of structural features of the '<em>CRYPTO MODULE INSTANTIATION EXT</em>' class.
	 * 自动生成
	 */
	int CRYPTO_MODULE_INSTANTIATION_EXT_FEATURE_COUNT = 24;

	/**
	 * The meta object id for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoProviderImpl <em>CRYPTO PROVIDER</em>}' class.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER = 6;

	/**
	 * The feature id for the '<em><b>GCHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__GCHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>GTIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__GTIMESTAMP = 1;

	/**
	 * The feature id for the '<em><b>CHECKSUM</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__CHECKSUM = 2;

	/**
	 * The feature id for the '<em><b>TIMESTAMP</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__TIMESTAMP = 3;

	/**
	 * The feature id for the '<em><b>GSHORT NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__GSHORT_NAME = 4;

	/**
	 * The feature id for the '<em><b>SHORT NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__SHORT_NAME = 5;

	/**
	 * The feature id for the '<em><b>SHORT NAME FRAGMENTS</b></em>' attribute list.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__SHORT_NAME_FRAGMENTS = 6;

	/**
	 * The feature id for the '<em><b>LONG NAME</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__LONG_NAME = 7;

	/**
	 * The feature id for the '<em><b>GUUID</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__GUUID = 8;

	/**
	 * The feature id for the '<em><b>GCATEGORY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__GCATEGORY = 9;

	/**
	 * The feature id for the '<em><b>GDESC</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__GDESC = 10;

	/**
	 * The feature id for the '<em><b>GADMIN DATA</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__GADMIN_DATA = 11;

	/**
	 * The feature id for the '<em><b>DESC</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__DESC = 12;

	/**
	 * The feature id for the '<em><b>CATEGORY</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__CATEGORY = 13;

	/**
	 * The feature id for the '<em><b>ADMIN DATA</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__ADMIN_DATA = 14;

	/**
	 * The feature id for the '<em><b>INTRODUCTION</b></em>' containment reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__INTRODUCTION = 15;

	/**
	 * The feature id for the '<em><b>ANNOTATIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__ANNOTATIONS = 16;

	/**
	 * The feature id for the '<em><b>UUID</b></em>' attribute.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__UUID = 17;

	/**
	 * The feature id for the '<em><b>ALL EXTENSIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__ALL_EXTENSIONS = 18;

	/**
	 * The feature id for the '<em><b>CONTAINED EXTENSIONS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__CONTAINED_EXTENSIONS = 19;

	/**
	 * The feature id for the '<em><b>CRYPTO MODULE INSTANTIATION EXT</b></em>' container reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__CRYPTO_MODULE_INSTANTIATION_EXT = 20;

	/**
	 * The feature id for the '<em><b>CRYPTO PROVIDER DOCUMENTATION</b></em>' reference.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__CRYPTO_PROVIDER_DOCUMENTATION = 21;

	/**
	 * The feature id for the '<em><b>KEY SLOTS</b></em>' containment reference list.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER__KEY_SLOTS = 22;

	/**
	 * The number of structural features of the '<em>CRYPTO PROVIDER</em>' class.
	 * 自动生成
	 */
	int CRYPTO_PROVIDER_FEATURE_COUNT = 23;

	/**
	 * The meta object id for the '<em>CRYPTO KEY SLOT TYPE ENUM</em>' enum.
	 * 自动生成
	 */
	int CRYPTO_KEY_SLOT_TYPE_ENUM = 7;

	/**
	 * The meta object id for the '<em>CRYPTO OBJECT TYPE ENUM</em>' enum.
	 * 自动生成
	 */
	int CRYPTO_OBJECT_TYPE_ENUM = 8;

	/**
	 * Returns the meta object for class '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot <em>CRYPTO KEY SLOT</em>}'.
	 *
	 *       自动生成
	 */
	EClass getCryptoKeySlot();

	/**
	 * Returns the meta object for the attribute '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#isAllocateShadowCopy <em>ALLOCATE SHADOW COPY</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#isAllocateShadowCopy()
	 *        @see #getCryptoKeySlot()
	 *       自动生成
	 */
	EAttribute getCryptoKeySlot_AllocateShadowCopy();

	/**
	 * Returns the meta object for the attribute '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#getCryptoAlgId <em>CRYPTO ALG ID</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#getCryptoAlgId()
	 *        @see #getCryptoKeySlot()
	 *       自动生成
	 */
	EAttribute getCryptoKeySlot_CryptoAlgId();

	/**
	 * Returns the meta object for the attribute '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#getCryptoObjectType <em>CRYPTO OBJECT TYPE</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#getCryptoObjectType()
	 *        @see #getCryptoKeySlot()
	 *       自动生成
	 */
	EAttribute getCryptoKeySlot_CryptoObjectType();

	/**
	 * Returns the meta object for the attribute '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#getSlotCapacity <em>SLOT CAPACITY</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#getSlotCapacity()
	 *        @see #getCryptoKeySlot()
	 *       自动生成
	 */
	EAttribute getCryptoKeySlot_SlotCapacity();

	/**
	 * Returns the meta object for the attribute '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#getSlotType <em>SLOT TYPE</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#getSlotType()
	 *        @see #getCryptoKeySlot()
	 *       自动生成
	 */
	EAttribute getCryptoKeySlot_SlotType();

	/**
	 * Returns the meta object for the reference '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#getKeySlotContentAllowedUsages <em>KEY SLOT CONTENT ALLOWED USAGES</em>}'.
	 *
	 *       自动生成
	 */
	EReference getCryptoKeySlot_KeySlotContentAllowedUsages();

	/**
	 * Returns the meta object for the reference list '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#getKeySlotAllowedModification <em>KEY SLOT ALLOWED MODIFICATION</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#getKeySlotAllowedModification()
	 *        @see #getCryptoKeySlot()
	 *       自动生成
	 */
	EReference getCryptoKeySlot_KeySlotAllowedModification();

	/**
	 * Returns the meta object for the reference '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#getCryptoProvider <em>CRYPTO PROVIDER</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot#getCryptoProvider()
	 *        @see #getCryptoKeySlot()
	 *       自动生成
	 */
	EReference getCryptoKeySlot_CryptoProvider();

	/**
	 * Returns the meta object for class '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping <em>CRYPTO CERTIFICATE TO CRYPTO KEY SLOT MAPPING</em>}'.
	 *
	 *       自动生成
	 */
	EClass getCryptoCertificateToCryptoKeySlotMapping();

	/**
	 * Returns the meta object for the reference list '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping#getCryptoKeySlots <em>CRYPTO KEY SLOTS</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping#getCryptoKeySlots()
	 *        @see #getCryptoCertificateToCryptoKeySlotMapping()
	 *       自动生成
	 */
	EReference getCryptoCertificateToCryptoKeySlotMapping_CryptoKeySlots();

	/**
	 * Returns the meta object for the reference '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping#getCryptoCertificate <em>CRYPTO CERTIFICATE</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping#getCryptoCertificate()
	 *        @see #getCryptoCertificateToCryptoKeySlotMapping()
	 *       自动生成
	 */
	EReference getCryptoCertificateToCryptoKeySlotMapping_CryptoCertificate();

	/**
	 * Returns the meta object for the container reference '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping#getCryptoModuleInstantiationExt <em>CRYPTO MODULE INSTANTIATION EXT</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping#getCryptoModuleInstantiationExt()
	 *        @see #getCryptoCertificateToCryptoKeySlotMapping()
	 *       自动生成
	 */
	EReference getCryptoCertificateToCryptoKeySlotMapping_CryptoModuleInstantiationExt();

	/**
	 * Returns the meta object for class '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping <em>CRYPTO CERTIFICATE TO PORT PROTOTYPE MAPPING</em>}'.
	 *
	 *       自动生成
	 */
	EClass getCryptoCertificateToPortPrototypeMapping();

	/**
	 * Returns the meta object for the reference '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping#getPortPrototype <em>PORT PROTOTYPE</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping#getPortPrototype()
	 *        @see #getCryptoCertificateToPortPrototypeMapping()
	 *       自动生成
	 */
	EReference getCryptoCertificateToPortPrototypeMapping_PortPrototype();

	/**
	 * Returns the meta object for the reference '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping#getProcess <em>PROCESS</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping#getProcess()
	 *        @see #getCryptoCertificateToPortPrototypeMapping()
	 *       自动生成
	 */
	EReference getCryptoCertificateToPortPrototypeMapping_Process();

	/**
	 * Returns the meta object for the attribute '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping#isWriteAccess <em>WRITE ACCESS</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping#isWriteAccess()
	 *        @see #getCryptoCertificateToPortPrototypeMapping()
	 *       自动生成
	 */
	EAttribute getCryptoCertificateToPortPrototypeMapping_WriteAccess();

	/**
	 * Returns the meta object for the reference '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping#getCryptoCertificate <em>CRYPTO CERTIFICATE</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping#getCryptoCertificate()
	 *        @see #getCryptoCertificateToPortPrototypeMapping()
	 *       自动生成
	 */
	EReference getCryptoCertificateToPortPrototypeMapping_CryptoCertificate();

	/**
	 * Returns the meta object for class '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate <em>CRYPTO CERTIFICATE</em>}'.
	 *
	 *       自动生成
	 */
	EClass getCryptoCertificate();

	/**
	 * Returns the meta object for the attribute '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate#isIsPrivate <em>IS PRIVATE</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate#isIsPrivate()
	 *        @see #getCryptoCertificate()
	 *       自动生成
	 */
	EAttribute getCryptoCertificate_IsPrivate();

	/**
	 * Returns the meta object for the container reference '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate#getCryptoModuleInstantiationExt <em>CRYPTO MODULE INSTANTIATION EXT</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate#getCryptoModuleInstantiationExt()
	 *        @see #getCryptoCertificate()
	 *       自动生成
	 */
	EReference getCryptoCertificate_CryptoModuleInstantiationExt();

	/**
	 * Returns the meta object for class '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping <em>CRYPTO PROVIDER TO PORT PROTOTYPE MAPPING</em>}'.
	 *
	 *       自动生成
	 */
	EClass getCryptoProviderToPortPrototypeMapping();

	/**
	 * Returns the meta object for the reference '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping#getPortPrototype <em>PORT PROTOTYPE</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping#getPortPrototype()
	 *        @see #getCryptoProviderToPortPrototypeMapping()
	 *       自动生成
	 */
	EReference getCryptoProviderToPortPrototypeMapping_PortPrototype();

	/**
	 * Returns the meta object for the reference '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping#getCryptoProvider <em>CRYPTO PROVIDER</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping#getCryptoProvider()
	 *        @see #getCryptoProviderToPortPrototypeMapping()
	 *       自动生成
	 */
	EReference getCryptoProviderToPortPrototypeMapping_CryptoProvider();

	/**
	 * Returns the meta object for the reference '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping#getProcess <em>PROCESS</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping#getProcess()
	 *        @see #getCryptoProviderToPortPrototypeMapping()
	 *       自动生成
	 */
	EReference getCryptoProviderToPortPrototypeMapping_Process();

	/**
	 * Returns the meta object for class '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt <em>CRYPTO MODULE INSTANTIATION EXT</em>}'.
	 *
	 *       自动生成
	 */
	EClass getCryptoModuleInstantiationExt();

	/**
	 * Returns the meta object for the containment reference list '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt#getCertificateToKeySlotMappings <em>CERTIFICATE TO KEY SLOT MAPPINGS</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt#getCertificateToKeySlotMappings()
	 *        @see #getCryptoModuleInstantiationExt()
	 *       自动生成
	 */
	EReference getCryptoModuleInstantiationExt_CertificateToKeySlotMappings();

	/**
	 * Returns the meta object for the containment reference list '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt#getCryptoCertificates <em>CRYPTO CERTIFICATES</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt#getCryptoCertificates()
	 *        @see #getCryptoModuleInstantiationExt()
	 *       自动生成
	 */
	EReference getCryptoModuleInstantiationExt_CryptoCertificates();

	/**
	 * Returns the meta object for the containment reference list '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt#getCryptoProviders <em>CRYPTO PROVIDERS</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt#getCryptoProviders()
	 *        @see #getCryptoModuleInstantiationExt()
	 *       自动生成
	 */
	EReference getCryptoModuleInstantiationExt_CryptoProviders();

	/**
	 * Returns the meta object for class '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider <em>CRYPTO PROVIDER</em>}'.
	 *
	 *       自动生成
	 */
	EClass getCryptoProvider();

	/**
	 * Returns the meta object for the container reference '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider#getCryptoModuleInstantiationExt <em>CRYPTO MODULE INSTANTIATION EXT</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider#getCryptoModuleInstantiationExt()
	 *        @see #getCryptoProvider()
	 *       自动生成
	 */
	EReference getCryptoProvider_CryptoModuleInstantiationExt();

	/**
	 * Returns the meta object for the reference '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider#getCryptoProviderDocumentation <em>CRYPTO PROVIDER DOCUMENTATION</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider#getCryptoProviderDocumentation()
	 *        @see #getCryptoProvider()
	 *       自动生成
	 */
	EReference getCryptoProvider_CryptoProviderDocumentation();

	/**
	 * Returns the meta object for the containment reference list '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider#getKeySlots <em>KEY SLOTS</em>}'.
	 *
	 *        @see com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider#getKeySlots()
	 *        @see #getCryptoProvider()
	 *       自动生成
	 */
	EReference getCryptoProvider_KeySlots();

	/**
	 * Returns the meta object for enum '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlotTypeEnum <em>CRYPTO KEY SLOT TYPE ENUM</em>}'.
	 *
	 *       自动生成
	 */
	EEnum getCryptoKeySlotTypeEnum();

	/**
	 * Returns the meta object for enum '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoObjectTypeEnum <em>CRYPTO OBJECT TYPE ENUM</em>}'.
	 *
	 *       自动生成
	 */
	EEnum getCryptoObjectTypeEnum();

	/**
	 * Returns the factory that creates the instances of the model.
	 *
	 *       自动生成
	 */
	CryptoDeploymentFactory getCryptoDeploymentFactory();

	/**
	 * <p>This is the literal interface provides a nested interface for each class in a package treasure
	 * type for objects, the object types of enumeration, data type for objects, and all the features
	 * of the object Token.</p>
	 * <p>
	 *
	 * 自动生成
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoKeySlotImpl <em>CRYPTO KEY SLOT</em>}' class.
		 *
		 *       自动生成
		 */
		EClass CRYPTO_KEY_SLOT = eINSTANCE.getCryptoKeySlot();

		/**
		 * The meta object literal for the '<em><b>ALLOCATE SHADOW COPY</b></em>' attribute feature.
		 *
		 *       自动生成
		 */
		EAttribute CRYPTO_KEY_SLOT__ALLOCATE_SHADOW_COPY = eINSTANCE.getCryptoKeySlot_AllocateShadowCopy();

		/**
		 * The meta object literal for the '<em><b>CRYPTO ALG ID</b></em>' attribute feature.
		 *
		 *       自动生成
		 */
		EAttribute CRYPTO_KEY_SLOT__CRYPTO_ALG_ID = eINSTANCE.getCryptoKeySlot_CryptoAlgId();

		/**
		 * The meta object literal for the '<em><b>CRYPTO OBJECT TYPE</b></em>' attribute feature.
		 *
		 *       自动生成
		 */
		EAttribute CRYPTO_KEY_SLOT__CRYPTO_OBJECT_TYPE = eINSTANCE.getCryptoKeySlot_CryptoObjectType();

		/**
		 * The meta object literal for the '<em><b>SLOT CAPACITY</b></em>' attribute feature.
		 *
		 *       自动生成
		 */
		EAttribute CRYPTO_KEY_SLOT__SLOT_CAPACITY = eINSTANCE.getCryptoKeySlot_SlotCapacity();

		/**
		 * The meta object literal for the '<em><b>SLOT TYPE</b></em>' attribute feature.
		 *
		 *       自动生成
		 */
		EAttribute CRYPTO_KEY_SLOT__SLOT_TYPE = eINSTANCE.getCryptoKeySlot_SlotType();

		/**
		 * The meta object literal for the '<em><b>KEY SLOT CONTENT ALLOWED USAGES</b></em>' reference feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_KEY_SLOT__KEY_SLOT_CONTENT_ALLOWED_USAGES = eINSTANCE.getCryptoKeySlot_KeySlotContentAllowedUsages();

		/**
		 * The meta object literal for the '<em><b>KEY SLOT ALLOWED MODIFICATION</b></em>' reference list feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_KEY_SLOT__KEY_SLOT_ALLOWED_MODIFICATION = eINSTANCE.getCryptoKeySlot_KeySlotAllowedModification();

		/**
		 * The meta object literal for the '<em><b>CRYPTO PROVIDER</b></em>' reference feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_KEY_SLOT__CRYPTO_PROVIDER = eINSTANCE.getCryptoKeySlot_CryptoProvider();

		/**
		 * The meta object literal for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoCertificateToCryptoKeySlotMappingImpl <em>CRYPTO CERTIFICATE TO CRYPTO KEY SLOT MAPPING</em>}' class.
		 *
		 *       自动生成
		 */
		EClass CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING = eINSTANCE.getCryptoCertificateToCryptoKeySlotMapping();

		/**
		 * The meta object literal for the '<em><b>CRYPTO KEY SLOTS</b></em>' reference list feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING__CRYPTO_KEY_SLOTS = eINSTANCE.getCryptoCertificateToCryptoKeySlotMapping_CryptoKeySlots();

		/**
		 * The meta object literal for the '<em><b>CRYPTO CERTIFICATE</b></em>' reference feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING__CRYPTO_CERTIFICATE = eINSTANCE.getCryptoCertificateToCryptoKeySlotMapping_CryptoCertificate();

		/**
		 * The meta object literal for the '<em><b>CRYPTO MODULE INSTANTIATION EXT</b></em>' container reference feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING__CRYPTO_MODULE_INSTANTIATION_EXT = eINSTANCE.getCryptoCertificateToCryptoKeySlotMapping_CryptoModuleInstantiationExt();

		/**
		 * The meta object literal for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoCertificateToPortPrototypeMappingImpl <em>CRYPTO CERTIFICATE TO PORT PROTOTYPE MAPPING</em>}' class.
		 *
		 *       自动生成
		 */
		EClass CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING = eINSTANCE.getCryptoCertificateToPortPrototypeMapping();

		/**
		 * The meta object literal for the '<em><b>PORT PROTOTYPE</b></em>' reference feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__PORT_PROTOTYPE = eINSTANCE.getCryptoCertificateToPortPrototypeMapping_PortPrototype();

		/**
		 * The meta object literal for the '<em><b>PROCESS</b></em>' reference feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__PROCESS = eINSTANCE.getCryptoCertificateToPortPrototypeMapping_Process();

		/**
		 * The meta object literal for the '<em><b>WRITE ACCESS</b></em>' attribute feature.
		 *
		 *       自动生成
		 */
		EAttribute CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__WRITE_ACCESS = eINSTANCE.getCryptoCertificateToPortPrototypeMapping_WriteAccess();

		/**
		 * The meta object literal for the '<em><b>CRYPTO CERTIFICATE</b></em>' reference feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING__CRYPTO_CERTIFICATE = eINSTANCE.getCryptoCertificateToPortPrototypeMapping_CryptoCertificate();

		/**
		 * The meta object literal for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoCertificateImpl <em>CRYPTO CERTIFICATE</em>}' class.
		 *
		 *       自动生成
		 */
		EClass CRYPTO_CERTIFICATE = eINSTANCE.getCryptoCertificate();

		/**
		 * The meta object literal for the '<em><b>IS PRIVATE</b></em>' attribute feature.
		 *
		 *       自动生成
		 */
		EAttribute CRYPTO_CERTIFICATE__IS_PRIVATE = eINSTANCE.getCryptoCertificate_IsPrivate();

		/**
		 * The meta object literal for the '<em><b>CRYPTO MODULE INSTANTIATION EXT</b></em>' container reference feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_CERTIFICATE__CRYPTO_MODULE_INSTANTIATION_EXT = eINSTANCE.getCryptoCertificate_CryptoModuleInstantiationExt();

		/**
		 * The meta object literal for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoProviderToPortPrototypeMappingImpl <em>CRYPTO PROVIDER TO PORT PROTOTYPE MAPPING</em>}' class.
		 *
		 *       自动生成
		 */
		EClass CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING = eINSTANCE.getCryptoProviderToPortPrototypeMapping();

		/**
		 * The meta object literal for the '<em><b>PORT PROTOTYPE</b></em>' reference feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__PORT_PROTOTYPE = eINSTANCE.getCryptoProviderToPortPrototypeMapping_PortPrototype();

		/**
		 * The meta object literal for the '<em><b>CRYPTO PROVIDER</b></em>' reference feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__CRYPTO_PROVIDER = eINSTANCE.getCryptoProviderToPortPrototypeMapping_CryptoProvider();

		/**
		 * The meta object literal for the '<em><b>PROCESS</b></em>' reference feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING__PROCESS = eINSTANCE.getCryptoProviderToPortPrototypeMapping_Process();

		/**
		 * The meta object literal for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoModuleInstantiationExtImpl <em>CRYPTO MODULE INSTANTIATION EXT</em>}' class.
		 *
		 *       自动生成
		 */
		EClass CRYPTO_MODULE_INSTANTIATION_EXT = eINSTANCE.getCryptoModuleInstantiationExt();

		/**
		 * The meta object literal for the '<em><b>CERTIFICATE TO KEY SLOT MAPPINGS</b></em>' containment reference list feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_MODULE_INSTANTIATION_EXT__CERTIFICATE_TO_KEY_SLOT_MAPPINGS = eINSTANCE.getCryptoModuleInstantiationExt_CertificateToKeySlotMappings();

		/**
		 * The meta object literal for the '<em><b>CRYPTO CERTIFICATES</b></em>' containment reference list feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_MODULE_INSTANTIATION_EXT__CRYPTO_CERTIFICATES = eINSTANCE.getCryptoModuleInstantiationExt_CryptoCertificates();

		/**
		 * The meta object literal for the '<em><b>CRYPTO PROVIDERS</b></em>' containment reference list feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_MODULE_INSTANTIATION_EXT__CRYPTO_PROVIDERS = eINSTANCE.getCryptoModuleInstantiationExt_CryptoProviders();

		/**
		 * The meta object literal for the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoProviderImpl <em>CRYPTO PROVIDER</em>}' class.
		 *
		 *       自动生成
		 */
		EClass CRYPTO_PROVIDER = eINSTANCE.getCryptoProvider();

		/**
		 * The meta object literal for the '<em><b>CRYPTO MODULE INSTANTIATION EXT</b></em>' container reference feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_PROVIDER__CRYPTO_MODULE_INSTANTIATION_EXT = eINSTANCE.getCryptoProvider_CryptoModuleInstantiationExt();

		/**
		 * The meta object literal for the '<em><b>CRYPTO PROVIDER DOCUMENTATION</b></em>' reference feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_PROVIDER__CRYPTO_PROVIDER_DOCUMENTATION = eINSTANCE.getCryptoProvider_CryptoProviderDocumentation();

		/**
		 * The meta object literal for the '<em><b>KEY SLOTS</b></em>' containment reference list feature.
		 *
		 *       自动生成
		 */
		EReference CRYPTO_PROVIDER__KEY_SLOTS = eINSTANCE.getCryptoProvider_KeySlots();

		/**
		 * The meta object literal for the '<em>CRYPTO KEY SLOT TYPE ENUM</em>' enum.
		 *
		 *       自动生成
		 */
		EEnum CRYPTO_KEY_SLOT_TYPE_ENUM = eINSTANCE.getCryptoKeySlotTypeEnum();

		/**
		 * The meta object literal for the '<em>CRYPTO OBJECT TYPE ENUM</em>' enum.
		 *
		 *       自动生成
		 */
		EEnum CRYPTO_OBJECT_TYPE_ENUM = eINSTANCE.getCryptoObjectTypeEnum();

	}

}
