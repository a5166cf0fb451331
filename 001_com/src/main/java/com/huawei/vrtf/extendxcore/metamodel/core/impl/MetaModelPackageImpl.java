package com.huawei.vrtf.extendxcore.metamodel.core.impl;

import com.huawei.vrtf.extendxcore.metamodel.core.BaseDataType;
import com.huawei.vrtf.extendxcore.metamodel.core.DataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.Group;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModel;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelFactory;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModels;
import com.huawei.vrtf.extendxcore.metamodel.core.NumberSystem;
import com.huawei.vrtf.extendxcore.metamodel.core.Parameter;
import com.huawei.vrtf.extendxcore.metamodel.core.Regex;
import com.huawei.vrtf.extendxcore.metamodel.core.Sortable;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class MetaModelPackageImpl extends EPackageImpl implements MetaModelPackage {
    /**
     * The cached value of the '{@link Sortable <em>Sortable</em>}' model.
     * @see Sortable
     */
    private EClass sortableEClass = null;
    /**
     * The cached value of the '{@link MetaModels <em>MetaModels</em>}' model.
     * @see MetaModels
     */
    private EClass metaModelsEClass = null;
    /**
     * The cached value of the '{@link MetaModel <em>MetaModel</em>}' model.
     * @see MetaModel
     */
    private EClass metaModelEClass = null;
    /**
     * The cached value of the '{@link Parameter <em>Parameter</em>}' model.
     * @see Parameter
     */
    private EClass parameterEClass = null;
    /**
     * The cached value of the '{@link Regex <em>Regex</em>}' model.
     * @see Regex
     */
    private EClass regexEClass = null;
    /**
     * The cached value of the '{@link DataTypes <em>DataTypes</em>}' model.
     * @see DataTypes
     */
    private EClass dataTypesEClass = null;
    /**
     * The cached value of the '{@link UserDefinedModels <em>UserDefinedModels</em>}' model.
     * @see UserDefinedModels
     */
    private EClass userDefinedModelsEClass = null;
    /**
     * The cached value of the '{@link UserDataTypes <em>UserDataTypes</em>}' model.
     * @see UserDataTypes
     */
    private EClass userDataTypesEClass = null;
    /**
     * The cached value of the '{@link UserDefinedModel <em>UserDefinedModel</em>}' model.
     * @see UserDefinedModel
     */
    private EClass userDefinedModelEClass = null;
    /**
     * The cached value of the '{@link UserDefinedParameter <em>UserDefinedParameter</em>}' model.
     * @see UserDefinedParameter
     */
    private EClass userDefinedParameterEClass = null;
    /**
     * The cached value of the '{@link Group <em>Group</em>}' model.
     * @see Group
     */
    private EClass groupEClass = null;
    /**
     * The cached value of the '{@link BaseDataType <em>BaseDataType</em>}' model.
     * @see BaseDataType
     */
    private EEnum baseDataTypeEEnum = null;
    /**
     * The cached value of the '{@link NumberSystem <em>NumberSystem</em>}' model.
     * @see NumberSystem
     */
    private EEnum numberSystemEEnum = null;
    /**
     * Creates an instance of the model <b>Package</b>, registered with {@link org.eclipse.emf.ecore.EPackage.Registry
     * EPackage.Registry} by the package
     * package URI value.
     * <p>Note: the correct way to create the package is via the static factory method {@link #init init()}, which also
     * performs initialization of the package, or returns the registered package, if one already exists.</p>
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see #init()
     */
    private MetaModelPackageImpl() {
        // The namespace URI passed here must match the one used in init() and in
        // initializePackageContents. Registry lookups and the resource created at the end all key
        // on this same string.
        super("http://adaptive.has.huawei.com/metamodel", MetaModelFactory.eINSTANCE);
    }

    /**
     * Whether {@link #init()} has already run.
     */
    private static boolean isInited = false;

    /**
     * Creates, initializes and registers the package, or returns the already registered package.
     *
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static MetaModelPackage init() {
        // After the first run, the package comes only from the global registry rather than from a
        // field of this class.
        if (isInited) {
            return (MetaModelPackage) EPackage.Registry.INSTANCE.getEPackage("http://adaptive.has.huawei.com/metamodel");
        }
        // An instance already registered under the namespace URI is reused, and a new one is built
        // only when none exists. In both cases the contents below are filled in on that instance.
        MetaModelPackageImpl theMetaModelPackage =
                (MetaModelPackageImpl) (EPackage.Registry.INSTANCE.get("http://adaptive.has.huawei.com/metamodel") instanceof MetaModelPackageImpl
                        ? EPackage.Registry.INSTANCE.get("http://adaptive.has.huawei.com/metamodel") : new MetaModelPackageImpl());
        // The flag is set before the contents are built. Another package that calls init() while
        // this one is being built then gets the registry entry and does not start a second build.
        isInited = true;
        // This touches the Ecore package so it is loaded and registered. initializePackageContents
        // looks up EcorePackage by its namespace URI and needs it to be present to get EString,
        // EInt and EBoolean.
        EcorePackage.eINSTANCE.eClass();
        // Creation must come before initialization. Initialization calls the feature getters,
        // which index into the feature lists that creation fills.
        theMetaModelPackage.createPackageContents();
        theMetaModelPackage.initializePackageContents();
        // Freezing marks the metamodel as complete. It must follow initialization, because later
        // structural changes are not expected on a frozen package.
        theMetaModelPackage.freeze();
        // The entry is registered under the same URI that the early return above looks up, so
        // later init() calls find this instance.
        EPackage.Registry.INSTANCE.put("http://adaptive.has.huawei.com/metamodel", theMetaModelPackage);
        return theMetaModelPackage;
    }

    /**
     * Returns the meta object for class '{@link Sortable <em>Sortable</em>}'.
     * @see Sortable
     */
    @Override
    public EClass getSortable() {
        // This returns null until createPackageContents has run. init() runs it before handing out
        // the package.
        return sortableEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link Sortable#getOrder <em>Order</em>}'.
     * @see Sortable#getOrder()
     * @see #getSortable()
     */
    @Override
    public EAttribute getSortable_Order() {
        // Sortable declares no supertype, so order is its only local feature, at index 0.
        return (EAttribute) sortableEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link MetaModels <em>MetaModels</em>}'.
     * @see MetaModels
     */
    @Override
    public EClass getMetaModels() {
        return metaModelsEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModels#getVersion <em>Version</em>}'.
     * @see MetaModels#getVersion()
     * @see #getMetaModels()
     */
    @Override
    public EAttribute getMetaModels_Version() {
        // The index must match the position of the create call in createPackageContents. Version
        // is the first feature created for MetaModels.
        return (EAttribute) metaModelsEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModels#getDomain <em>Domain</em>}'.
     * @see MetaModels#getDomain()
     * @see #getMetaModels()
     */
    @Override
    public EAttribute getMetaModels_Domain() {
        return (EAttribute) metaModelsEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the reference list '{@link MetaModels#getMetaModel <em>Meta Model</em>}'.
     * @see MetaModels#getMetaModel()
     * @see #getMetaModels()
     */
    @Override
    public EReference getMetaModels_MetaModel() {
        // Index 2 was created with createEReference, which makes this cast valid.
        return (EReference) metaModelsEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the containment reference '{@link MetaModels#getDataTypes <em>Data Types</em>}'.
     * @see MetaModels#getDataTypes()
     * @see #getMetaModels()
     */
    @Override
    public EReference getMetaModels_DataTypes() {
        return (EReference) metaModelsEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModels#isShowGroup <em>Show Group</em>}'.
     * @see MetaModels#isShowGroup()
     * @see #getMetaModels()
     */
    @Override
    public EAttribute getMetaModels_ShowGroup() {
        // showGroup was created last of the five MetaModels features, after the two references.
        return (EAttribute) metaModelsEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for class '{@link MetaModel <em>MetaModel</em>}'.
     * @see MetaModel
     */
    @Override
    public EClass getMetaModel() {
        return metaModelEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getClassifier <em>Classifier</em>}'.
     * @see MetaModel#getClassifier()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_Classifier() {
        // Index 0 is the first local feature of MetaModel, with feature id 1. The inherited order
        // is not part of this list.
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getId <em>Id</em>}'.
     * @see MetaModel#getId()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_Id() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getPackage <em>Package</em>}'.
     * @see MetaModel#getPackage()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_Package() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getNote <em>Note</em>}'.
     * @see MetaModel#getNote()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_Note() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getClassPath <em>Class Path</em>}'.
     * @see MetaModel#getClassPath()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_ClassPath() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getTreeNode <em>Tree Node</em>}'.
     * @see MetaModel#getTreeNode()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_TreeNode() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getRoles <em>Roles</em>}'.
     * @see MetaModel#getRoles()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_Roles() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(6);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getLowerBound <em>Lower Bound</em>}'.
     * @see MetaModel#getLowerBound()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_LowerBound() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(7);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getUpperBound <em>Upper Bound</em>}'.
     * @see MetaModel#getUpperBound()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_UpperBound() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(8);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getDisplayName <em>Display Name</em>}'.
     * @see MetaModel#getDisplayName()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_DisplayName() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(9);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getDisableValidation
     * <em>Disable Validation</em>}'.
     * @see MetaModel#getDisableValidation()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_DisableValidation() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(10);
    }

    /**
     * Returns the meta object for the reference list '{@link MetaModel#getMetaModel <em>Meta Model</em>}'.
     * @see MetaModel#getMetaModel()
     * @see #getMetaModel()
     */
    @Override
    public EReference getMetaModel_MetaModel() {
        // Local index 11 is feature id 12, the first reference created for MetaModel.
        return (EReference) metaModelEClass.getEStructuralFeatures().get(11);
    }

    /**
     * Returns the meta object for the containment reference list '{@link MetaModel#getParameter <em>Parameter</em>}'.
     * @see MetaModel#getParameter()
     * @see #getMetaModel()
     */
    @Override
    public EReference getMetaModel_Parameter() {
        return (EReference) metaModelEClass.getEStructuralFeatures().get(12);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#isShowShortName <em>Show Short Name</em>}'.
     * @see MetaModel#isShowShortName()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_ShowShortName() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(13);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getShortNameAlias <em>Short Name Alias</em>}'.
     * @see MetaModel#getShortNameAlias()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_ShortNameAlias() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(14);
    }

    /**
     * Returns the meta object for the reference '{@link MetaModel#getRefClassifier <em>Ref Classifier</em>}'.
     * @see MetaModel#getRefClassifier()
     * @see #getMetaModel()
     */
    @Override
    public EReference getMetaModel_RefClassifier() {
        // Local index 15 is feature id 16, created with createEReference.
        return (EReference) metaModelEClass.getEStructuralFeatures().get(15);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#isMountOnTree <em>Mount On Tree</em>}'.
     * @see MetaModel#isMountOnTree()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_MountOnTree() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(16);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getModules <em>Modules</em>}'.
     * @see MetaModel#getModules()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_Modules() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(17);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getProject <em>Project</em>}'.
     * @see MetaModel#getProject()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_Project() {
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(18);
    }

    /**
     * Returns the meta object for the attribute '{@link MetaModel#getDesc <em>Desc</em>}'.
     * @see MetaModel#getDesc()
     * @see #getMetaModel()
     */
    @Override
    public EAttribute getMetaModel_Desc() {
        // Local index 19 is feature id 20, the last MetaModel feature created.
        return (EAttribute) metaModelEClass.getEStructuralFeatures().get(19);
    }

    /**
     * Returns the meta object for class '{@link Parameter <em>Parameter</em>}'.
     * @see Parameter
     */
    @Override
    public EClass getParameter() {
        return parameterEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getId <em>Id</em>}'.
     * @see Parameter#getId()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_Id() {
        // As for MetaModel, index 0 is feature id 1, because id 0 is the inherited order.
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getName <em>Name</em>}'.
     * @see Parameter#getName()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_Name() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getFeature <em>Feature</em>}'.
     * @see Parameter#getFeature()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_Feature() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getNumberSystem <em>Number System</em>}'.
     * @see Parameter#getNumberSystem()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_NumberSystem() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getRange <em>Range</em>}'.
     * @see Parameter#getRange()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_Range() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getEnums <em>Enums</em>}'.
     * @see Parameter#getEnums()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_Enums() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getDefaultValue <em>Default Value</em>}'.
     * @see Parameter#getDefaultValue()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_DefaultValue() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(6);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getUnit <em>Unit</em>}'.
     * @see Parameter#getUnit()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_Unit() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(7);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getBaseDataType <em>Base Data Type</em>}'.
     * @see Parameter#getBaseDataType()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_BaseDataType() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(8);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#isManyRef <em>Many Ref</em>}'.
     * @see Parameter#isManyRef()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_ManyRef() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(9);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getSubClass <em>Sub Class</em>}'.
     * @see Parameter#getSubClass()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_SubClass() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(10);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getMustConfig <em>Must Config</em>}'.
     * @see Parameter#getMustConfig()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_MustConfig() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(11);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getPermission <em>Permission</em>}'.
     * @see Parameter#getPermission()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_Permission() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(12);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#isVisibleInTable <em>Visible In Table</em>}'.
     * @see Parameter#isVisibleInTable()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_VisibleInTable() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(13);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#isBool <em>Bool</em>}'.
     * @see Parameter#isBool()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_Bool() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(14);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#isMultiEnum <em>Multi Enum</em>}'.
     * @see Parameter#isMultiEnum()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_MultiEnum() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(15);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#isEditableEnum <em>Editable Enum</em>}'.
     * @see Parameter#isEditableEnum()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_EditableEnum() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(16);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getVisible <em>Visible</em>}'.
     * @see Parameter#getVisible()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_Visible() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(17);
    }

    /**
     * Returns the meta object for the reference list '{@link Parameter#getRef <em>Ref</em>}'.
     * @see Parameter#getRef()
     * @see #getParameter()
     */
    @Override
    public EReference getParameter_Ref() {
        // Local index 18 is feature id 19, the first reference created for Parameter.
        return (EReference) parameterEClass.getEStructuralFeatures().get(18);
    }

    /**
     * Returns the meta object for the containment reference list '{@link Parameter#getRegex <em>Regex</em>}'.
     * @see Parameter#getRegex()
     * @see #getParameter()
     */
    @Override
    public EReference getParameter_Regex() {
        // Local index 19 is feature id 20.
        return (EReference) parameterEClass.getEStructuralFeatures().get(19);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getMergeStrategy <em>Merge Strategy</em>}'.
     * @see Parameter#getMergeStrategy()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_MergeStrategy() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(20);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getTreeNode <em>Tree Node</em>}'.
     * @see Parameter#getTreeNode()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_TreeNode() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(21);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getRootNodeName <em>Root Node Name</em>}'.
     * @see Parameter#getRootNodeName()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_RootNodeName() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(22);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getModules <em>Modules</em>}'.
     * @see Parameter#getModules()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_Modules() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(23);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getProject <em>Project</em>}'.
     * @see Parameter#getProject()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_Project() {
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(24);
    }

    /**
     * Returns the meta object for the attribute '{@link Parameter#getDesc <em>Desc</em>}'.
     * @see Parameter#getDesc()
     * @see #getParameter()
     */
    @Override
    public EAttribute getParameter_Desc() {
        // Local index 25 is feature id 26, the last Parameter feature created.
        return (EAttribute) parameterEClass.getEStructuralFeatures().get(25);
    }

    /**
     * Returns the meta object for class '{@link Regex <em>Regex</em>}'.
     * @see Regex
     */
    @Override
    public EClass getRegex() {
        return regexEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link Regex#getRegex <em>Regex</em>}'.
     * @see Regex#getRegex()
     * @see #getRegex()
     */
    @Override
    public EAttribute getRegex_Regex() {
        return (EAttribute) regexEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link Regex#getErrorHint <em>Error Hint</em>}'.
     * @see Regex#getErrorHint()
     * @see #getRegex()
     */
    @Override
    public EAttribute getRegex_ErrorHint() {
        return (EAttribute) regexEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link DataTypes <em>DataTypes</em>}'.
     * @see DataTypes
     */
    @Override
    public EClass getDataTypes() {
        return dataTypesEClass;
    }

    /**
     * Returns the meta object for the reference list '{@link DataTypes#getMetaModel <em>Meta Model</em>}'.
     * @see DataTypes#getMetaModel()
     * @see #getDataTypes()
     */
    @Override
    public EReference getDataTypes_MetaModel() {
        // DataTypes has no supertype, so its single reference sits at index 0.
        return (EReference) dataTypesEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link UserDefinedModels <em>UserDefinedModels</em>}'.
     * @see UserDefinedModels
     */
    @Override
    public EClass getUserDefinedModels() {
        return userDefinedModelsEClass;
    }

    /**
     * Returns the meta object for the containment reference list '{@link UserDefinedModels#getUserDefinedModel
     * <em>User Defined Model</em>}'.
     * @see UserDefinedModels#getUserDefinedModel()
     * @see #getUserDefinedModels()
     */
    @Override
    public EReference getUserDefinedModels_UserDefinedModel() {
        // The three references of UserDefinedModels come first, at indices 0 to 2, and the two
        // attributes follow.
        return (EReference) userDefinedModelsEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the containment reference list '{@link UserDefinedModels#getGroup <em>Group</em>}'.
     * @see UserDefinedModels#getGroup()
     * @see #getUserDefinedModels()
     */
    @Override
    public EReference getUserDefinedModels_Group() {
        return (EReference) userDefinedModelsEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the containment reference '{@link UserDefinedModels#getUserDataTypes
     * <em>User Data Types</em>}'.
     * @see UserDefinedModels#getUserDataTypes()
     * @see #getUserDefinedModels()
     */
    @Override
    public EReference getUserDefinedModels_UserDataTypes() {
        return (EReference) userDefinedModelsEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link UserDefinedModels#getVersion <em>Version</em>}'.
     * @see UserDefinedModels#getVersion()
     * @see #getUserDefinedModels()
     */
    @Override
    public EAttribute getUserDefinedModels_Version() {
        return (EAttribute) userDefinedModelsEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the attribute '{@link UserDefinedModels#getDomain <em>Domain</em>}'.
     * @see UserDefinedModels#getDomain()
     * @see #getUserDefinedModels()
     */
    @Override
    public EAttribute getUserDefinedModels_Domain() {
        return (EAttribute) userDefinedModelsEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for class '{@link UserDataTypes <em>UserDataTypes</em>}'.
     * @see UserDataTypes
     */
    @Override
    public EClass getUserDataTypes() {
        return userDataTypesEClass;
    }

    /**
     * Returns the meta object for the reference list '{@link UserDataTypes#getUserDefinedModel <em>User Defined
     * Model</em>}'.
     * @see UserDataTypes#getUserDefinedModel()
     * @see #getUserDataTypes()
     */
    @Override
    public EReference getUserDataTypes_UserDefinedModel() {
        return (EReference) userDataTypesEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link UserDefinedModel <em>UserDefinedModel</em>}'.
     * @see UserDefinedModel
     */
    @Override
    public EClass getUserDefinedModel() {
        return userDefinedModelEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link UserDefinedModel#getClassifier <em>Classifier</em>}'.
     * @see UserDefinedModel#getClassifier()
     * @see #getUserDefinedModel()
     */
    @Override
    public EAttribute getUserDefinedModel_Classifier() {
        return (EAttribute) userDefinedModelEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link UserDefinedModel#getTreeNode <em>Tree Node</em>}'.
     * @see UserDefinedModel#getTreeNode()
     * @see #getUserDefinedModel()
     */
    @Override
    public EAttribute getUserDefinedModel_TreeNode() {
        return (EAttribute) userDefinedModelEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link UserDefinedModel#getShortName <em>Short Name</em>}'.
     * @see UserDefinedModel#getShortName()
     * @see #getUserDefinedModel()
     */
    @Override
    public EAttribute getUserDefinedModel_ShortName() {
        return (EAttribute) userDefinedModelEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link UserDefinedModel#getProxyUri <em>Proxy Uri</em>}'.
     * @see UserDefinedModel#getProxyUri()
     * @see #getUserDefinedModel()
     */
    @Override
    public EAttribute getUserDefinedModel_ProxyUri() {
        return (EAttribute) userDefinedModelEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the containment reference list '{@link UserDefinedModel#getUserDefinedParameter
     * <em>User Defined Parameter</em>}'.
     * @see UserDefinedModel#getUserDefinedParameter()
     * @see #getUserDefinedModel()
     */
    @Override
    public EReference getUserDefinedModel_UserDefinedParameter() {
        // Indices 4 and 5 of UserDefinedModel are references, created after the four attributes.
        return (EReference) userDefinedModelEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for the reference list '{@link UserDefinedModel#getUserDefinedModel
     * <em>User Defined Model</em>}'.
     * @see UserDefinedModel#getUserDefinedModel()
     * @see #getUserDefinedModel()
     */
    @Override
    public EReference getUserDefinedModel_UserDefinedModel() {
        return (EReference) userDefinedModelEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Returns the meta object for class '{@link UserDefinedParameter <em>UserDefinedParameter</em>}'.
     * @see UserDefinedParameter
     */
    @Override
    public EClass getUserDefinedParameter() {
        return userDefinedParameterEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link UserDefinedParameter#getId <em>Id</em>}'.
     * @see UserDefinedParameter#getId()
     * @see #getUserDefinedParameter()
     */
    @Override
    public EAttribute getUserDefinedParameter_Id() {
        return (EAttribute) userDefinedParameterEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link UserDefinedParameter#getClassifier <em>Classifier</em>}'.
     * @see UserDefinedParameter#getClassifier()
     * @see #getUserDefinedParameter()
     */
    @Override
    public EAttribute getUserDefinedParameter_Classifier() {
        return (EAttribute) userDefinedParameterEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link UserDefinedParameter#getValue <em>Value</em>}'.
     * @see UserDefinedParameter#getValue()
     * @see #getUserDefinedParameter()
     */
    @Override
    public EAttribute getUserDefinedParameter_Value() {
        return (EAttribute) userDefinedParameterEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link UserDefinedParameter#getNumberSystem
     * <em>Number System</em>}'.
     * @see UserDefinedParameter#getNumberSystem()
     * @see #getUserDefinedParameter()
     */
    @Override
    public EAttribute getUserDefinedParameter_NumberSystem() {
        return (EAttribute) userDefinedParameterEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the reference list '{@link UserDefinedParameter#getRef <em>Ref</em>}'.
     * @see UserDefinedParameter#getRef()
     * @see #getUserDefinedParameter()
     */
    @Override
    public EReference getUserDefinedParameter_Ref() {
        // Index 4 is the only reference of UserDefinedParameter.
        return (EReference) userDefinedParameterEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for class '{@link Group <em>Group</em>}'.
     * @see Group
     */
    @Override
    public EClass getGroup() {
        return groupEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link Group#getShortName <em>Short Name</em>}'.
     * @see Group#getShortName()
     * @see #getGroup()
     */
    @Override
    public EAttribute getGroup_ShortName() {
        return (EAttribute) groupEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the containment reference list '{@link Group#getUserDefinedModel
     * <em>User Defined Model</em>}'.
     * @see Group#getUserDefinedModel()
     * @see #getGroup()
     */
    @Override
    public EReference getGroup_UserDefinedModel() {
        // Group places its two references between shortName at index 0 and treeNode at index 3.
        return (EReference) groupEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the containment reference list '{@link Group#getGroup <em>Group</em>}'.
     * @see Group#getGroup()
     * @see #getGroup()
     */
    @Override
    public EReference getGroup_Group() {
        return (EReference) groupEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link Group#getTreeNode <em>Tree Node</em>}'.
     * @see Group#getTreeNode()
     * @see #getGroup()
     */
    @Override
    public EAttribute getGroup_TreeNode() {
        return (EAttribute) groupEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for enum '{@link BaseDataType <em>BaseDataType</em>}'.
     * @see BaseDataType
     */
    @Override
    public EEnum getBaseDataType() {
        return baseDataTypeEEnum;
    }

    /**
     * Returns the meta object for enum '{@link NumberSystem <em>NumberSystem</em>}'.
     * @see NumberSystem
     */
    @Override
    public EEnum getNumberSystem() {
        return numberSystemEEnum;
    }

    /**
     * Returns the factory that creates the instances of the model.
     * @return the factory that creates the instances of the model.
     */
    @Override
    public MetaModelFactory getMetaModelFactory() {
        // The factory was handed to the superclass constructor as MetaModelFactory.eINSTANCE, so
        // this cast matches what was stored.
        return (MetaModelFactory) getEFactoryInstance();
    }

    /**
     * Whether the package contents have already been created.
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. This method is guarded to have no effect on any invocation but
     * its first.
     * @see #isCreated
     */
    public void createPackageContents() {
        // Repeat calls return at once, so the EClass fields are assigned only once. Any feature
        // order set on the first call is kept.
        if (isCreated) {
            return;
        }
        // The flag is set before any content is built, so a re-entrant call during creation also
        // returns early.
        isCreated = true;
        // The classifier ids passed to createEClass and createEEnum (0 to 12) follow the order in
        // which the classifiers are created here. Each getter then reads its feature by position
        // in getEStructuralFeatures(), so reordering, inserting or removing a create call shifts
        // every later index. A getter would then return the wrong feature or fail its
        // EAttribute/EReference cast.
        sortableEClass = createEClass(0);
        createEAttribute(sortableEClass, 0);
        metaModelsEClass = createEClass(1);
        createEAttribute(metaModelsEClass, 0);
        createEAttribute(metaModelsEClass, 1);
        createEReference(metaModelsEClass, 2);
        createEReference(metaModelsEClass, 3);
        createEAttribute(metaModelsEClass, 4);
        // feature id 0 is the order inherited from Sortable
        metaModelEClass = createEClass(2);
        // Ids start at 1 because id 0 is the inherited Sortable order feature.
        // getEStructuralFeatures() holds only locally declared features, so the feature created
        // with id 1 sits at index 0. That is why getMetaModel_Classifier reads get(0).
        createEAttribute(metaModelEClass, 1);
        createEAttribute(metaModelEClass, 2);
        createEAttribute(metaModelEClass, 3);
        createEAttribute(metaModelEClass, 4);
        createEAttribute(metaModelEClass, 5);
        createEAttribute(metaModelEClass, 6);
        createEAttribute(metaModelEClass, 7);
        createEAttribute(metaModelEClass, 8);
        createEAttribute(metaModelEClass, 9);
        createEAttribute(metaModelEClass, 10);
        createEAttribute(metaModelEClass, 11);
        // Ids 12 and 13 are the metaModel and parameter references, at local indices 11 and 12.
        // They must be created as references, because getMetaModel_MetaModel and
        // getMetaModel_Parameter cast them to EReference.
        createEReference(metaModelEClass, 12);
        createEReference(metaModelEClass, 13);
        createEAttribute(metaModelEClass, 14);
        createEAttribute(metaModelEClass, 15);
        // Id 16 is refClassifier, at local index 15, and is the only non-containment reference of
        // MetaModel.
        createEReference(metaModelEClass, 16);
        createEAttribute(metaModelEClass, 17);
        createEAttribute(metaModelEClass, 18);
        createEAttribute(metaModelEClass, 19);
        createEAttribute(metaModelEClass, 20);
        // feature id 0 is the order inherited from Sortable
        parameterEClass = createEClass(3);
        // As for MetaModel, id 0 is the inherited order, so id N lands at local index N - 1. For
        // example, id 9 becomes index 8, which getParameter_BaseDataType reads.
        createEAttribute(parameterEClass, 1);
        createEAttribute(parameterEClass, 2);
        createEAttribute(parameterEClass, 3);
        createEAttribute(parameterEClass, 4);
        createEAttribute(parameterEClass, 5);
        createEAttribute(parameterEClass, 6);
        createEAttribute(parameterEClass, 7);
        createEAttribute(parameterEClass, 8);
        createEAttribute(parameterEClass, 9);
        createEAttribute(parameterEClass, 10);
        createEAttribute(parameterEClass, 11);
        createEAttribute(parameterEClass, 12);
        createEAttribute(parameterEClass, 13);
        createEAttribute(parameterEClass, 14);
        createEAttribute(parameterEClass, 15);
        createEAttribute(parameterEClass, 16);
        createEAttribute(parameterEClass, 17);
        createEAttribute(parameterEClass, 18);
        // Ids 19 and 20 are the ref and regex references, at local indices 18 and 19. The
        // attributes that follow (ids 21 to 26) map to indices 20 to 25, down to desc.
        createEReference(parameterEClass, 19);
        createEReference(parameterEClass, 20);
        createEAttribute(parameterEClass, 21);
        createEAttribute(parameterEClass, 22);
        createEAttribute(parameterEClass, 23);
        createEAttribute(parameterEClass, 24);
        createEAttribute(parameterEClass, 25);
        createEAttribute(parameterEClass, 26);
        // The remaining classes declare no supertype, so their feature ids equal their local
        // indices, starting at 0.
        regexEClass = createEClass(4);
        createEAttribute(regexEClass, 0);
        createEAttribute(regexEClass, 1);
        dataTypesEClass = createEClass(5);
        createEReference(dataTypesEClass, 0);
        userDefinedModelsEClass = createEClass(6);
        createEReference(userDefinedModelsEClass, 0);
        createEReference(userDefinedModelsEClass, 1);
        createEReference(userDefinedModelsEClass, 2);
        createEAttribute(userDefinedModelsEClass, 3);
        createEAttribute(userDefinedModelsEClass, 4);
        userDataTypesEClass = createEClass(7);
        createEReference(userDataTypesEClass, 0);
        userDefinedModelEClass = createEClass(8);
        createEAttribute(userDefinedModelEClass, 0);
        createEAttribute(userDefinedModelEClass, 1);
        createEAttribute(userDefinedModelEClass, 2);
        createEAttribute(userDefinedModelEClass, 3);
        createEReference(userDefinedModelEClass, 4);
        createEReference(userDefinedModelEClass, 5);
        userDefinedParameterEClass = createEClass(9);
        createEAttribute(userDefinedParameterEClass, 0);
        createEAttribute(userDefinedParameterEClass, 1);
        createEAttribute(userDefinedParameterEClass, 2);
        createEAttribute(userDefinedParameterEClass, 3);
        createEReference(userDefinedParameterEClass, 4);
        groupEClass = createEClass(10);
        createEAttribute(groupEClass, 0);
        createEReference(groupEClass, 1);
        createEReference(groupEClass, 2);
        createEAttribute(groupEClass, 3);
        // Enums are created last, so their classifier ids continue after the eleven classes.
        baseDataTypeEEnum = createEEnum(11);
        numberSystemEEnum = createEEnum(12);
    }

    /**
     * Whether the package contents have already been initialized.
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model. This method is guarded to have no effect on any
     * invocation but its first.
     * @see #isInitialized
     */
    public void initializePackageContents() {
        // Repeat calls return at once, so supertypes, features and enum literals are added only
        // once. A second run would add duplicates.
        if (isInitialized) {
            return;
        }
        isInitialized = true;
        setName("core");
        // The namespace prefix is deliberately the empty string. Serializers that derive element
        // prefixes from it get none.
        setNsPrefix("");
        setNsURI("http://adaptive.has.huawei.com/metamodel");
        // This lookup relies on init() having touched EcorePackage first. Otherwise it may return
        // null, and every getEString/getEInt call below would fail.
        EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
        // Supertypes are attached before the classes are initialized. MetaModel and Parameter then
        // inherit the order attribute as feature id 0, which is what the id numbering in
        // createPackageContents assumes.
        metaModelEClass.getESuperTypes().add(this.getSortable());
        parameterEClass.getESuperTypes().add(this.getSortable());
        // Sortable is both abstract and an interface, so it is never instantiated itself. It only
        // provides the order attribute.
        initEClass(sortableEClass, Sortable.class, "Sortable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The bounds 0 and 1 make order single-valued and optional. With no default literal, EInt
        // falls back to 0.
        initEAttribute(getSortable_Order(), theEcorePackage.getEInt(), "order", null, 0, 1, Sortable.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(metaModelsEClass, MetaModels.class, "MetaModels", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getMetaModels_Version(), theEcorePackage.getEString(), "version", null, 0, 1, MetaModels.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetaModels_Domain(), theEcorePackage.getEString(), "domain", null, 0, 1, MetaModels.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // An upper bound of -1 means unbounded. This list is a containment (IS_COMPOSITE), so
        // MetaModels owns its MetaModel entries and removing one from the list detaches it from
        // this container.
        initEReference(getMetaModels_MetaModel(), getMetaModel(), null, "metaModel", null, 0, -1, MetaModels.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // This is a single optional containment: a MetaModels holds at most one DataTypes.
        initEReference(getMetaModels_DataTypes(), getDataTypes(), null, "dataTypes", null, 0, 1, MetaModels.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The default literal "false" is what a new MetaModels reports until showGroup is set.
        initEAttribute(getMetaModels_ShowGroup(), theEcorePackage.getEBoolean(), "showGroup", "false", 0, 1, MetaModels.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(metaModelEClass, MetaModel.class, "MetaModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getMetaModel_Classifier(), theEcorePackage.getEString(), "classifier", null, 0, 1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetaModel_Id(), theEcorePackage.getEString(), "id", null, 0, 1, MetaModel.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetaModel_Package(), theEcorePackage.getEString(), "package", null, 0, 1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetaModel_Note(), theEcorePackage.getEString(), "note", null, 0, 1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetaModel_ClassPath(), theEcorePackage.getEString(), "classPath", null, 0, 1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetaModel_TreeNode(), theEcorePackage.getEString(), "treeNode", null, 0, 1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetaModel_Roles(), theEcorePackage.getEString(), "roles", null, 0, 1, MetaModel.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // lowerBound defaults to 0 and upperBound to -1. These match the unbounded multiplicity
        // convention that this package itself uses in its reference declarations.
        initEAttribute(getMetaModel_LowerBound(), theEcorePackage.getEInt(), "lowerBound", "0", 0, 1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetaModel_UpperBound(), theEcorePackage.getEInt(), "upperBound", "-1", 0, 1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetaModel_DisplayName(), theEcorePackage.getEString(), "displayName", null, 0, 1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetaModel_DisableValidation(), theEcorePackage.getEString(), "disableValidation", null, 0, 1,
                MetaModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        // MetaModel contains further MetaModels, so a tree of any depth can be built.
        // MetaModels.metaModel and DataTypes.metaModel also contain MetaModel instances. Each
        // instance can have only one container at a time, so adding it under one of these detaches
        // it from the others.
        initEReference(getMetaModel_MetaModel(), getMetaModel(), null, "metaModel", null, 0, -1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEReference(getMetaModel_Parameter(), getParameter(), null, "parameter", null, 0, -1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        // showShortName defaults to true, unlike most other booleans here, which default to false.
        initEAttribute(getMetaModel_ShowShortName(), theEcorePackage.getEBoolean(), "showShortName", "true", 0, 1,
                MetaModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getMetaModel_ShortNameAlias(), theEcorePackage.getEString(), "shortNameAlias", null, 0, 1,
                MetaModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        // refClassifier is a plain cross reference: not composite, and with proxy resolution on.
        // The referenced MetaModel is not owned here, and it may live in another resource and be
        // resolved lazily on access.
        initEReference(getMetaModel_RefClassifier(), getMetaModel(), null, "refClassifier", null, 0, 1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        // With no default literal, the primitive EBoolean gives false.
        initEAttribute(getMetaModel_MountOnTree(), theEcorePackage.getEBoolean(), "mountOnTree", null, 0, 1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetaModel_Modules(), theEcorePackage.getEString(), "modules", null, 0, 1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetaModel_Project(), theEcorePackage.getEString(), "project", null, 0, 1, MetaModel.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMetaModel_Desc(), theEcorePackage.getEString(), "desc", null, 0, 1, MetaModel.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(parameterEClass, Parameter.class, "Parameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getParameter_Id(), theEcorePackage.getEString(), "id", null, 0, 1, Parameter.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_Name(), theEcorePackage.getEString(), "name", null, 0, 1, Parameter.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_Feature(), theEcorePackage.getEString(), "feature", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // "NULL" is the name of a NumberSystem literal, not a Java null. New parameters therefore
        // hold the NumberSystem.NULL literal.
        initEAttribute(getParameter_NumberSystem(), this.getNumberSystem(), "numberSystem", "NULL", 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_Range(), theEcorePackage.getEString(), "range", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_Enums(), theEcorePackage.getEString(), "enums", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_DefaultValue(), theEcorePackage.getEString(), "defaultValue", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_Unit(), theEcorePackage.getEString(), "unit", null, 0, 1, Parameter.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // With no default literal given, an enum-typed attribute defaults to the first literal of
        // its enum. That is BaseDataType.NULL, as added below.
        initEAttribute(getParameter_BaseDataType(), this.getBaseDataType(), "baseDataType", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // manyRef is the only unsettable attribute of Parameter. It can report "unset" separately
        // from an explicit false, even though its default is also false.
        initEAttribute(getParameter_ManyRef(), theEcorePackage.getEBoolean(), "manyRef", "false", 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_SubClass(), theEcorePackage.getEString(), "subClass", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // EBooleanObject maps to java.lang.Boolean, so mustConfig can be null and is three-valued:
        // null, true or false. The other flags use the primitive EBoolean.
        initEAttribute(getParameter_MustConfig(), theEcorePackage.getEBooleanObject(), "mustConfig", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_Permission(), theEcorePackage.getEString(), "permission", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // visibleInTable defaults to false, while visible below defaults to true.
        initEAttribute(getParameter_VisibleInTable(), theEcorePackage.getEBoolean(), "visibleInTable", "false", 0, 1,
                Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getParameter_Bool(), theEcorePackage.getEBoolean(), "bool", null, 0, 1, Parameter.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_MultiEnum(), theEcorePackage.getEBoolean(), "multiEnum", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_EditableEnum(), theEcorePackage.getEBoolean(), "editableEnum", null, 0, 1,
                Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getParameter_Visible(), theEcorePackage.getEBoolean(), "visible", "true", 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Parameter.ref lists MetaModels by cross reference, with proxy resolution on. The targets
        // stay owned by their own containers.
        initEReference(getParameter_Ref(), getMetaModel(), null, "ref", null, 0, -1, Parameter.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        // Regex entries are contained by their Parameter and are removed along with it.
        initEReference(getParameter_Regex(), getRegex(), null, "regex", null, 0, -1, Parameter.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);
        initEAttribute(getParameter_MergeStrategy(), theEcorePackage.getEString(), "mergeStrategy", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_TreeNode(), theEcorePackage.getEString(), "treeNode", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_RootNodeName(), theEcorePackage.getEString(), "rootNodeName", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_Modules(), theEcorePackage.getEString(), "modules", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_Project(), theEcorePackage.getEString(), "project", null, 0, 1, Parameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getParameter_Desc(), theEcorePackage.getEString(), "desc", null, 0, 1, Parameter.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(regexEClass, Regex.class, "Regex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getRegex_Regex(), theEcorePackage.getEString(), "regex", null, 0, 1, Regex.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRegex_ErrorHint(), theEcorePackage.getEString(), "errorHint", null, 0, 1, Regex.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(dataTypesEClass, DataTypes.class, "DataTypes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getDataTypes_MetaModel(), getMetaModel(), null, "metaModel", null, 0, -1, DataTypes.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        // UserDefinedModels is the root of the user-defined tree. It contains models, groups and
        // at most one UserDataTypes.
        initEClass(userDefinedModelsEClass, UserDefinedModels.class, "UserDefinedModels", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEReference(getUserDefinedModels_UserDefinedModel(), getUserDefinedModel(), null, "userDefinedModel", null, 0, -1,
                UserDefinedModels.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getUserDefinedModels_Group(), getGroup(), null, "group", null, 0, -1, UserDefinedModels.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEReference(getUserDefinedModels_UserDataTypes(), getUserDataTypes(), null, "userDataTypes", null, 0, 1,
                UserDefinedModels.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUserDefinedModels_Version(), theEcorePackage.getEString(), "version", null, 0, 1,
                UserDefinedModels.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUserDefinedModels_Domain(), theEcorePackage.getEString(), "domain", null, 0, 1, UserDefinedModels.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(userDataTypesEClass, UserDataTypes.class, "UserDataTypes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getUserDataTypes_UserDefinedModel(), getUserDefinedModel(), null, "userDefinedModel", null, 0, -1,
                UserDataTypes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(userDefinedModelEClass, UserDefinedModel.class, "UserDefinedModel", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getUserDefinedModel_Classifier(), theEcorePackage.getEString(), "classifier", null, 0, 1,
                UserDefinedModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUserDefinedModel_TreeNode(), theEcorePackage.getEString(), "treeNode", null, 0, 1,
                UserDefinedModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUserDefinedModel_ShortName(), theEcorePackage.getEString(), "shortName", null, 0, 1,
                UserDefinedModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        // proxyUri is transient, so it is never written on save and comes back unset after a load.
        initEAttribute(getUserDefinedModel_ProxyUri(), theEcorePackage.getEString(), "proxyUri", null, 0, 1,
                UserDefinedModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEReference(getUserDefinedModel_UserDefinedParameter(), getUserDefinedParameter(), null, "userDefinedParameter",
                null, 0, -1, UserDefinedModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
                !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // UserDefinedModel contains further UserDefinedModels, giving a recursive tree.
        // Group.userDefinedModel, UserDataTypes.userDefinedModel and
        // UserDefinedModels.userDefinedModel also contain UserDefinedModels. A single instance can
        // belong to only one of these containers at a time.
        initEReference(getUserDefinedModel_UserDefinedModel(), getUserDefinedModel(), null, "userDefinedModel", null, 0, -1,
                UserDefinedModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(userDefinedParameterEClass, UserDefinedParameter.class, "UserDefinedParameter", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getUserDefinedParameter_Id(), theEcorePackage.getEString(), "id", null, 0, 1, UserDefinedParameter.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUserDefinedParameter_Classifier(), theEcorePackage.getEString(), "classifier", null, 0, 1,
                UserDefinedParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUserDefinedParameter_Value(), theEcorePackage.getEString(), "value", null, 0, 1,
                UserDefinedParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        // This defaults to the NumberSystem literal named "NULL", the same as
        // Parameter.numberSystem.
        initEAttribute(getUserDefinedParameter_NumberSystem(), this.getNumberSystem(), "numberSystem", "NULL", 0, 1,
                UserDefinedParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        // This is a non-owning reference with proxy resolution, unlike the containment lists
        // above.
        initEReference(getUserDefinedParameter_Ref(), getUserDefinedModel(), null, "ref", null, 0, -1,
                UserDefinedParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(groupEClass, Group.class, "Group", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getGroup_ShortName(), theEcorePackage.getEString(), "shortName", null, 0, 1, Group.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getGroup_UserDefinedModel(), getUserDefinedModel(), null, "userDefinedModel", null, 0, -1, Group.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        // Groups nest to any depth through this self containment.
        initEReference(getGroup_Group(), getGroup(), null, "group", null, 0, -1, Group.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getGroup_TreeNode(), theEcorePackage.getEString(), "treeNode", null, 0, 1, Group.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEEnum(baseDataTypeEEnum, BaseDataType.class, "BaseDataType");
        // The literal order sets the order of getELiterals(). NULL comes first, so it is the
        // default for enum attributes declared without a default literal.
        addEEnumLiteral(baseDataTypeEEnum, BaseDataType.NULL);
        addEEnumLiteral(baseDataTypeEEnum, BaseDataType.STRING);
        addEEnumLiteral(baseDataTypeEEnum, BaseDataType.BOOL);
        addEEnumLiteral(baseDataTypeEEnum, BaseDataType.FLOAT);
        addEEnumLiteral(baseDataTypeEEnum, BaseDataType.DOUBLE);
        addEEnumLiteral(baseDataTypeEEnum, BaseDataType.INT8);
        addEEnumLiteral(baseDataTypeEEnum, BaseDataType.UINT8);
        addEEnumLiteral(baseDataTypeEEnum, BaseDataType.INT16);
        addEEnumLiteral(baseDataTypeEEnum, BaseDataType.UINT16);
        addEEnumLiteral(baseDataTypeEEnum, BaseDataType.INT32);
        addEEnumLiteral(baseDataTypeEEnum, BaseDataType.UINT32);
        addEEnumLiteral(baseDataTypeEEnum, BaseDataType.INT64);
        addEEnumLiteral(baseDataTypeEEnum, BaseDataType.UINT64);
        initEEnum(numberSystemEEnum, NumberSystem.class, "NumberSystem");
        // NULL must stay a literal of this enum. The numberSystem attributes name it as their
        // default by the string "NULL".
        addEEnumLiteral(numberSystemEEnum, NumberSystem.NULL);
        addEEnumLiteral(numberSystemEEnum, NumberSystem.BINARY);
        addEEnumLiteral(numberSystemEEnum, NumberSystem.OCTAL);
        addEEnumLiteral(numberSystemEEnum, NumberSystem.DECIMAL);
        addEEnumLiteral(numberSystemEEnum, NumberSystem.HEXADECIMAL);
        // This creates a resource with the namespace URI and adds the package to it, so the
        // metamodel has a resource of its own. This must be the last step, after all contents
        // exist.
        createResource("http://adaptive.has.huawei.com/metamodel");
    }

}
