/*
 * Describes one user-defined model node: four nullable strings (classifier, tree node, short name,
 * proxy URI) and two owned lists, one of UserDefinedParameter entries and one of nested
 * UserDefinedModel children, so instances can form a tree of any depth. Attribute setters assign
 * the value and notify attached listeners. Each list is created on first access and gives every
 * added element this object as its container. The reflective eGet, eSet, eUnset and eIsSet methods
 * switch on the package's USER_DEFINED_MODEL feature IDs and call the same accessors, so typed and
 * reflective access behave alike.
 */
package com.huawei.vrtf.extendxcore.metamodel.core.impl;

import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;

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
 * An implementation of the model object '<em><b>User Defined Model</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.UserDefinedModelImpl#getClassifier <em>Classifier</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.UserDefinedModelImpl#getTreeNode <em>Tree Node</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.UserDefinedModelImpl#getShortName <em>Short Name</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.UserDefinedModelImpl#getProxyUri <em>Proxy Uri</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.UserDefinedModelImpl#getUserDefinedParameter <em>User Defined Parameter</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.UserDefinedModelImpl#getUserDefinedModel <em>User Defined Model</em>}</li>
 * </ul>
 */
public class UserDefinedModelImpl extends MinimalEObjectImpl.Container implements UserDefinedModel {
    /**
     * The default value of the '{@link #getClassifier() <em>Classifier</em>}' attribute.
     *
     * @see #getClassifier()
     */
    protected static final String CLASSIFIER_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getClassifier() <em>Classifier</em>}' attribute.
     *
     * @see #getClassifier()
     */
    protected String classifier = CLASSIFIER_EDEFAULT;
    /**
     * The default value of the '{@link #getTreeNode() <em>Tree Node</em>}' attribute.
     *
     * @see #getTreeNode()
     */
    protected static final String TREE_NODE_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getTreeNode() <em>Tree Node</em>}' attribute.
     *
     * @see #getTreeNode()
     */
    protected String treeNode = TREE_NODE_EDEFAULT;
    /**
     * The default value of the '{@link #getShortName() <em>Short Name</em>}' attribute.
     *
     * @see #getShortName()
     */
    protected static final String SHORT_NAME_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getShortName() <em>Short Name</em>}' attribute.
     *
     * @see #getShortName()
     */
    protected String shortName = SHORT_NAME_EDEFAULT;
    /**
     * The default value of the '{@link #getProxyUri() <em>Proxy Uri</em>}' attribute.
     *
     * @see #getProxyUri()
     */
    protected static final String PROXY_URI_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getProxyUri() <em>Proxy Uri</em>}' attribute.
     *
     * @see #getProxyUri()
     */
    protected String proxyUri = PROXY_URI_EDEFAULT;
    /**
     * The cached value of the '{@link #getUserDefinedParameter() <em>User Defined Parameter</em>}' containment reference list.
     *
     * @see #getUserDefinedParameter()
     */
    protected EList<UserDefinedParameter> userDefinedParameter;
    /**
     * The cached value of the '{@link #getUserDefinedModel() <em>User Defined Model</em>}' containment reference list.
     *
     * @see #getUserDefinedModel()
     */
    protected EList<UserDefinedModel> userDefinedModel;

    /**
     * Protected; a new instance has all four strings null and neither list allocated.
     */
    protected UserDefinedModelImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return MetaModelPackage.Literals.USER_DEFINED_MODEL;
    }

    @Override
    public String getClassifier() {
        return classifier;
    }

    @Override
    public void setClassifier(String newClassifier) {
        // The old value is captured for the notification; listeners are told on every call,
        // including one that repeats the current value.
        String oldClassifier = classifier;
        classifier = newClassifier;
        // No notification is built when no adapter is attached or delivery is off.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetaModelPackage.USER_DEFINED_MODEL__CLASSIFIER,
                    oldClassifier, classifier));
    }

    @Override
    public String getTreeNode() {
        return treeNode;
    }

    @Override
    public void setTreeNode(String newTreeNode) {
        // The tree-node string is stored as plain text; nothing here checks it against the nested
        // userDefinedModel list.
        String oldTreeNode = treeNode;
        treeNode = newTreeNode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetaModelPackage.USER_DEFINED_MODEL__TREE_NODE,
                    oldTreeNode, treeNode));
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    @Override
    public void setShortName(String newShortName) {
        // Same assign-then-notify contract as setClassifier, reported under the short-name feature
        // ID.
        String oldShortName = shortName;
        shortName = newShortName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetaModelPackage.USER_DEFINED_MODEL__SHORT_NAME,
                    oldShortName, shortName));
    }

    @Override
    public String getProxyUri() {
        return proxyUri;
    }

    @Override
    public void setProxyUri(String newProxyUri) {
        // Only this string field changes; eSetProxyURI is not called, so eIsProxy and the proxy
        // check in toString are unaffected.
        String oldProxyUri = proxyUri;
        proxyUri = newProxyUri;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetaModelPackage.USER_DEFINED_MODEL__PROXY_URI,
                    oldProxyUri, proxyUri));
    }

    @Override
    public EList<UserDefinedParameter> getUserDefinedParameter() {
        // Created on first access; eIsSet reads the field directly, so a query never allocates an
        // empty list.
        if (userDefinedParameter == null) {
            userDefinedParameter = new EObjectContainmentEList<>(UserDefinedParameter.class, this,
                    MetaModelPackage.USER_DEFINED_MODEL__USER_DEFINED_PARAMETER);
        }
        return userDefinedParameter;
    }

    @Override
    public EList<UserDefinedModel> getUserDefinedModel() {
        // Nested models are contained here, so adding a model that already sits in another
        // container moves it under this one, and a model is in at most one such list at a time.
        if (userDefinedModel == null) {
            userDefinedModel = new EObjectContainmentEList<>(UserDefinedModel.class, this,
                    MetaModelPackage.USER_DEFINED_MODEL__USER_DEFINED_MODEL);
        }
        return userDefinedModel;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Runs when a parameter or nested model leaves from its own side; basicRemove takes it out
        // of the matching list without calling back into it and adds any notification to msgs.
        switch (featureID) {
            case MetaModelPackage.USER_DEFINED_MODEL__USER_DEFINED_PARAMETER:
                return ((InternalEList<?>) getUserDefinedParameter()).basicRemove(otherEnd, msgs);
            case MetaModelPackage.USER_DEFINED_MODEL__USER_DEFINED_MODEL:
                return ((InternalEList<?>) getUserDefinedModel()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // The lists are returned live rather than copied, so reflective callers that modify them
        // change this object.
        switch (featureID) {
            case MetaModelPackage.USER_DEFINED_MODEL__CLASSIFIER:
                return getClassifier();
            case MetaModelPackage.USER_DEFINED_MODEL__TREE_NODE:
                return getTreeNode();
            case MetaModelPackage.USER_DEFINED_MODEL__SHORT_NAME:
                return getShortName();
            case MetaModelPackage.USER_DEFINED_MODEL__PROXY_URI:
                return getProxyUri();
            case MetaModelPackage.USER_DEFINED_MODEL__USER_DEFINED_PARAMETER:
                return getUserDefinedParameter();
            case MetaModelPackage.USER_DEFINED_MODEL__USER_DEFINED_MODEL:
                return getUserDefinedModel();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // String features take a String or null; list features need a Collection and replace the
        // current contents, and any other type throws ClassCastException.
        switch (featureID) {
            case MetaModelPackage.USER_DEFINED_MODEL__CLASSIFIER:
                setClassifier((String) newValue);
                return;
            case MetaModelPackage.USER_DEFINED_MODEL__TREE_NODE:
                setTreeNode((String) newValue);
                return;
            case MetaModelPackage.USER_DEFINED_MODEL__SHORT_NAME:
                setShortName((String) newValue);
                return;
            case MetaModelPackage.USER_DEFINED_MODEL__PROXY_URI:
                setProxyUri((String) newValue);
                return;
            case MetaModelPackage.USER_DEFINED_MODEL__USER_DEFINED_PARAMETER:
                // Clear comes before addAll: setting the parameters to [b, c] while the list holds
                // [a, b] first detaches a and b, then adopts b and c, leaving [b, c] with b
                // attached again.
                getUserDefinedParameter().clear();
                getUserDefinedParameter().addAll((Collection<? extends UserDefinedParameter>) newValue);
                return;
            case MetaModelPackage.USER_DEFINED_MODEL__USER_DEFINED_MODEL:
                getUserDefinedModel().clear();
                getUserDefinedModel().addAll((Collection<? extends UserDefinedModel>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Strings go back to their null defaults through the setters so listeners hear the change,
        // and lists are emptied, which detaches every element.
        switch (featureID) {
            case MetaModelPackage.USER_DEFINED_MODEL__CLASSIFIER:
                setClassifier(CLASSIFIER_EDEFAULT);
                return;
            case MetaModelPackage.USER_DEFINED_MODEL__TREE_NODE:
                setTreeNode(TREE_NODE_EDEFAULT);
                return;
            case MetaModelPackage.USER_DEFINED_MODEL__SHORT_NAME:
                setShortName(SHORT_NAME_EDEFAULT);
                return;
            case MetaModelPackage.USER_DEFINED_MODEL__PROXY_URI:
                setProxyUri(PROXY_URI_EDEFAULT);
                return;
            case MetaModelPackage.USER_DEFINED_MODEL__USER_DEFINED_PARAMETER:
                getUserDefinedParameter().clear();
                return;
            case MetaModelPackage.USER_DEFINED_MODEL__USER_DEFINED_MODEL:
                getUserDefinedModel().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // With null defaults, each string counts as set whenever it is non-null, an empty string
        // included; each list counts as set only when it exists and is non-empty.
        switch (featureID) {
            case MetaModelPackage.USER_DEFINED_MODEL__CLASSIFIER:
                return CLASSIFIER_EDEFAULT == null ? classifier != null : !CLASSIFIER_EDEFAULT.equals(classifier);
            case MetaModelPackage.USER_DEFINED_MODEL__TREE_NODE:
                return TREE_NODE_EDEFAULT == null ? treeNode != null : !TREE_NODE_EDEFAULT.equals(treeNode);
            case MetaModelPackage.USER_DEFINED_MODEL__SHORT_NAME:
                return SHORT_NAME_EDEFAULT == null ? shortName != null : !SHORT_NAME_EDEFAULT.equals(shortName);
            case MetaModelPackage.USER_DEFINED_MODEL__PROXY_URI:
                return PROXY_URI_EDEFAULT == null ? proxyUri != null : !PROXY_URI_EDEFAULT.equals(proxyUri);
            case MetaModelPackage.USER_DEFINED_MODEL__USER_DEFINED_PARAMETER:
                return userDefinedParameter != null && !userDefinedParameter.isEmpty();
            case MetaModelPackage.USER_DEFINED_MODEL__USER_DEFINED_MODEL:
                return userDefinedModel != null && !userDefinedModel.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the inherited text.
        if (eIsProxy())
            return super.toString();

        // Only the four strings are appended, not the lists; classifier "A" and shortName "a" with
        // the rest unset give the inherited text followed by " (classifier: A, treeNode: null,
        // shortName: a, proxyUri: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (classifier: ");
        result.append(classifier);
        result.append(", treeNode: ");
        result.append(treeNode);
        result.append(", shortName: ");
        result.append(shortName);
        result.append(", proxyUri: ");
        result.append(proxyUri);
        result.append(')');
        return result.toString();
    }

} //UserDefinedModelImpl
