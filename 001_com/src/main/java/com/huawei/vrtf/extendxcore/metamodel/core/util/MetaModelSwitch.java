package com.huawei.vrtf.extendxcore.metamodel.core.util;

import com.huawei.vrtf.extendxcore.metamodel.core.DataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.Group;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModel;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModels;
import com.huawei.vrtf.extendxcore.metamodel.core.Parameter;
import com.huawei.vrtf.extendxcore.metamodel.core.Regex;
import com.huawei.vrtf.extendxcore.metamodel.core.Sortable;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
* <!-- begin-user-doc -->
* The <b>Switch</b> for the model's inheritance hierarchy.
* It supports the call {@link #doSwitch(EObject) doSwitch(object)}
* to invoke the <code>caseXXX</code> method for each class of the model,
* starting with the actual class of the object
* and proceeding up the inheritance hierarchy
* until a non-null result is returned,
* which is the result of the switch.
* <!-- end-user-doc -->
* @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage
* @generated
*/
public class MetaModelSwitch<T> extends Switch<T> {
    /**
    * The cached model package
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
    protected static MetaModelPackage modelPackage;

    /**
    * Creates an instance of the switch.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
    public MetaModelSwitch() {
        if (modelPackage == null) {
            modelPackage = MetaModelPackage.eINSTANCE;
        }
    }

    /**
    * Checks whether this is a switch for the given package.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @param ePackage the package in question.
    * @return whether this is a switch for the given package.
     * @generated
    */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        if (ePackage == modelPackage) {
            return true;
        }
        return false;
    }

    /**
    * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
    */
    @SuppressWarnings("checkstyle:FinalLocalVariable")
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0: {
                Sortable sortable = (Sortable)theEObject;
                T result = caseSortable(sortable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1: {
                MetaModels metaModels = (MetaModels)theEObject;
                T result = caseMetaModels(metaModels);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                MetaModel metaModel = (MetaModel)theEObject;
                T result = caseMetaModel(metaModel);
                if (result == null) result = caseSortable(metaModel);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                Parameter parameter = (Parameter)theEObject;
                T result = caseParameter(parameter);
                if (result == null) result = caseSortable(parameter);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                Regex regex = (Regex)theEObject;
                T result = caseRegex(regex);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 5: {
                DataTypes dataTypes = (DataTypes)theEObject;
                T result = caseDataTypes(dataTypes);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 6: {
                UserDefinedModels userDefinedModels = (UserDefinedModels)theEObject;
                T result = caseUserDefinedModels(userDefinedModels);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 7: {
                UserDataTypes userDataTypes = (UserDataTypes)theEObject;
                T result = caseUserDataTypes(userDataTypes);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 8: {
                UserDefinedModel userDefinedModel = (UserDefinedModel)theEObject;
                T result = caseUserDefinedModel(userDefinedModel);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 9: {
                UserDefinedParameter userDefinedParameter = (UserDefinedParameter)theEObject;
                T result = caseUserDefinedParameter(userDefinedParameter);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 10: {
                Group group = (Group)theEObject;
                T result = caseGroup(group);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
    * Returns the result of interpreting the object as an instance of '<em>Sortable</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Sortable</em>'.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.util.MetaModelSwitch#doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
    public T caseSortable(Sortable object) {
        return null;
    }

    /**
    * Returns the result of interpreting the object as an instance of '<em>Meta Models</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Meta Models</em>'.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.util.MetaModelSwitch#doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
    public T caseMetaModels(MetaModels object) {
        return null;
    }

    /**
    * Returns the result of interpreting the object as an instance of '<em>Meta Model</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Meta Model</em>'.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.util.MetaModelSwitch#doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
    public T caseMetaModel(MetaModel object) {
        return null;
    }

    /**
    * Returns the result of interpreting the object as an instance of '<em>Parameter</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Parameter</em>'.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.util.MetaModelSwitch#doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
    public T caseParameter(Parameter object) {
        return null;
    }

    /**
    * Returns the result of interpreting the object as an instance of '<em>Regex</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Regex</em>'.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.util.MetaModelSwitch#doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
    public T caseRegex(Regex object) {
        return null;
    }

    /**
    * Returns the result of interpreting the object as an instance of '<em>Data Types</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Data Types</em>'.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.util.MetaModelSwitch#doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
    public T caseDataTypes(DataTypes object) {
        return null;
    }

    /**
    * Returns the result of interpreting the object as an instance of '<em>User Defined Models</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>User Defined Models</em>'.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.util.MetaModelSwitch#doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
    public T caseUserDefinedModels(UserDefinedModels object) {
        return null;
    }

    /**
    * Returns the result of interpreting the object as an instance of '<em>User Data Types</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>User Data Types</em>'.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.util.MetaModelSwitch#doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
    public T caseUserDataTypes(UserDataTypes object) {
        return null;
    }

    /**
    * Returns the result of interpreting the object as an instance of '<em>User Defined Model</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>User Defined Model</em>'.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.util.MetaModelSwitch#doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
    public T caseUserDefinedModel(UserDefinedModel object) {
        return null;
    }

    /**
    * Returns the result of interpreting the object as an instance of '<em>User Defined Parameter</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>User Defined Parameter</em>'.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.util.MetaModelSwitch#doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
    public T caseUserDefinedParameter(UserDefinedParameter object) {
        return null;
    }

    /**
    * Returns the result of interpreting the object as an instance of '<em>Group</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Group</em>'.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.util.MetaModelSwitch#doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
    public T caseGroup(Group object) {
        return null;
    }

    /**
    * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
    * <!-- begin-user-doc -->
    * This implementation returns null;
    * returning a non-null result will terminate the switch, but this is the last case anyway.
    * <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.util.MetaModelSwitch#doSwitch(org.eclipse.emf.ecore.EObject)
    * @generated
    */
    public T defaultCase(EObject object) {
        return null;
    }

} //MetaModelSwitch
