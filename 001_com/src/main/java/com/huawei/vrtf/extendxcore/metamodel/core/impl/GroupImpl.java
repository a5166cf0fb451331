package com.huawei.vrtf.extendxcore.metamodel.core.impl;

import com.huawei.vrtf.extendxcore.metamodel.core.Group;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;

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
 * An implementation of the model object '<em><b>Group</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link GroupImpl#getShortName <em>Short Name</em>}</li>
 *   <li>{@link GroupImpl#getUserDefinedModel <em>User Defined Model</em>}</li>
 *   <li>{@link GroupImpl#getGroup <em>Group</em>}</li>
 *   <li>{@link GroupImpl#getTreeNode <em>Tree Node</em>}</li>
 * </ul>
 *
 */
public class GroupImpl extends MinimalEObjectImpl.Container implements Group {
    /**
     * The default value of the '{@link #getShortName() <em>Short Name</em>}' attribute.
     * <p>
     *
     * @see #getShortName()
     */
    protected static final String SHORT_NAME_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getShortName() <em>Short Name</em>}' attribute.
     * <p>
     *
     * @see #getShortName()
     */
    protected String shortName = SHORT_NAME_EDEFAULT;
    /**
     * The cached value of the '{@link #getUserDefinedModel() <em>User Defined Model</em>}' containment reference list.
     * <p>
     *
     * @see #getUserDefinedModel()
     */
    protected EList<UserDefinedModel> userDefinedModel;
    /**
     * The cached value of the '{@link #getGroup() <em>Group</em>}' containment reference list.
     * <p>
     *
     */
    protected EList<Group> group;
    /**
     * The default value of the '{@link #getTreeNode() <em>Tree Node</em>}' attribute.
     * <p>
     *
     */
    protected static final String TREE_NODE_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getTreeNode() <em>Tree Node</em>}' attribute.
     * <p>
     *
     */
    protected String treeNode = TREE_NODE_EDEFAULT;

    /**
     * Constructor
     */
    protected GroupImpl() {

    }

    /**
     * <!-- begin-user-doc -->
     * @return Object Model
     * <!-- end-user-doc -->
     */
    @Override
    protected EClass eStaticClass() {
        return MetaModelPackage.Literals.GROUP;

    }

    /**
     * <!-- begin-user-doc -->
     * @return Nickname
     * <!-- end-user-doc -->
     */
    @Override
    public String getShortName() {
        return shortName;

    }

    /**
     * <!-- begin-user-doc -->
     * @param newShortName New Nickname
     * <!-- end-user-doc -->
     */
    @Override
    public void setShortName(String newShortName) {
        String oldShortName = shortName;
        shortName = newShortName;
        if (eNotificationRequired()) {
            // The notification carries the old and new values under feature ID 0. Listeners read
            // that ID, so it must stay in step with the IDs in eGet and eSet. No notification is
            // built when nobody is listening.
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldShortName, shortName));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * @return Universal Objects
     * <!-- end-user-doc -->
     */
    @Override
    public EList<UserDefinedModel> getUserDefinedModel() {
        if (userDefinedModel == null) {
            // This list uses feature ID 1 and the group list uses ID 2. Both make this group the
            // container of what they hold, so adding an object here detaches it from any earlier
            // container.
            userDefinedModel = new EObjectContainmentEList<UserDefinedModel>(UserDefinedModel.class, this, 1);
        }
        return userDefinedModel;
    }

    /**
     * <!-- begin-user-doc -->
     * @return Group
     * <!-- end-user-doc -->
     */
    @Override
    public EList<Group> getGroup() {
        if (group == null) {
            group = new EObjectContainmentEList<Group>(Group.class, this, 2);
        }
        return group;
    }

    /**
     * <!-- begin-user-doc -->
     * @return Tree Node
     * <!-- end-user-doc -->
     */
    @Override
    public String getTreeNode() {
        return treeNode;
    }

    /**
     * <!-- begin-user-doc -->
     * @param newTreeNode New Tree Node
     * <!-- end-user-doc -->
     */
    @Override
    public void setTreeNode(String newTreeNode) {
        String oldTreeNode = treeNode;
        treeNode = newTreeNode;
        if (eNotificationRequired()) {
            // Feature ID 3 is the tree node. It must match the case labels in eGet, eSet, eUnset
            // and eIsSet.
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldTreeNode, treeNode));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * @param otherEnd Other ends
     * @param featureID Feature ID
     * @param msgs Message information
     * @return Notification chain
     * <!-- end-user-doc -->
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 1:
                // Only the containment lists, IDs 1 and 2, need an inverse remove. The string
                // attributes, IDs 0 and 3, have no opposite end, so they fall through to the
                // superclass.
                return ((InternalEList<?>)getUserDefinedModel()).basicRemove(otherEnd, msgs);
            case 2:
                return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
            default:
                return super.eInverseRemove(otherEnd, featureID, msgs);

        }
    }

    /**
     * <!-- begin-user-doc -->
     * @param featureID Feature ID
     * @param resolve Whether to analyze
     * @param coreType Kernel Type
     * @return Object information
     * <!-- end-user-doc -->
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getShortName();
            case 1:
                return getUserDefinedModel();
            case 2:
                return getGroup();
            case 3:
                return getTreeNode();
            default:
                return super.eGet(featureID, resolve, coreType);

        }
    }

    /**
     * <!-- begin-user-doc -->
     * @param featureID Feature ID
     * @param newValue New value
     * <!-- end-user-doc -->
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                // String attributes go through their setters, so eSet raises the same
                // notifications as a direct call. A non-String value fails the cast.
                setShortName((String) newValue);
                return;
            case 1:
                // Clear, then add all: the list ends up holding exactly the given collection, in
                // its order. A null collection empties the list before failing.
                getUserDefinedModel().clear();
                getUserDefinedModel().addAll((Collection<? extends UserDefinedModel>) newValue);
                return;
            case 2:
                getGroup().clear();
                getGroup().addAll((Collection<? extends Group>) newValue);
                return;
            case 3:
                setTreeNode((String) newValue);
                return;
            default:
                super.eSet(featureID, newValue);
                return;

        }
    }

    /**
     * <!-- begin-user-doc -->
     * @param featureID Feature ID
     * <!-- end-user-doc -->
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting restores the default, which is null. Through the setter, this also
                // notifies listeners.
                setShortName(SHORT_NAME_EDEFAULT);
                return;
            case 1:
                getUserDefinedModel().clear();
                return;
            case 2:
                getGroup().clear();
                return;
            case 3:
                setTreeNode(TREE_NODE_EDEFAULT);
                return;
            default:
                super.eUnset(featureID);
                return;

        }
    }

    /**
     * <!-- begin-user-doc -->
     * @param featureID Feature ID
     * @return Set information
     * <!-- end-user-doc -->
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // With a null default, the attribute counts as set whenever it holds any non-null
                // string, including an empty one.
                return SHORT_NAME_EDEFAULT == null ? shortName != null : !SHORT_NAME_EDEFAULT.equals(shortName);
            case 1:
                // A list that was never created and an empty list both count as unset.
                if (this.userDefinedModel == null || this.userDefinedModel.isEmpty()) {
                    return false;
                } else {
                    return true;

                }
            case 2:
                if (this.group == null || this.group.isEmpty()) {
                    return false;
                } else {
                    return true;

                }
            case 3:
                return TREE_NODE_EDEFAULT == null ? treeNode != null : !TREE_NODE_EDEFAULT.equals(treeNode);
            default:
                return super.eIsSet(featureID);

        }
    }

    /**
     * <!-- begin-user-doc -->
     * @return Conversion information
     * <!-- end-user-doc -->
     */
    @Override
    public String toString() {
        // A proxy has not been resolved, so its attribute fields carry no loaded data. Only the
        // superclass text, which includes the proxy URI, is shown.
        if (eIsProxy()) {
            return super.toString();

        }
        // Example output: a suffix like " (shortName: a, treeNode: null)" appended to the
        // superclass text. Null values print as the word null.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (shortName: ");
        result.append(shortName);
        result.append(", treeNode: ");
        result.append(treeNode);
        result.append(')');
        return result.toString();

    }

} // GroupImpl
