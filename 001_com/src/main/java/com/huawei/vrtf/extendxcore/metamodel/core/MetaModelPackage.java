/*
 * Describes an EMF metamodel to code that works with it reflectively. Integer IDs number each
 * classifier and each of its structural features, getters return the matching EClass, EAttribute,
 * EReference and EEnum objects, and the nested Literals interface keeps those objects as
 * constants. The singleton eINSTANCE is built by MetaModelPackageImpl.init() when the interface is
 * first initialized, and every Literals field reads from it. The int IDs are compile-time values
 * that callers can use without building anything, while the getters and Literals need the built
 * package.
 */
package com.huawei.vrtf.extendxcore.metamodel.core;

import com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Because it extends EPackage, the singleton also answers the generic EPackage queries, such as
 * classifier lookup by name, next to the typed getters declared here.
 */
public interface MetaModelPackage extends EPackage {
    String eNAME = "core";

    /**
     * Namespace URI that identifies this package; it is the usual key under which EMF registries
     * and XML resources look up a package.
     */
    String eNS_URI = "http://adaptive.has.huawei.com/metamodel";

    String eNS_PREFIX = "";

    /**
     * This field is not a compile-time constant, so reading it, or anything in Literals, runs
     * interface initialization and with it MetaModelPackageImpl.init(); reading an int ID such as
     * SORTABLE does not, because the compiler inlines those values.
     */
    MetaModelPackage eINSTANCE = MetaModelPackageImpl.init();

    /**
     * Classifier IDs: the EClasses run 0 through 10 in declaration order and the two EEnums take
     * 11 and 12, so inserting a class in the middle shifts every ID after it.
     */
    int SORTABLE = 0;

    /**
     * Feature IDs count from 0 within each class; Sortable has only this one feature, which gives
     * SORTABLE_FEATURE_COUNT of 1.
     */
    int SORTABLE__ORDER = 0;

    int SORTABLE_FEATURE_COUNT = 1;

    /**
     * Every class here has an operation count of 0, so no operations are numbered.
     */
    int SORTABLE_OPERATION_COUNT = 0;

    /**
     * MetaModels has five features numbered in this order: version 0, domain 1, metaModel 2,
     * dataTypes 3, showGroup 4.
     */
    int META_MODELS = 1;

    int META_MODELS__VERSION = 0;

    int META_MODELS__DOMAIN = 1;

    int META_MODELS__META_MODEL = 2;

    int META_MODELS__DATA_TYPES = 3;

    int META_MODELS__SHOW_GROUP = 4;

    /**
     * Equals the highest feature ID plus one: SHOW_GROUP is 4, so the count is 5.
     */
    int META_MODELS_FEATURE_COUNT = 5;

    int META_MODELS_OPERATION_COUNT = 0;

    int META_MODEL = 2;

    /**
     * Same index 0 as SORTABLE__ORDER; no getMetaModel_Order() accessor is declared, so the
     * meta-object for this slot comes from getSortable_Order().
     */
    int META_MODEL__ORDER = 0;

    int META_MODEL__CLASSIFIER = 1;

    int META_MODEL__ID = 2;

    int META_MODEL__PACKAGE = 3;

    int META_MODEL__NOTE = 4;

    int META_MODEL__CLASS_PATH = 5;

    int META_MODEL__TREE_NODE = 6;

    int META_MODEL__ROLES = 7;

    int META_MODEL__LOWER_BOUND = 8;

    int META_MODEL__UPPER_BOUND = 9;

    int META_MODEL__DISPLAY_NAME = 10;

    int META_MODEL__DISABLE_VALIDATION = 11;

    /**
     * Indices 12, 13 and 16 are references, since getMetaModel_MetaModel, getMetaModel_Parameter
     * and getMetaModel_RefClassifier return EReference; MetaModel's other features are attributes.
     */
    int META_MODEL__META_MODEL = 12;

    int META_MODEL__PARAMETER = 13;

    int META_MODEL__SHOW_SHORT_NAME = 14;

    int META_MODEL__SHORT_NAME_ALIAS = 15;

    int META_MODEL__REF_CLASSIFIER = 16;

    int META_MODEL__MOUNT_ON_TREE = 17;

    int META_MODEL__MODULES = 18;

    int META_MODEL__PROJECT = 19;

    int META_MODEL__DESC = 20;

    /**
     * Worked count: the order slot is 0 and the class's own features fill 1 to 20, so 20 + 1 = 21.
     */
    int META_MODEL_FEATURE_COUNT = 21;

    int META_MODEL_OPERATION_COUNT = 0;

    int PARAMETER = 3;

    /**
     * Parameter also puts order at 0, matching Sortable, and declares no order getter of its own.
     */
    int PARAMETER__ORDER = 0;

    int PARAMETER__ID = 1;

    int PARAMETER__NAME = 2;

    int PARAMETER__FEATURE = 3;

    int PARAMETER__NUMBER_SYSTEM = 4;

    int PARAMETER__RANGE = 5;

    int PARAMETER__ENUMS = 6;

    int PARAMETER__DEFAULT_VALUE = 7;

    int PARAMETER__UNIT = 8;

    int PARAMETER__BASE_DATA_TYPE = 9;

    int PARAMETER__MANY_REF = 10;

    int PARAMETER__SUB_CLASS = 11;

    int PARAMETER__MUST_CONFIG = 12;

    int PARAMETER__PERMISSION = 13;

    int PARAMETER__VISIBLE_IN_TABLE = 14;

    int PARAMETER__BOOL = 15;

    int PARAMETER__MULTI_ENUM = 16;

    int PARAMETER__EDITABLE_ENUM = 17;

    int PARAMETER__VISIBLE = 18;

    /**
     * REF (19) and REGEX (20) are the only references among Parameter's 27 features; all the
     * others are attributes.
     */
    int PARAMETER__REF = 19;

    int PARAMETER__REGEX = 20;

    int PARAMETER__MERGE_STRATEGY = 21;

    int PARAMETER__TREE_NODE = 22;

    int PARAMETER__ROOT_NODE_NAME = 23;

    int PARAMETER__MODULES = 24;

    int PARAMETER__PROJECT = 25;

    int PARAMETER__DESC = 26;

    /**
     * DESC at 26 is the highest index, so the count is 27.
     */
    int PARAMETER_FEATURE_COUNT = 27;

    int PARAMETER_OPERATION_COUNT = 0;

    /**
     * Regex holds two attributes, the regex at 0 and the error hint at 1.
     */
    int REGEX = 4;

    int REGEX__REGEX = 0;

    int REGEX__ERROR_HINT = 1;

    int REGEX_FEATURE_COUNT = 2;

    int REGEX_OPERATION_COUNT = 0;

    /**
     * DataTypes has a single reference at index 0; a MetaModels object reaches it through
     * META_MODELS__DATA_TYPES.
     */
    int DATA_TYPES = 5;

    int DATA_TYPES__META_MODEL = 0;

    int DATA_TYPES_FEATURE_COUNT = 1;

    int DATA_TYPES_OPERATION_COUNT = 0;

    /**
     * Unlike MetaModels, this class numbers its three references first (0 to 2) and its version
     * and domain attributes last (3 and 4), so features with the same name do not share an index
     * across the two classes.
     */
    int USER_DEFINED_MODELS = 6;

    int USER_DEFINED_MODELS__USER_DEFINED_MODEL = 0;

    int USER_DEFINED_MODELS__GROUP = 1;

    int USER_DEFINED_MODELS__USER_DATA_TYPES = 2;

    int USER_DEFINED_MODELS__VERSION = 3;

    int USER_DEFINED_MODELS__DOMAIN = 4;

    /**
     * DOMAIN is 4, so the count is 5.
     */
    int USER_DEFINED_MODELS_FEATURE_COUNT = 5;

    int USER_DEFINED_MODELS_OPERATION_COUNT = 0;

    /**
     * UserDataTypes has the same shape as DataTypes: one reference at index 0.
     */
    int USER_DATA_TYPES = 7;

    int USER_DATA_TYPES__USER_DEFINED_MODEL = 0;

    int USER_DATA_TYPES_FEATURE_COUNT = 1;

    int USER_DATA_TYPES_OPERATION_COUNT = 0;

    /**
     * The two references of UserDefinedModel sit at 4 and 5, after four attributes.
     */
    int USER_DEFINED_MODEL = 8;

    int USER_DEFINED_MODEL__CLASSIFIER = 0;

    int USER_DEFINED_MODEL__TREE_NODE = 1;

    int USER_DEFINED_MODEL__SHORT_NAME = 2;

    int USER_DEFINED_MODEL__PROXY_URI = 3;

    int USER_DEFINED_MODEL__USER_DEFINED_PARAMETER = 4;

    int USER_DEFINED_MODEL__USER_DEFINED_MODEL = 5;

    int USER_DEFINED_MODEL_FEATURE_COUNT = 6;

    int USER_DEFINED_MODEL_OPERATION_COUNT = 0;

    /**
     * Of UserDefinedParameter's five features only REF at 4 is a reference.
     */
    int USER_DEFINED_PARAMETER = 9;

    int USER_DEFINED_PARAMETER__ID = 0;

    int USER_DEFINED_PARAMETER__CLASSIFIER = 1;

    int USER_DEFINED_PARAMETER__VALUE = 2;

    int USER_DEFINED_PARAMETER__NUMBER_SYSTEM = 3;

    int USER_DEFINED_PARAMETER__REF = 4;

    int USER_DEFINED_PARAMETER_FEATURE_COUNT = 5;

    int USER_DEFINED_PARAMETER_OPERATION_COUNT = 0;

    /**
     * Group mixes attributes at 0 and 3 with references at 1 and 2; GROUP__GROUP is a reference
     * declared on Group itself.
     */
    int GROUP = 10;

    int GROUP__SHORT_NAME = 0;

    int GROUP__USER_DEFINED_MODEL = 1;

    int GROUP__GROUP = 2;

    int GROUP__TREE_NODE = 3;

    int GROUP_FEATURE_COUNT = 4;

    int GROUP_OPERATION_COUNT = 0;

    /**
     * Enum classifiers get IDs but no feature or operation constants, since an EEnum has literals
     * rather than structural features.
     */
    int BASE_DATA_TYPE = 11;

    int NUMBER_SYSTEM = 12;

    /**
     * Each class getter is followed by getters for that class's own features in feature-ID order,
     * leaving out the shared order slot.
     */
    EClass getSortable();

    EAttribute getSortable_Order();

    EClass getMetaModels();

    EAttribute getMetaModels_Version();

    EAttribute getMetaModels_Domain();

    /**
     * The return type separates references from attributes: metaModel and dataTypes are
     * EReferences, the other three MetaModels features EAttributes.
     */
    EReference getMetaModels_MetaModel();

    EReference getMetaModels_DataTypes();

    EAttribute getMetaModels_ShowGroup();

    /**
     * The feature getters start at Classifier because the order attribute at index 0 is reached
     * through getSortable_Order().
     */
    EClass getMetaModel();

    EAttribute getMetaModel_Classifier();

    EAttribute getMetaModel_Id();

    EAttribute getMetaModel_Package();

    EAttribute getMetaModel_Note();

    EAttribute getMetaModel_ClassPath();

    EAttribute getMetaModel_TreeNode();

    EAttribute getMetaModel_Roles();

    EAttribute getMetaModel_LowerBound();

    EAttribute getMetaModel_UpperBound();

    EAttribute getMetaModel_DisplayName();

    EAttribute getMetaModel_DisableValidation();

    EReference getMetaModel_MetaModel();

    EReference getMetaModel_Parameter();

    EAttribute getMetaModel_ShowShortName();

    EAttribute getMetaModel_ShortNameAlias();

    EReference getMetaModel_RefClassifier();

    EAttribute getMetaModel_MountOnTree();

    EAttribute getMetaModel_Modules();

    EAttribute getMetaModel_Project();

    EAttribute getMetaModel_Desc();

    /**
     * Same pattern as getMetaModel: Parameter has no order getter here.
     */
    EClass getParameter();

    EAttribute getParameter_Id();

    EAttribute getParameter_Name();

    EAttribute getParameter_Feature();

    EAttribute getParameter_NumberSystem();

    EAttribute getParameter_Range();

    EAttribute getParameter_Enums();

    EAttribute getParameter_DefaultValue();

    EAttribute getParameter_Unit();

    EAttribute getParameter_BaseDataType();

    EAttribute getParameter_ManyRef();

    EAttribute getParameter_SubClass();

    EAttribute getParameter_MustConfig();

    EAttribute getParameter_Permission();

    EAttribute getParameter_VisibleInTable();

    EAttribute getParameter_Bool();

    EAttribute getParameter_MultiEnum();

    EAttribute getParameter_EditableEnum();

    EAttribute getParameter_Visible();

    /**
     * The two EReference getters of Parameter, Ref and Regex, come in the same place as their IDs
     * 19 and 20.
     */
    EReference getParameter_Ref();

    EReference getParameter_Regex();

    EAttribute getParameter_MergeStrategy();

    EAttribute getParameter_TreeNode();

    EAttribute getParameter_RootNodeName();

    EAttribute getParameter_Modules();

    EAttribute getParameter_Project();

    EAttribute getParameter_Desc();

    EClass getRegex();

    EAttribute getRegex_Regex();

    EAttribute getRegex_ErrorHint();

    EClass getDataTypes();

    EReference getDataTypes_MetaModel();

    EClass getUserDefinedModels();

    EReference getUserDefinedModels_UserDefinedModel();

    EReference getUserDefinedModels_Group();

    EReference getUserDefinedModels_UserDataTypes();

    EAttribute getUserDefinedModels_Version();

    EAttribute getUserDefinedModels_Domain();

    EClass getUserDataTypes();

    EReference getUserDataTypes_UserDefinedModel();

    /**
     * Both reference getters of UserDefinedModel come last, matching IDs 4 and 5.
     */
    EClass getUserDefinedModel();

    EAttribute getUserDefinedModel_Classifier();

    EAttribute getUserDefinedModel_TreeNode();

    EAttribute getUserDefinedModel_ShortName();

    EAttribute getUserDefinedModel_ProxyUri();

    EReference getUserDefinedModel_UserDefinedParameter();

    /**
     * A reference of UserDefinedModel that carries the same name as its class.
     */
    EReference getUserDefinedModel_UserDefinedModel();

    EClass getUserDefinedParameter();

    EAttribute getUserDefinedParameter_Id();

    EAttribute getUserDefinedParameter_Classifier();

    EAttribute getUserDefinedParameter_Value();

    EAttribute getUserDefinedParameter_NumberSystem();

    EReference getUserDefinedParameter_Ref();

    EClass getGroup();

    EAttribute getGroup_ShortName();

    EReference getGroup_UserDefinedModel();

    /**
     * Declared as an EReference, unlike Group's ShortName and TreeNode attributes.
     */
    EReference getGroup_Group();

    EAttribute getGroup_TreeNode();

    /**
     * Returns an EEnum, not an EClass, matching enum IDs 11 and 12.
     */
    EEnum getBaseDataType();

    EEnum getNumberSystem();

    /**
     * Returns the MetaModelFactory paired with this package.
     */
    MetaModelFactory getMetaModelFactory();

    /**
     * Fields of a nested interface are implicitly static final and are set when Literals is first
     * initialized; each one reads eINSTANCE, so if Literals is first touched while init() is still
     * running on the same thread, eINSTANCE is still null and these initializers throw
     * NullPointerException.
     */
    interface Literals {
        /**
         * Each constant holds the object its getter returned when Literals was initialized, so
         * Literals.SORTABLE and eINSTANCE.getSortable() name the same meta-object.
         */
        EClass SORTABLE = MetaModelPackage.eINSTANCE.getSortable();

        EAttribute SORTABLE__ORDER = MetaModelPackage.eINSTANCE.getSortable_Order();

        EClass META_MODELS = MetaModelPackage.eINSTANCE.getMetaModels();

        EAttribute META_MODELS__VERSION = MetaModelPackage.eINSTANCE.getMetaModels_Version();

        EAttribute META_MODELS__DOMAIN = MetaModelPackage.eINSTANCE.getMetaModels_Domain();

        EReference META_MODELS__META_MODEL = MetaModelPackage.eINSTANCE.getMetaModels_MetaModel();

        EReference META_MODELS__DATA_TYPES = MetaModelPackage.eINSTANCE.getMetaModels_DataTypes();

        EAttribute META_MODELS__SHOW_GROUP = MetaModelPackage.eINSTANCE.getMetaModels_ShowGroup();

        EClass META_MODEL = MetaModelPackage.eINSTANCE.getMetaModel();

        /**
         * There is no META_MODEL__ORDER literal; SORTABLE__ORDER serves for MetaModel's order
         * attribute.
         */
        EAttribute META_MODEL__CLASSIFIER = MetaModelPackage.eINSTANCE.getMetaModel_Classifier();

        EAttribute META_MODEL__ID = MetaModelPackage.eINSTANCE.getMetaModel_Id();

        EAttribute META_MODEL__PACKAGE = MetaModelPackage.eINSTANCE.getMetaModel_Package();

        EAttribute META_MODEL__NOTE = MetaModelPackage.eINSTANCE.getMetaModel_Note();

        EAttribute META_MODEL__CLASS_PATH = MetaModelPackage.eINSTANCE.getMetaModel_ClassPath();

        EAttribute META_MODEL__TREE_NODE = MetaModelPackage.eINSTANCE.getMetaModel_TreeNode();

        EAttribute META_MODEL__ROLES = MetaModelPackage.eINSTANCE.getMetaModel_Roles();

        EAttribute META_MODEL__LOWER_BOUND = MetaModelPackage.eINSTANCE.getMetaModel_LowerBound();

        EAttribute META_MODEL__UPPER_BOUND = MetaModelPackage.eINSTANCE.getMetaModel_UpperBound();

        EAttribute META_MODEL__DISPLAY_NAME = MetaModelPackage.eINSTANCE.getMetaModel_DisplayName();

        EAttribute META_MODEL__DISABLE_VALIDATION = MetaModelPackage.eINSTANCE.getMetaModel_DisableValidation();

        EReference META_MODEL__META_MODEL = MetaModelPackage.eINSTANCE.getMetaModel_MetaModel();

        EReference META_MODEL__PARAMETER = MetaModelPackage.eINSTANCE.getMetaModel_Parameter();

        EAttribute META_MODEL__SHOW_SHORT_NAME = MetaModelPackage.eINSTANCE.getMetaModel_ShowShortName();

        EAttribute META_MODEL__SHORT_NAME_ALIAS = MetaModelPackage.eINSTANCE.getMetaModel_ShortNameAlias();

        EReference META_MODEL__REF_CLASSIFIER = MetaModelPackage.eINSTANCE.getMetaModel_RefClassifier();

        EAttribute META_MODEL__MOUNT_ON_TREE = MetaModelPackage.eINSTANCE.getMetaModel_MountOnTree();

        EAttribute META_MODEL__MODULES = MetaModelPackage.eINSTANCE.getMetaModel_Modules();

        EAttribute META_MODEL__PROJECT = MetaModelPackage.eINSTANCE.getMetaModel_Project();

        EAttribute META_MODEL__DESC = MetaModelPackage.eINSTANCE.getMetaModel_Desc();

        /**
         * Likewise there is no PARAMETER__ORDER literal.
         */
        EClass PARAMETER = MetaModelPackage.eINSTANCE.getParameter();

        EAttribute PARAMETER__ID = MetaModelPackage.eINSTANCE.getParameter_Id();

        EAttribute PARAMETER__NAME = MetaModelPackage.eINSTANCE.getParameter_Name();

        EAttribute PARAMETER__FEATURE = MetaModelPackage.eINSTANCE.getParameter_Feature();

        EAttribute PARAMETER__NUMBER_SYSTEM = MetaModelPackage.eINSTANCE.getParameter_NumberSystem();

        EAttribute PARAMETER__RANGE = MetaModelPackage.eINSTANCE.getParameter_Range();

        EAttribute PARAMETER__ENUMS = MetaModelPackage.eINSTANCE.getParameter_Enums();

        EAttribute PARAMETER__DEFAULT_VALUE = MetaModelPackage.eINSTANCE.getParameter_DefaultValue();

        EAttribute PARAMETER__UNIT = MetaModelPackage.eINSTANCE.getParameter_Unit();

        EAttribute PARAMETER__BASE_DATA_TYPE = MetaModelPackage.eINSTANCE.getParameter_BaseDataType();

        EAttribute PARAMETER__MANY_REF = MetaModelPackage.eINSTANCE.getParameter_ManyRef();

        EAttribute PARAMETER__SUB_CLASS = MetaModelPackage.eINSTANCE.getParameter_SubClass();

        EAttribute PARAMETER__MUST_CONFIG = MetaModelPackage.eINSTANCE.getParameter_MustConfig();

        EAttribute PARAMETER__PERMISSION = MetaModelPackage.eINSTANCE.getParameter_Permission();

        EAttribute PARAMETER__VISIBLE_IN_TABLE = MetaModelPackage.eINSTANCE.getParameter_VisibleInTable();

        EAttribute PARAMETER__BOOL = MetaModelPackage.eINSTANCE.getParameter_Bool();

        EAttribute PARAMETER__MULTI_ENUM = MetaModelPackage.eINSTANCE.getParameter_MultiEnum();

        EAttribute PARAMETER__EDITABLE_ENUM = MetaModelPackage.eINSTANCE.getParameter_EditableEnum();

        EAttribute PARAMETER__VISIBLE = MetaModelPackage.eINSTANCE.getParameter_Visible();

        EReference PARAMETER__REF = MetaModelPackage.eINSTANCE.getParameter_Ref();

        EReference PARAMETER__REGEX = MetaModelPackage.eINSTANCE.getParameter_Regex();

        EAttribute PARAMETER__MERGE_STRATEGY = MetaModelPackage.eINSTANCE.getParameter_MergeStrategy();

        EAttribute PARAMETER__TREE_NODE = MetaModelPackage.eINSTANCE.getParameter_TreeNode();

        EAttribute PARAMETER__ROOT_NODE_NAME = MetaModelPackage.eINSTANCE.getParameter_RootNodeName();

        EAttribute PARAMETER__MODULES = MetaModelPackage.eINSTANCE.getParameter_Modules();

        EAttribute PARAMETER__PROJECT = MetaModelPackage.eINSTANCE.getParameter_Project();

        EAttribute PARAMETER__DESC = MetaModelPackage.eINSTANCE.getParameter_Desc();

        EClass REGEX = MetaModelPackage.eINSTANCE.getRegex();

        EAttribute REGEX__REGEX = MetaModelPackage.eINSTANCE.getRegex_Regex();

        EAttribute REGEX__ERROR_HINT = MetaModelPackage.eINSTANCE.getRegex_ErrorHint();

        /**
         * The literal classifiers keep the same relative order as the int IDs, with DATA_TYPES as
         * the sixth class (ID 5).
         */
        EClass DATA_TYPES = MetaModelPackage.eINSTANCE.getDataTypes();

        EReference DATA_TYPES__META_MODEL = MetaModelPackage.eINSTANCE.getDataTypes_MetaModel();

        EClass USER_DEFINED_MODELS = MetaModelPackage.eINSTANCE.getUserDefinedModels();

        EReference USER_DEFINED_MODELS__USER_DEFINED_MODEL = MetaModelPackage.eINSTANCE.getUserDefinedModels_UserDefinedModel();

        EReference USER_DEFINED_MODELS__GROUP = MetaModelPackage.eINSTANCE.getUserDefinedModels_Group();

        EReference USER_DEFINED_MODELS__USER_DATA_TYPES = MetaModelPackage.eINSTANCE.getUserDefinedModels_UserDataTypes();

        EAttribute USER_DEFINED_MODELS__VERSION = MetaModelPackage.eINSTANCE.getUserDefinedModels_Version();

        EAttribute USER_DEFINED_MODELS__DOMAIN = MetaModelPackage.eINSTANCE.getUserDefinedModels_Domain();

        EClass USER_DATA_TYPES = MetaModelPackage.eINSTANCE.getUserDataTypes();

        EReference USER_DATA_TYPES__USER_DEFINED_MODEL = MetaModelPackage.eINSTANCE.getUserDataTypes_UserDefinedModel();

        EClass USER_DEFINED_MODEL = MetaModelPackage.eINSTANCE.getUserDefinedModel();

        EAttribute USER_DEFINED_MODEL__CLASSIFIER = MetaModelPackage.eINSTANCE.getUserDefinedModel_Classifier();

        EAttribute USER_DEFINED_MODEL__TREE_NODE = MetaModelPackage.eINSTANCE.getUserDefinedModel_TreeNode();

        EAttribute USER_DEFINED_MODEL__SHORT_NAME = MetaModelPackage.eINSTANCE.getUserDefinedModel_ShortName();

        EAttribute USER_DEFINED_MODEL__PROXY_URI = MetaModelPackage.eINSTANCE.getUserDefinedModel_ProxyUri();

        EReference USER_DEFINED_MODEL__USER_DEFINED_PARAMETER = MetaModelPackage.eINSTANCE.getUserDefinedModel_UserDefinedParameter();

        EReference USER_DEFINED_MODEL__USER_DEFINED_MODEL = MetaModelPackage.eINSTANCE.getUserDefinedModel_UserDefinedModel();

        EClass USER_DEFINED_PARAMETER = MetaModelPackage.eINSTANCE.getUserDefinedParameter();

        EAttribute USER_DEFINED_PARAMETER__ID = MetaModelPackage.eINSTANCE.getUserDefinedParameter_Id();

        EAttribute USER_DEFINED_PARAMETER__CLASSIFIER = MetaModelPackage.eINSTANCE.getUserDefinedParameter_Classifier();

        EAttribute USER_DEFINED_PARAMETER__VALUE = MetaModelPackage.eINSTANCE.getUserDefinedParameter_Value();

        EAttribute USER_DEFINED_PARAMETER__NUMBER_SYSTEM = MetaModelPackage.eINSTANCE.getUserDefinedParameter_NumberSystem();

        EReference USER_DEFINED_PARAMETER__REF = MetaModelPackage.eINSTANCE.getUserDefinedParameter_Ref();

        EClass GROUP = MetaModelPackage.eINSTANCE.getGroup();

        EAttribute GROUP__SHORT_NAME = MetaModelPackage.eINSTANCE.getGroup_ShortName();

        EReference GROUP__USER_DEFINED_MODEL = MetaModelPackage.eINSTANCE.getGroup_UserDefinedModel();

        EReference GROUP__GROUP = MetaModelPackage.eINSTANCE.getGroup_Group();

        EAttribute GROUP__TREE_NODE = MetaModelPackage.eINSTANCE.getGroup_TreeNode();

        /**
         * The EEnum literals close the list, in the order of IDs 11 and 12.
         */
        EEnum BASE_DATA_TYPE = MetaModelPackage.eINSTANCE.getBaseDataType();

        EEnum NUMBER_SYSTEM = MetaModelPackage.eINSTANCE.getNumberSystem();
    }
}
