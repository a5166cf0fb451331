/*
 * Holds the attributes of one parameter in an EMF model and lets them be read and written both
 * through typed getters and setters and through the reflective feature-ID methods eGet, eSet,
 * eUnset and eIsSet. Each feature has a fixed integer ID from 0 to 26. The same ID is used in a
 * setter's notification, in a list's constructor and in every reflective switch, so an ID has to
 * be changed in all of those places together. Each setter stores the new value and then, when
 * listeners need it, sends a SET notification that carries the old and new values. Two list
 * features hold other model objects: ref points to MetaModel objects it does not own, and regex
 * owns its Regex children. The manyRef attribute also keeps a separate flag that records whether
 * it was ever set.
 */
package com.huawei.vrtf.extendxcore.metamodel.core.impl;

import com.huawei.vrtf.extendxcore.metamodel.core.BaseDataType;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModel;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage;
import com.huawei.vrtf.extendxcore.metamodel.core.NumberSystem;
import com.huawei.vrtf.extendxcore.metamodel.core.Parameter;
import com.huawei.vrtf.extendxcore.metamodel.core.Regex;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Extends MinimalEObjectImpl.Container rather than the plain minimal base so that the object can
 * act as the container of the Regex children held in the regex list.
 */
public class ParameterImpl extends MinimalEObjectImpl.Container implements Parameter {
    /**
     * Each constant ending in EDEFAULT is the value a field starts with, is reset to by eUnset and
     * is compared against by eIsSet. Because order defaults to 0, setting it to 0 makes it read as
     * not set.
     */
    protected static final int ORDER_EDEFAULT = 0;

    protected int order = ORDER_EDEFAULT;

    /**
     * String defaults are null, so eIsSet counts any non-null value as set, including an empty
     * string.
     */
    protected static final String ID_EDEFAULT = null;

    protected String id = ID_EDEFAULT;

    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    protected static final String FEATURE_EDEFAULT = null;

    protected String feature = FEATURE_EDEFAULT;

    /**
     * The default is the NULL literal of NumberSystem rather than a Java null, and setNumberSystem
     * swaps a passed null for it. This keeps the field non-null as long as it is changed only
     * through the setter or eSet.
     */
    protected static final NumberSystem NUMBER_SYSTEM_EDEFAULT = NumberSystem.NULL;

    protected NumberSystem numberSystem = NUMBER_SYSTEM_EDEFAULT;

    protected static final String RANGE_EDEFAULT = null;

    protected String range = RANGE_EDEFAULT;

    protected static final String ENUMS_EDEFAULT = null;

    protected String enums = ENUMS_EDEFAULT;

    protected static final String DEFAULT_VALUE_EDEFAULT = null;

    protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

    protected static final String UNIT_EDEFAULT = null;

    protected String unit = UNIT_EDEFAULT;

    protected static final BaseDataType BASE_DATA_TYPE_EDEFAULT = BaseDataType.NULL;

    protected BaseDataType baseDataType = BASE_DATA_TYPE_EDEFAULT;

    /**
     * The manyRef default is false, so its value alone cannot show whether a caller chose false or
     * never set it. The flag below tells those two cases apart.
     */
    protected static final boolean MANY_REF_EDEFAULT = false;

    protected boolean manyRef = MANY_REF_EDEFAULT;

    /**
     * Becomes true on any setManyRef call, even setManyRef(false), and becomes false again only
     * through unsetManyRef. eIsSet and toString read this flag, not the value.
     */
    protected boolean manyRefESet;

    protected static final String SUB_CLASS_EDEFAULT = null;

    protected String subClass = SUB_CLASS_EDEFAULT;

    /**
     * Declared as a Boolean object, so mustConfig has three states: null (the default, reported as
     * not set), TRUE and FALSE.
     */
    protected static final Boolean MUST_CONFIG_EDEFAULT = null;

    protected Boolean mustConfig = MUST_CONFIG_EDEFAULT;

    protected static final String PERMISSION_EDEFAULT = null;

    protected String permission = PERMISSION_EDEFAULT;

    protected static final boolean VISIBLE_IN_TABLE_EDEFAULT = false;

    protected boolean visibleInTable = VISIBLE_IN_TABLE_EDEFAULT;

    protected static final boolean BOOL_EDEFAULT = false;

    protected boolean bool = BOOL_EDEFAULT;

    protected static final boolean MULTI_ENUM_EDEFAULT = false;

    protected boolean multiEnum = MULTI_ENUM_EDEFAULT;

    protected static final boolean EDITABLE_ENUM_EDEFAULT = false;

    protected boolean editableEnum = EDITABLE_ENUM_EDEFAULT;

    /**
     * This is the only boolean that defaults to true, so eIsSet reports visible as set only when
     * it is false.
     */
    protected static final boolean VISIBLE_EDEFAULT = true;

    protected boolean visible = VISIBLE_EDEFAULT;

    /**
     * Stays null until getRef first builds the list. eIsSet checks for null so that asking whether
     * the feature is set does not create the list.
     */
    protected EList<MetaModel> ref;

    /**
     * Built lazily by getRegex in the same way as ref.
     */
    protected EList<Regex> regex;

    protected static final String MERGE_STRATEGY_EDEFAULT = null;

    protected String mergeStrategy = MERGE_STRATEGY_EDEFAULT;

    protected static final String TREE_NODE_EDEFAULT = null;

    protected String treeNode = TREE_NODE_EDEFAULT;

    protected static final String ROOT_NODE_NAME_EDEFAULT = null;

    protected String rootNodeName = ROOT_NODE_NAME_EDEFAULT;

    protected static final String MODULES_EDEFAULT = null;

    protected String modules = MODULES_EDEFAULT;

    protected static final String PROJECT_EDEFAULT = null;

    protected String project = PROJECT_EDEFAULT;

    protected static final String DESC_EDEFAULT = null;

    protected String desc = DESC_EDEFAULT;

    /**
     * The constructor is protected, so code outside the package or its subclasses cannot create
     * instances with new.
     */
    protected ParameterImpl() {
        super();
    }

    /**
     * Gives the metaclass that EMF's reflective machinery uses to turn the feature IDs in the
     * switches below into feature definitions.
     */
    protected EClass eStaticClass() {
        return MetaModelPackage.Literals.PARAMETER;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void setOrder(int newOrder) {
        // The old value is saved before the assignment so the notification can report both values.
        // A notification is sent even when the new value equals the old one.
        int oldOrder = order;
        order = newOrder;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldOrder, order));
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String newId) {
        String oldId = id;
        id = newId;
        // eNotificationRequired is false when no adapter is listening, which avoids building a
        // notification object nobody will receive. The same check is used in every setter.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldId, id));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
    }

    @Override
    public String getFeature() {
        return feature;
    }

    @Override
    public void setFeature(String newFeature) {
        String oldFeature = feature;
        feature = newFeature;
        if (eNotificationRequired())
            eNotify(
                new ENotificationImpl(this, Notification.SET, 3, oldFeature, feature));
    }

    @Override
    public NumberSystem getNumberSystem() {
        return numberSystem;
    }

    @Override
    public void setNumberSystem(NumberSystem newNumberSystem) {
        NumberSystem oldNumberSystem = numberSystem;
        // A null argument is stored as NUMBER_SYSTEM_EDEFAULT, and the notification reports that
        // substituted value, not null.
        numberSystem = newNumberSystem == null ? NUMBER_SYSTEM_EDEFAULT : newNumberSystem;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4,
                oldNumberSystem, numberSystem));
    }

    @Override
    public String getRange() {
        return range;
    }

    @Override
    public void setRange(String newRange) {
        String oldRange = range;
        range = newRange;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldRange, range));
    }

    @Override
    public String getEnums() {
        return enums;
    }

    @Override
    public void setEnums(String newEnums) {
        String oldEnums = enums;
        enums = newEnums;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldEnums, enums));
    }

    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public void setDefaultValue(String newDefaultValue) {
        String oldDefaultValue = defaultValue;
        defaultValue = newDefaultValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7,
                oldDefaultValue, defaultValue));
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public void setUnit(String newUnit) {
        String oldUnit = unit;
        unit = newUnit;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldUnit, unit));
    }

    @Override
    public BaseDataType getBaseDataType() {
        return baseDataType;
    }

    @Override
    public void setBaseDataType(BaseDataType newBaseDataType) {
        BaseDataType oldBaseDataType = baseDataType;
        // Like setNumberSystem, a null argument becomes BaseDataType.NULL, so the notification's
        // new value is never null.
        baseDataType = newBaseDataType == null ? BASE_DATA_TYPE_EDEFAULT : newBaseDataType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9,
                oldBaseDataType, baseDataType));
    }

    @Override
    public boolean isManyRef() {
        return manyRef;
    }

    @Override
    public void setManyRef(boolean newManyRef) {
        // Unlike the other setters, this one also updates manyRefESet.
        boolean oldManyRef = manyRef;
        manyRef = newManyRef;
        boolean oldManyRefESet = manyRefESet;
        manyRefESet = true;
        // The last notification argument tells listeners whether the feature was unset before this
        // call. For example, a first call setManyRef(false) reports old false, new false and "was
        // unset" true, so listeners can see that the feature became set even though the value did
        // not change.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldManyRef,
                manyRef, !oldManyRefESet));
    }

    @Override
    public void unsetManyRef() {
        // Both the value and the flag are saved before they are reset. The UNSET notification then
        // reports the previous value, the default it returns to, and whether the feature had been
        // set.
        boolean oldManyRef = manyRef;
        boolean oldManyRefESet = manyRefESet;
        manyRef = MANY_REF_EDEFAULT;
        manyRefESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 10, oldManyRef,
                MANY_REF_EDEFAULT, oldManyRefESet));
    }

    /**
     * Returns the flag and not the value. After setManyRef(false) this returns true, while
     * isManyRef() returns false.
     */
    @Override
    public boolean isSetManyRef() {
        return manyRefESet;
    }

    @Override
    public String getSubClass() {
        return subClass;
    }

    @Override
    public void setSubClass(String newSubClass) {
        String oldSubClass = subClass;
        subClass = newSubClass;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSubClass,
                subClass));
    }

    @Override
    public Boolean getMustConfig() {
        return mustConfig;
    }

    @Override
    public void setMustConfig(Boolean newMustConfig) {
        // Accepts null, which is also the default. Passing null makes eIsSet report the feature as
        // not set.
        Boolean oldMustConfig = mustConfig;
        mustConfig = newMustConfig;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12,
                oldMustConfig, mustConfig));
    }

    @Override
    public String getPermission() {
        return permission;
    }

    @Override
    public void setPermission(String newPermission) {
        String oldPermission = permission;
        permission = newPermission;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPermission,
                permission));
    }

    @Override
    public boolean isVisibleInTable() {
        return visibleInTable;
    }

    @Override
    public void setVisibleInTable(boolean newVisibleInTable) {
        boolean oldVisibleInTable = visibleInTable;
        visibleInTable = newVisibleInTable;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14,
                oldVisibleInTable, visibleInTable));
    }

    @Override
    public boolean isBool() {
        return bool;
    }

    @Override
    public void setBool(boolean newBool) {
        boolean oldBool = bool;
        bool = newBool;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldBool, bool));
    }

    @Override
    public boolean isMultiEnum() {
        return multiEnum;
    }

    @Override
    public void setMultiEnum(boolean newMultiEnum) {
        boolean oldMultiEnum = multiEnum;
        multiEnum = newMultiEnum;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldMultiEnum,
                multiEnum));
    }

    @Override
    public boolean isEditableEnum() {
        return editableEnum;
    }

    @Override
    public void setEditableEnum(boolean newEditableEnum) {
        boolean oldEditableEnum = editableEnum;
        editableEnum = newEditableEnum;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17,
                oldEditableEnum, editableEnum));
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean newVisible) {
        boolean oldVisible = visible;
        visible = newVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldVisible,
                visible));
    }

    @Override
    public EList<MetaModel> getRef() {
        // Creates the list the first time it is asked for. EObjectResolvingEList holds references
        // that are not owned: adding a MetaModel here does not change that object's container, and
        // proxy entries are resolved when they are read. The 19 passed to the constructor is the
        // feature ID that appears in this list's notifications.
        if (ref == null) {
            ref = new EObjectResolvingEList<MetaModel>(MetaModel.class, this, 19);
        }
        return ref;
    }

    @Override
    public EList<Regex> getRegex() {
        // EObjectContainmentEList makes this object the container of each Regex added. Adding a
        // Regex that already belongs to another container moves it here, and the old container
        // then gets an eInverseRemove call for its own feature.
        if (regex == null) {
            regex = new EObjectContainmentEList<Regex>(Regex.class, this, 20);
        }
        return regex;
    }

    @Override
    public String getMergeStrategy() {
        return mergeStrategy;
    }

    @Override
    public void setMergeStrategy(String newMergeStrategy) {
        String oldMergeStrategy = mergeStrategy;
        mergeStrategy = newMergeStrategy;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21,
                oldMergeStrategy, mergeStrategy));
    }

    @Override
    public String getTreeNode() {
        return treeNode;
    }

    @Override
    public void setTreeNode(String newTreeNode) {
        String oldTreeNode = treeNode;
        treeNode = newTreeNode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 22, oldTreeNode,
                treeNode));
    }

    @Override
    public String getRootNodeName() {
        return rootNodeName;
    }

    @Override
    public void setRootNodeName(String newRootNodeName) {
        String oldRootNodeName = rootNodeName;
        rootNodeName = newRootNodeName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 23,
                oldRootNodeName, rootNodeName));
    }

    @Override
    public String getModules() {
        return modules;
    }

    @Override
    public void setModules(String newModules) {
        String oldModules = modules;
        modules = newModules;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24, oldModules,
                modules));
    }

    @Override
    public String getProject() {
        return project;
    }

    @Override
    public void setProject(String newProject) {
        String oldProject = project;
        project = newProject;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 25, oldProject,
                project));
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public void setDesc(String newDesc) {
        String oldDesc = desc;
        desc = newDesc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 26, oldDesc, desc));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Called when a contained Regex is being detached from this object, for example because it
        // is moved into another container. For feature 20 the Regex is removed from the regex list
        // with basicRemove, which skips the inverse bookkeeping because that side is already
        // handled. Any other ID goes to the superclass.
        switch (featureID) {
            case 20:
                return ((InternalEList<?>) getRegex()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Maps a feature ID to the typed getter. Primitive results are autoboxed, for example
        // order comes back as an Integer. The resolve and coreType arguments are not used for
        // these features, and IDs outside 0–26 go to the superclass.
        switch (featureID) {
            // Features 19 and 20 return the live list objects, so changes a caller makes to them
            // change this object directly.
            case 0:
                return getOrder();
            case 1:
                return getId();
            case 2:
                return getName();
            case 3:
                return getFeature();
            case 4:
                return getNumberSystem();
            case 5:
                return getRange();
            case 6:
                return getEnums();
            case 7:
                return getDefaultValue();
            case 8:
                return getUnit();
            case 9:
                return getBaseDataType();
            case 10:
                return isManyRef();
            case 11:
                return getSubClass();
            case 12:
                return getMustConfig();
            case 13:
                return getPermission();
            case 14:
                return isVisibleInTable();
            case 15:
                return isBool();
            case 16:
                return isMultiEnum();
            case 17:
                return isEditableEnum();
            case 18:
                return isVisible();
            case 19:
                return getRef();
            case 20:
                return getRegex();
            case 21:
                return getMergeStrategy();
            case 22:
                return getTreeNode();
            case 23:
                return getRootNodeName();
            case 24:
                return getModules();
            case 25:
                return getProject();
            case 26:
                return getDesc();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // Casts newValue to each feature's type before calling its setter. A value of the wrong
        // type throws ClassCastException. A null for a feature backed by a primitive (order and
        // the booleans other than mustConfig) throws NullPointerException when unboxed, while a
        // null for NumberSystem or BaseDataType is turned into the NULL literal by the setter.
        switch (featureID) {
            case 0:
                setOrder((Integer) newValue);
                return;
            case 1:
                setId((String) newValue);
                return;
            case 2:
                setName((String) newValue);
                return;
            case 3:
                setFeature((String) newValue);
                return;
            case 4:
                setNumberSystem((NumberSystem) newValue);
                return;
            case 5:
                setRange((String) newValue);
                return;
            case 6:
                setEnums((String) newValue);
                return;
            case 7:
                setDefaultValue((String) newValue);
                return;
            case 8:
                setUnit((String) newValue);
                return;
            case 9:
                setBaseDataType((BaseDataType) newValue);
                return;
            case 10:
                // Goes through setManyRef, so a reflective set also marks manyRef as set.
                setManyRef((Boolean) newValue);
                return;
            case 11:
                setSubClass((String) newValue);
                return;
            case 12:
                setMustConfig((Boolean) newValue);
                return;
            case 13:
                setPermission((String) newValue);
                return;
            case 14:
                setVisibleInTable((Boolean) newValue);
                return;
            case 15:
                setBool((Boolean) newValue);
                return;
            case 16:
                setMultiEnum((Boolean) newValue);
                return;
            case 17:
                setEditableEnum((Boolean) newValue);
                return;
            case 18:
                setVisible((Boolean) newValue);
                return;
            case 19:
                // The list contents are replaced as a whole: the list is cleared first and then
                // refilled from the given collection, each step sending its own list
                // notifications.
                getRef().clear();
                getRef().addAll((Collection<? extends MetaModel>) newValue);
                return;
            case 20:
                // Clearing the containment list detaches the current Regex children before the new
                // ones are added and take this object as their container.
                getRegex().clear();
                getRegex().addAll((Collection<? extends Regex>) newValue);
                return;
            case 21:
                setMergeStrategy((String) newValue);
                return;
            case 22:
                setTreeNode((String) newValue);
                return;
            case 23:
                setRootNodeName((String) newValue);
                return;
            case 24:
                setModules((String) newValue);
                return;
            case 25:
                setProject((String) newValue);
                return;
            case 26:
                setDesc((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Resets each feature through its setter, so listeners still get a SET notification
        // carrying the default value. Feature 10 uses unsetManyRef so that its flag is cleared
        // too. The lists are emptied but kept, so feature 19 or 20 then reports as not set.
        switch (featureID) {
            case 0:
                setOrder(ORDER_EDEFAULT);
                return;
            case 1:
                setId(ID_EDEFAULT);
                return;
            case 2:
                setName(NAME_EDEFAULT);
                return;
            case 3:
                setFeature(FEATURE_EDEFAULT);
                return;
            case 4:
                setNumberSystem(NUMBER_SYSTEM_EDEFAULT);
                return;
            case 5:
                setRange(RANGE_EDEFAULT);
                return;
            case 6:
                setEnums(ENUMS_EDEFAULT);
                return;
            case 7:
                setDefaultValue(DEFAULT_VALUE_EDEFAULT);
                return;
            case 8:
                setUnit(UNIT_EDEFAULT);
                return;
            case 9:
                setBaseDataType(BASE_DATA_TYPE_EDEFAULT);
                return;
            case 10:
                unsetManyRef();
                return;
            case 11:
                setSubClass(SUB_CLASS_EDEFAULT);
                return;
            case 12:
                setMustConfig(MUST_CONFIG_EDEFAULT);
                return;
            case 13:
                setPermission(PERMISSION_EDEFAULT);
                return;
            case 14:
                setVisibleInTable(VISIBLE_IN_TABLE_EDEFAULT);
                return;
            case 15:
                setBool(BOOL_EDEFAULT);
                return;
            case 16:
                setMultiEnum(MULTI_ENUM_EDEFAULT);
                return;
            case 17:
                setEditableEnum(EDITABLE_ENUM_EDEFAULT);
                return;
            case 18:
                setVisible(VISIBLE_EDEFAULT);
                return;
            case 19:
                getRef().clear();
                return;
            case 20:
                getRegex().clear();
                return;
            case 21:
                setMergeStrategy(MERGE_STRATEGY_EDEFAULT);
                return;
            case 22:
                setTreeNode(TREE_NODE_EDEFAULT);
                return;
            case 23:
                setRootNodeName(ROOT_NODE_NAME_EDEFAULT);
                return;
            case 24:
                setModules(MODULES_EDEFAULT);
                return;
            case 25:
                setProject(PROJECT_EDEFAULT);
                return;
            case 26:
                setDesc(DESC_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // A feature counts as set when it differs from its default. For the null-default Strings
        // and for mustConfig, the ternary reduces to a plain non-null check.
        switch (featureID) {
            case 0:
                return order != ORDER_EDEFAULT;
            case 1:
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case 2:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 3:
                return FEATURE_EDEFAULT == null ? feature != null : !FEATURE_EDEFAULT.equals(feature);
            case 4:
                // Enum fields are compared by identity. This works because enum literals are
                // single instances.
                return numberSystem != NUMBER_SYSTEM_EDEFAULT;
            case 5:
                return RANGE_EDEFAULT == null ? range != null : !RANGE_EDEFAULT.equals(range);
            case 6:
                return ENUMS_EDEFAULT == null ? enums != null : !ENUMS_EDEFAULT.equals(enums);
            case 7:
                return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
            case 8:
                return UNIT_EDEFAULT == null ? unit != null : !UNIT_EDEFAULT.equals(unit);
            case 9:
                return baseDataType != BASE_DATA_TYPE_EDEFAULT;
            case 10:
                // Uses the explicit flag, so feature 10 counts as set after setManyRef(false) even
                // though its value equals the default.
                return isSetManyRef();
            case 11:
                return SUB_CLASS_EDEFAULT == null ? subClass != null : !SUB_CLASS_EDEFAULT.equals(subClass);
            case 12:
                return MUST_CONFIG_EDEFAULT == null ? mustConfig != null : !MUST_CONFIG_EDEFAULT.equals(mustConfig);
            case 13:
                return PERMISSION_EDEFAULT == null ? permission != null : !PERMISSION_EDEFAULT.equals(permission);
            case 14:
                return visibleInTable != VISIBLE_IN_TABLE_EDEFAULT;
            case 15:
                return bool != BOOL_EDEFAULT;
            case 16:
                return multiEnum != MULTI_ENUM_EDEFAULT;
            case 17:
                return editableEnum != EDITABLE_ENUM_EDEFAULT;
            case 18:
                return visible != VISIBLE_EDEFAULT;
            case 19:
                // A list counts as set only when it exists and is non-empty. A list created by a
                // getter and then left empty still counts as not set.
                return ref != null && !ref.isEmpty();
            case 20:
                return regex != null && !regex.isEmpty();
            case 21:
                return MERGE_STRATEGY_EDEFAULT == null ? mergeStrategy != null : !MERGE_STRATEGY_EDEFAULT.equals(mergeStrategy);
            case 22:
                return TREE_NODE_EDEFAULT == null ? treeNode != null : !TREE_NODE_EDEFAULT.equals(treeNode);
            case 23:
                return ROOT_NODE_NAME_EDEFAULT == null ? rootNodeName != null : !ROOT_NODE_NAME_EDEFAULT.equals(rootNodeName);
            case 24:
                return MODULES_EDEFAULT == null ? modules != null : !MODULES_EDEFAULT.equals(modules);
            case 25:
                return PROJECT_EDEFAULT == null ? project != null : !PROJECT_EDEFAULT.equals(project);
            case 26:
                return DESC_EDEFAULT == null ? desc != null : !DESC_EDEFAULT.equals(desc);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy that has not been resolved is printed only with the superclass text (which
        // includes its proxy URI), not with its field values.
        if (eIsProxy())
            return super.toString();

        // Adds the attribute values after the superclass text. The ref and regex lists are not
        // included.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (order: ");
        result.append(order);
        result.append(", id: ");
        result.append(id);
        result.append(", name: ");
        result.append(name);
        result.append(", feature: ");
        result.append(feature);
        result.append(", numberSystem: ");
        result.append(numberSystem);
        result.append(", range: ");
        result.append(range);
        result.append(", enums: ");
        result.append(enums);
        result.append(", defaultValue: ");
        result.append(defaultValue);
        result.append(", unit: ");
        result.append(unit);
        result.append(", baseDataType: ");
        result.append(baseDataType);
        result.append(", manyRef: ");
        // manyRef is printed only when its flag is set; otherwise "<unset>" is shown, so an unset
        // false and an explicit false look different.
        if (manyRefESet) result.append(manyRef); else result.append("<unset>");
        result.append(", subClass: ");
        result.append(subClass);
        result.append(", mustConfig: ");
        result.append(mustConfig);
        result.append(", permission: ");
        result.append(permission);
        result.append(", visibleInTable: ");
        result.append(visibleInTable);
        result.append(", bool: ");
        result.append(bool);
        result.append(", multiEnum: ");
        result.append(multiEnum);
        result.append(", editableEnum: ");
        result.append(editableEnum);
        result.append(", visible: ");
        result.append(visible);
        result.append(", mergeStrategy: ");
        result.append(mergeStrategy);
        result.append(", treeNode: ");
        result.append(treeNode);
        result.append(", rootNodeName: ");
        result.append(rootNodeName);
        result.append(", modules: ");
        result.append(modules);
        result.append(", project: ");
        result.append(project);
        result.append(", desc: ");
        result.append(desc);
        result.append(')');
        return result.toString();
    }
}
