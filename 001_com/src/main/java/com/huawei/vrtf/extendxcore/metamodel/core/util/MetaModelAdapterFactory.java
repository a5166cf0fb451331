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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
* <!-- begin-user-doc -->
* The <b>Adapter Factory</b> for the model.
* It provides an adapter <code>createXXX</code> method for each class of the model.
* <!-- end-user-doc -->
* @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage
* @generated
*/
public class MetaModelAdapterFactory extends AdapterFactoryImpl {
    /**
    * The cached model package.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
    protected static MetaModelPackage modelPackage;

    /**
    * Creates an instance of the adapter factory.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
    public MetaModelAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = MetaModelPackage.eINSTANCE;
        }
    }

    /**
    * Returns whether this factory is applicable for the type of the object.
    * <!-- begin-user-doc -->
    * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
    * <!-- end-user-doc -->
    * @return whether this factory is applicable for the type of the object.
     * @generated
    */
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            if (((EObject) object).eClass().getEPackage() == modelPackage) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
    * The switch that delegates to the <code>createXXX</code> methods.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
    protected MetaModelSwitch<Adapter> modelSwitch =
        new MetaModelSwitch<Adapter>() {
            @Override
            public Adapter caseSortable(Sortable object) {
                return createSortableAdapter();
            }
            @Override
            public Adapter caseMetaModels(MetaModels object) {
                return createMetaModelsAdapter();
            }
            @Override
            public Adapter caseMetaModel(MetaModel object) {
                return createMetaModelAdapter();
            }
            @Override
            public Adapter caseParameter(Parameter object) {
                return createParameterAdapter();
            }
            @Override
            public Adapter caseRegex(Regex object) {
                return createRegexAdapter();
            }
            @Override
            public Adapter caseDataTypes(DataTypes object) {
                return createDataTypesAdapter();
            }
            @Override
            public Adapter caseUserDefinedModels(UserDefinedModels object) {
                return createUserDefinedModelsAdapter();
            }
            @Override
            public Adapter caseUserDataTypes(UserDataTypes object) {
                return createUserDataTypesAdapter();
            }
            @Override
            public Adapter caseUserDefinedModel(UserDefinedModel object) {
                return createUserDefinedModelAdapter();
            }
            @Override
            public Adapter caseUserDefinedParameter(UserDefinedParameter object) {
                return createUserDefinedParameterAdapter();
            }
            @Override
            public Adapter caseGroup(Group object) {
                return createGroupAdapter();
            }
            @Override
            public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

    /**
    * Creates an adapter for the <code>target</code>.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @param target the object to adapt.
    * @return the adapter for the <code>target</code>.
    * @generated
    */
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject) target);
    }

    /**
    * Creates a new adapter for an object of class '{@link com.huawei.vrtf.extendxcore.metamodel.core.Sortable <em>Sortable</em>}'.
    * <!-- begin-user-doc -->
    * This default implementation returns null so that we can easily ignore cases;
    * it's useful to ignore a case when inheritance will catch all the cases anyway.
    * <!-- end-user-doc -->
    * @return the new adapter.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.Sortable
    * @generated
    */
    public Adapter createSortableAdapter() {
        return null;
    }

    /**
    * Creates a new adapter for an object of class '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModels <em>Meta Models</em>}'.
    * <!-- begin-user-doc -->
    * This default implementation returns null so that we can easily ignore cases;
    * it's useful to ignore a case when inheritance will catch all the cases anyway.
    * <!-- end-user-doc -->
    * @return the new adapter.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModels
    * @generated
    */
    public Adapter createMetaModelsAdapter() {
        return null;
    }

    /**
    * Creates a new adapter for an object of class '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel <em>Meta Model</em>}'.
    * <!-- begin-user-doc -->
    * This default implementation returns null so that we can easily ignore cases;
    * it's useful to ignore a case when inheritance will catch all the cases anyway.
    * <!-- end-user-doc -->
    * @return the new adapter.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModel
    * @generated
    */
    public Adapter createMetaModelAdapter() {
        return null;
    }

    /**
    * Creates a new adapter for an object of class '{@link com.huawei.vrtf.extendxcore.metamodel.core.Parameter <em>Parameter</em>}'.
    * <!-- begin-user-doc -->
    * This default implementation returns null so that we can easily ignore cases;
    * it's useful to ignore a case when inheritance will catch all the cases anyway.
    * <!-- end-user-doc -->
    * @return the new adapter.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.Parameter
    * @generated
    */
    public Adapter createParameterAdapter() {
        return null;
    }

    /**
    * Creates a new adapter for an object of class '{@link com.huawei.vrtf.extendxcore.metamodel.core.Regex <em>Regex</em>}'.
    * <!-- begin-user-doc -->
    * This default implementation returns null so that we can easily ignore cases;
    * it's useful to ignore a case when inheritance will catch all the cases anyway.
    * <!-- end-user-doc -->
    * @return the new adapter.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.Regex
    * @generated
    */
    public Adapter createRegexAdapter() {
        return null;
    }

    /**
    * Creates a new adapter for an object of class '{@link com.huawei.vrtf.extendxcore.metamodel.core.DataTypes <em>Data Types</em>}'.
    * <!-- begin-user-doc -->
    * This default implementation returns null so that we can easily ignore cases;
    * it's useful to ignore a case when inheritance will catch all the cases anyway.
    * <!-- end-user-doc -->
    * @return the new adapter.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.DataTypes
    * @generated
    */
    public Adapter createDataTypesAdapter() {
        return null;
    }

    /**
    * Creates a new adapter for an object of class '{@link com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels <em>User Defined Models</em>}'.
    * <!-- begin-user-doc -->
    * This default implementation returns null so that we can easily ignore cases;
    * it's useful to ignore a case when inheritance will catch all the cases anyway.
    * <!-- end-user-doc -->
    * @return the new adapter.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels
    * @generated
    */
    public Adapter createUserDefinedModelsAdapter() {
        return null;
    }

    /**
    * Creates a new adapter for an object of class '{@link com.huawei.vrtf.extendxcore.metamodel.core.UserDataTypes <em>User Data Types</em>}'.
    * <!-- begin-user-doc -->
    * This default implementation returns null so that we can easily ignore cases;
    * it's useful to ignore a case when inheritance will catch all the cases anyway.
    * <!-- end-user-doc -->
    * @return the new adapter.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.UserDataTypes
    * @generated
    */
    public Adapter createUserDataTypesAdapter() {
        return null;
    }

    /**
    * Creates a new adapter for an object of class '{@link com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel <em>User Defined Model</em>}'.
    * <!-- begin-user-doc -->
    * This default implementation returns null so that we can easily ignore cases;
    * it's useful to ignore a case when inheritance will catch all the cases anyway.
    * <!-- end-user-doc -->
    * @return the new adapter.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel
    * @generated
    */
    public Adapter createUserDefinedModelAdapter() {
        return null;
    }

    /**
    * Creates a new adapter for an object of class '{@link com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter <em>User Defined Parameter</em>}'.
    * <!-- begin-user-doc -->
    * This default implementation returns null so that we can easily ignore cases;
    * it's useful to ignore a case when inheritance will catch all the cases anyway.
    * <!-- end-user-doc -->
    * @return the new adapter.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter
    * @generated
    */
    public Adapter createUserDefinedParameterAdapter() {
        return null;
    }

    /**
    * Creates a new adapter for an object of class '{@link com.huawei.vrtf.extendxcore.metamodel.core.Group <em>Group</em>}'.
    * <!-- begin-user-doc -->
    * This default implementation returns null so that we can easily ignore cases;
    * it's useful to ignore a case when inheritance will catch all the cases anyway.
    * <!-- end-user-doc -->
    * @return the new adapter.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.Group
    * @generated
    */
    public Adapter createGroupAdapter() {
        return null;
    }

    /**
    * Creates a new adapter for the default case.
    * <!-- begin-user-doc -->
    * This default implementation returns null.
    * <!-- end-user-doc -->
    * @return the new adapter.
     * @generated
    */
    public Adapter createEObjectAdapter() {
        return null;
    }

} //MetaModelAdapterFactory
