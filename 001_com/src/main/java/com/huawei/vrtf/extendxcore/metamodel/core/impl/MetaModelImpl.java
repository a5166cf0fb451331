package com.huawei.vrtf.extendxcore.metamodel.core.impl;

import com.huawei.vrtf.extendxcore.metamodel.core.MetaModel;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage;
import com.huawei.vrtf.extendxcore.metamodel.core.Parameter;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Meta Model</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getOrder <em>Order</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getClassifier <em>Classifier</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getPackage <em>Package</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getNote <em>Note</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getClassPath <em>Class Path</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getTreeNode <em>Tree Node</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getRoles <em>Roles</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getLowerBound <em>Lower Bound</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getUpperBound <em>Upper Bound</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getDisableValidation <em>Disable Validation</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getMetaModel <em>Meta Model</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getParameter <em>Parameter</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#isShowShortName <em>Show Short Name</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getShortNameAlias <em>Short Name Alias</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getRefClassifier <em>Ref Classifier</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#isMountOnTree <em>Mount On Tree</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getModules <em>Modules</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getProject <em>Project</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelImpl#getDesc <em>Desc</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class MetaModelImpl extends MinimalEObjectImpl.Container implements MetaModel {
    /**
     * The default value of the '{@link #getOrder() <em>Order</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getOrder()
     * @generated
     * @ordered
     */
    protected static final int ORDER_EDEFAULT = 0;
    /**
     * The cached value of the '{@link #getOrder() <em>Order</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getOrder()
     * @generated
     * @ordered
     */
    protected int order = ORDER_EDEFAULT;
    /**
     * The default value of the '{@link #getClassifier() <em>Classifier</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getClassifier()
     * @generated
     * @ordered
     */
    protected static final String CLASSIFIER_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getClassifier() <em>Classifier</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getClassifier()
     * @generated
     * @ordered
     */
    protected String classifier = CLASSIFIER_EDEFAULT;
    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected static final String ID_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getId()
     * @generated
     * @ordered
     */
    protected String id = ID_EDEFAULT;
    /**
     * The default value of the '{@link #getPackage() <em>Package</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPackage()
     * @generated
     * @ordered
     */
    protected static final String PACKAGE_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getPackage() <em>Package</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPackage()
     * @generated
     * @ordered
     */
    protected String package_ = PACKAGE_EDEFAULT;
    /**
     * The default value of the '{@link #getNote() <em>Note</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getNote()
     * @generated
     * @ordered
     */
    protected static final String NOTE_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getNote() <em>Note</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getNote()
     * @generated
     * @ordered
     */
    protected String note = NOTE_EDEFAULT;
    /**
     * The default value of the '{@link #getClassPath() <em>Class Path</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getClassPath()
     * @generated
     * @ordered
     */
    protected static final String CLASS_PATH_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getClassPath() <em>Class Path</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getClassPath()
     * @generated
     * @ordered
     */
    protected String classPath = CLASS_PATH_EDEFAULT;
    /**
     * The default value of the '{@link #getTreeNode() <em>Tree Node</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getTreeNode()
     * @generated
     * @ordered
     */
    protected static final String TREE_NODE_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getTreeNode() <em>Tree Node</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getTreeNode()
     * @generated
     * @ordered
     */
    protected String treeNode = TREE_NODE_EDEFAULT;
    /**
     * The default value of the '{@link #getRoles() <em>Roles</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getRoles()
     * @generated
     * @ordered
     */
    protected static final String ROLES_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getRoles() <em>Roles</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getRoles()
     * @generated
     * @ordered
     */
    protected String roles = ROLES_EDEFAULT;
    /**
     * The default value of the '{@link #getLowerBound() <em>Lower Bound</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getLowerBound()
     * @generated
     * @ordered
     */
    protected static final int LOWER_BOUND_EDEFAULT = 0;
    /**
     * The cached value of the '{@link #getLowerBound() <em>Lower Bound</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getLowerBound()
     * @generated
     * @ordered
     */
    protected int lowerBound = LOWER_BOUND_EDEFAULT;
    /**
     * The default value of the '{@link #getUpperBound() <em>Upper Bound</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getUpperBound()
     * @generated
     * @ordered
     */
    protected static final int UPPER_BOUND_EDEFAULT = -1;
    /**
     * The cached value of the '{@link #getUpperBound() <em>Upper Bound</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getUpperBound()
     * @generated
     * @ordered
     */
    protected int upperBound = UPPER_BOUND_EDEFAULT;
    /**
     * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDisplayName()
     * @generated
     * @ordered
     */
    protected static final String DISPLAY_NAME_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDisplayName()
     * @generated
     * @ordered
     */
    protected String displayName = DISPLAY_NAME_EDEFAULT;
    /**
     * The default value of the '{@link #getDisableValidation() <em>Disable Validation</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDisableValidation()
     * @generated
     * @ordered
     */
    protected static final String DISABLE_VALIDATION_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getDisableValidation() <em>Disable Validation</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDisableValidation()
     * @generated
     * @ordered
     */
    protected String disableValidation = DISABLE_VALIDATION_EDEFAULT;
    /**
     * The cached value of the '{@link #getMetaModel() <em>Meta Model</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getMetaModel()
     * @generated
     * @ordered
     */
    protected EList<MetaModel> metaModel;
    /**
     * The cached value of the '{@link #getParameter() <em>Parameter</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getParameter()
     * @generated
     * @ordered
     */
    protected EList<Parameter> parameter;
    /**
     * The default value of the '{@link #isShowShortName() <em>Show Short Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isShowShortName()
     * @generated
     * @ordered
     */
    protected static final boolean SHOW_SHORT_NAME_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isShowShortName() <em>Show Short Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isShowShortName()
     * @generated
     * @ordered
     */
    protected boolean showShortName = SHOW_SHORT_NAME_EDEFAULT;
    /**
     * The default value of the '{@link #getShortNameAlias() <em>Short Name Alias</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getShortNameAlias()
     * @generated
     * @ordered
     */
    protected static final String SHORT_NAME_ALIAS_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getShortNameAlias() <em>Short Name Alias</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getShortNameAlias()
     * @generated
     * @ordered
     */
    protected String shortNameAlias = SHORT_NAME_ALIAS_EDEFAULT;
    /**
     * The cached value of the '{@link #getRefClassifier() <em>Ref Classifier</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getRefClassifier()
     * @generated
     * @ordered
     */
    protected MetaModel refClassifier;
    /**
     * The default value of the '{@link #isMountOnTree() <em>Mount On Tree</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isMountOnTree()
     * @generated
     * @ordered
     */
    protected static final boolean MOUNT_ON_TREE_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isMountOnTree() <em>Mount On Tree</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #isMountOnTree()
     * @generated
     * @ordered
     */
    protected boolean mountOnTree = MOUNT_ON_TREE_EDEFAULT;
    /**
     * The default value of the '{@link #getModules() <em>Modules</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getModules()
     * @generated
     * @ordered
     */
    protected static final String MODULES_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getModules() <em>Modules</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getModules()
     * @generated
     * @ordered
     */
    protected String modules = MODULES_EDEFAULT;
    /**
     * The default value of the '{@link #getProject() <em>Project</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getProject()
     * @generated
     * @ordered
     */
    protected static final String PROJECT_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getProject() <em>Project</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getProject()
     * @generated
     * @ordered
     */
    protected String project = PROJECT_EDEFAULT;
    /**
     * The default value of the '{@link #getDesc() <em>Desc</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDesc()
     * @generated
     * @ordered
     */
    protected static final String DESC_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getDesc() <em>Desc</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDesc()
     * @generated
     * @ordered
     */
    protected String desc = DESC_EDEFAULT;

    protected MetaModelImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return MetaModelPackage.Literals.META_MODEL;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void setOrder(int newOrder) {
        int oldOrder = order;
        order = newOrder;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldOrder, order));
    }

    @Override
    public String getClassifier() {
        return classifier;
    }

    @Override
    public void setClassifier(String newClassifier) {
        String oldClassifier = classifier;
        classifier = newClassifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldClassifier, classifier));
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String newId) {
        String oldId = id;
        id = newId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldId, id));
    }

    @Override
    public String getPackage() {
        return package_;
    }

    @Override
    public void setPackage(String newPackage) {
        String oldPackage = package_;
        package_ = newPackage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPackage, package_));
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public void setNote(String newNote) {
        String oldNote = note;
        note = newNote;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldNote, note));
    }

    @Override
    public String getClassPath() {
        return classPath;
    }

    @Override
    public void setClassPath(String newClassPath) {
        String oldClassPath = classPath;
        classPath = newClassPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldClassPath, classPath));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldTreeNode, treeNode));
    }

    @Override
    public String getRoles() {
        return roles;
    }

    @Override
    public void setRoles(String newRoles) {
        String oldRoles = roles;
        roles = newRoles;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldRoles, roles));
    }

    @Override
    public int getLowerBound() {
        return lowerBound;
    }

    @Override
    public void setLowerBound(int newLowerBound) {
        int oldLowerBound = lowerBound;
        lowerBound = newLowerBound;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldLowerBound, lowerBound));
    }

    @Override
    public int getUpperBound() {
        return upperBound;
    }

    @Override
    public void setUpperBound(int newUpperBound) {
        int oldUpperBound = upperBound;
        upperBound = newUpperBound;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldUpperBound, upperBound));
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String newDisplayName) {
        String oldDisplayName = displayName;
        displayName = newDisplayName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldDisplayName, displayName));
    }

    @Override
    public String getDisableValidation() {
        return disableValidation;
    }

    @Override
    public void setDisableValidation(String newDisableValidation) {
        String oldDisableValidation = disableValidation;
        disableValidation = newDisableValidation;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDisableValidation, disableValidation));
    }

    @Override
    public EList<MetaModel> getMetaModel() {
        if (metaModel == null) {
            metaModel = new EObjectContainmentEList<MetaModel>(MetaModel.class, this, 12);
        }
        return metaModel;
    }

    @Override
    public EList<Parameter> getParameter() {
        if (parameter == null) {
            parameter = new EObjectContainmentEList<Parameter>(Parameter.class, this, 13);
        }
        return parameter;
    }

    @Override
    public boolean isShowShortName() {
        return showShortName;
    }

    @Override
    public void setShowShortName(boolean newShowShortName) {
        boolean oldShowShortName = showShortName;
        showShortName = newShowShortName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldShowShortName, showShortName));
    }

    @Override
    public String getShortNameAlias() {
        return shortNameAlias;
    }

    @Override
    public void setShortNameAlias(String newShortNameAlias) {
        String oldShortNameAlias = shortNameAlias;
        shortNameAlias = newShortNameAlias;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldShortNameAlias, shortNameAlias));
    }

    @Override
    public MetaModel getRefClassifier() {
        if (refClassifier != null && refClassifier.eIsProxy()) {
            InternalEObject oldRefClassifier = (InternalEObject) refClassifier;
            refClassifier = (MetaModel) eResolveProxy(oldRefClassifier);
            if (refClassifier != oldRefClassifier) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldRefClassifier, refClassifier));
            }
        }
        return refClassifier;
    }

    public MetaModel basicGetRefClassifier() {
        return refClassifier;
    }

    @Override
    public void setRefClassifier(MetaModel newRefClassifier) {
        MetaModel oldRefClassifier = refClassifier;
        refClassifier = newRefClassifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldRefClassifier, refClassifier));
    }

    @Override
    public boolean isMountOnTree() {
        return mountOnTree;
    }

    @Override
    public void setMountOnTree(boolean newMountOnTree) {
        boolean oldMountOnTree = mountOnTree;
        mountOnTree = newMountOnTree;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldMountOnTree, mountOnTree));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldModules, modules));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 19, oldProject, project));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldDesc, desc));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 12:
                return ((InternalEList<?>) getMetaModel()).basicRemove(otherEnd, msgs);
            case 13:
                return ((InternalEList<?>) getParameter()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getOrder();
            case 1:
                return getClassifier();
            case 2:
                return getId();
            case 3:
                return getPackage();
            case 4:
                return getNote();
            case 5:
                return getClassPath();
            case 6:
                return getTreeNode();
            case 7:
                return getRoles();
            case 8:
                return getLowerBound();
            case 9:
                return getUpperBound();
            case 10:
                return getDisplayName();
            case 11:
                return getDisableValidation();
            case 12:
                return getMetaModel();
            case 13:
                return getParameter();
            case 14:
                return isShowShortName();
            case 15:
                return getShortNameAlias();
            case 16:
                if (resolve) return getRefClassifier();
                return basicGetRefClassifier();
            case 17:
                return isMountOnTree();
            case 18:
                return getModules();
            case 19:
                return getProject();
            case 20:
                return getDesc();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setOrder((Integer) newValue);
                return;
            case 1:
                setClassifier((String) newValue);
                return;
            case 2:
                setId((String) newValue);
                return;
            case 3:
                setPackage((String) newValue);
                return;
            case 4:
                setNote((String) newValue);
                return;
            case 5:
                setClassPath((String) newValue);
                return;
            case 6:
                setTreeNode((String) newValue);
                return;
            case 7:
                setRoles((String) newValue);
                return;
            case 8:
                setLowerBound((Integer) newValue);
                return;
            case 9:
                setUpperBound((Integer) newValue);
                return;
            case 10:
                setDisplayName((String) newValue);
                return;
            case 11:
                setDisableValidation((String) newValue);
                return;
            case 12:
                getMetaModel().clear();
                getMetaModel().addAll((Collection<? extends MetaModel>) newValue);
                return;
            case 13:
                getParameter().clear();
                getParameter().addAll((Collection<? extends Parameter>) newValue);
                return;
            case 14:
                setShowShortName((Boolean) newValue);
                return;
            case 15:
                setShortNameAlias((String) newValue);
                return;
            case 16:
                setRefClassifier((MetaModel) newValue);
                return;
            case 17:
                setMountOnTree((Boolean) newValue);
                return;
            case 18:
                setModules((String) newValue);
                return;
            case 19:
                setProject((String) newValue);
                return;
            case 20:
                setDesc((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setOrder(ORDER_EDEFAULT);
                return;
            case 1:
                setClassifier(CLASSIFIER_EDEFAULT);
                return;
            case 2:
                setId(ID_EDEFAULT);
                return;
            case 3:
                setPackage(PACKAGE_EDEFAULT);
                return;
            case 4:
                setNote(NOTE_EDEFAULT);
                return;
            case 5:
                setClassPath(CLASS_PATH_EDEFAULT);
                return;
            case 6:
                setTreeNode(TREE_NODE_EDEFAULT);
                return;
            case 7:
                setRoles(ROLES_EDEFAULT);
                return;
            case 8:
                setLowerBound(LOWER_BOUND_EDEFAULT);
                return;
            case 9:
                setUpperBound(UPPER_BOUND_EDEFAULT);
                return;
            case 10:
                setDisplayName(DISPLAY_NAME_EDEFAULT);
                return;
            case 11:
                setDisableValidation(DISABLE_VALIDATION_EDEFAULT);
                return;
            case 12:
                getMetaModel().clear();
                return;
            case 13:
                getParameter().clear();
                return;
            case 14:
                setShowShortName(SHOW_SHORT_NAME_EDEFAULT);
                return;
            case 15:
                setShortNameAlias(SHORT_NAME_ALIAS_EDEFAULT);
                return;
            case 16:
                setRefClassifier((MetaModel) null);
                return;
            case 17:
                setMountOnTree(MOUNT_ON_TREE_EDEFAULT);
                return;
            case 18:
                setModules(MODULES_EDEFAULT);
                return;
            case 19:
                setProject(PROJECT_EDEFAULT);
                return;
            case 20:
                setDesc(DESC_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return order != ORDER_EDEFAULT;
            case 1:
                return CLASSIFIER_EDEFAULT == null ? classifier != null : !CLASSIFIER_EDEFAULT.equals(classifier);
            case 2:
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case 3:
                return PACKAGE_EDEFAULT == null ? package_ != null : !PACKAGE_EDEFAULT.equals(package_);
            case 4:
                return NOTE_EDEFAULT == null ? note != null : !NOTE_EDEFAULT.equals(note);
            case 5:
                return CLASS_PATH_EDEFAULT == null ? classPath != null : !CLASS_PATH_EDEFAULT.equals(classPath);
            case 6:
                return TREE_NODE_EDEFAULT == null ? treeNode != null : !TREE_NODE_EDEFAULT.equals(treeNode);
            case 7:
                return ROLES_EDEFAULT == null ? roles != null : !ROLES_EDEFAULT.equals(roles);
            case 8:
                return lowerBound != LOWER_BOUND_EDEFAULT;
            case 9:
                return upperBound != UPPER_BOUND_EDEFAULT;
            case 10:
                return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
            case 11:
                return DISABLE_VALIDATION_EDEFAULT == null ? disableValidation != null : !DISABLE_VALIDATION_EDEFAULT.equals(disableValidation);
            case 12:
                return metaModel != null && !metaModel.isEmpty();
            case 13:
                return parameter != null && !parameter.isEmpty();
            case 14:
                return showShortName != SHOW_SHORT_NAME_EDEFAULT;
            case 15:
                return SHORT_NAME_ALIAS_EDEFAULT == null ? shortNameAlias != null : !SHORT_NAME_ALIAS_EDEFAULT.equals(shortNameAlias);
            case 16:
                return refClassifier != null;
            case 17:
                return mountOnTree != MOUNT_ON_TREE_EDEFAULT;
            case 18:
                return MODULES_EDEFAULT == null ? modules != null : !MODULES_EDEFAULT.equals(modules);
            case 19:
                return PROJECT_EDEFAULT == null ? project != null : !PROJECT_EDEFAULT.equals(project);
            case 20:
                return DESC_EDEFAULT == null ? desc != null : !DESC_EDEFAULT.equals(desc);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (order: ");
        result.append(order);
        result.append(", classifier: ");
        result.append(classifier);
        result.append(", id: ");
        result.append(id);
        result.append(", package: ");
        result.append(package_);
        result.append(", note: ");
        result.append(note);
        result.append(", classPath: ");
        result.append(classPath);
        result.append(", treeNode: ");
        result.append(treeNode);
        result.append(", roles: ");
        result.append(roles);
        result.append(", lowerBound: ");
        result.append(lowerBound);
        result.append(", upperBound: ");
        result.append(upperBound);
        result.append(", displayName: ");
        result.append(displayName);
        result.append(", disableValidation: ");
        result.append(disableValidation);
        result.append(", showShortName: ");
        result.append(showShortName);
        result.append(", shortNameAlias: ");
        result.append(shortNameAlias);
        result.append(", mountOnTree: ");
        result.append(mountOnTree);
        result.append(", modules: ");
        result.append(modules);
        result.append(", project: ");
        result.append(project);
        result.append(", desc: ");
        result.append(desc);
        result.append(')');
        return result.toString();
    }

} //MetaModelImpl
