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
import com.huawei.vrtf.extendxcore.metamodel.core.UserDataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 */
public class MetaModelFactoryImpl extends EFactoryImpl implements MetaModelFactory {
    /**
     * Creates the default factory implementation.
     * <!-- begin-user-doc -->
     * @return Object corresponding to the resource
     * <!-- end-user-doc -->
     */
    public static MetaModelFactory init() {
        try {
            // A factory already registered under this namespace URI takes priority, so all callers
            // share one instance. A lookup failure is only logged, not rethrown.
            MetaModelFactory theMetaModelFactory = (MetaModelFactory)EPackage.Registry.INSTANCE.getEFactory("http://adaptive.has.huawei.com/metamodel");
            if (theMetaModelFactory != null) {
                return theMetaModelFactory;

            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);

        }
        // This is reached when no factory is registered or the lookup threw, and it gives a new,
        // separate factory instance.
        return new MetaModelFactoryImpl();

    }

    /**
     * Creates an instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public MetaModelFactoryImpl() {
        super();

    }

    /**
     * <!-- begin-user-doc -->
     * @param eClass Resource type
     * @return Abstract syntax model
     * <!-- end-user-doc -->
     */
    public EObject create(EClass eClass) {
        // Classifier IDs 1 to 10 must match the IDs assigned in the package. No ID 0 is handled
        // here, so that class and any unknown one throw. The data-type IDs 11 and 12 are handled
        // only by the string conversion methods.
        switch (eClass.getClassifierID()) {
            case 1:
                return createMetaModels();
            case 2:
                return createMetaModel();
            case 3:
                return createParameter();
            case 4:
                return createRegex();
            case 5:
                return createDataTypes();
            case 6:
                return createUserDefinedModels();
            case 7:
                return createUserDataTypes();
            case 8:
                return createUserDefinedModel();
            case 9:
                return createUserDefinedParameter();
            case 10:
                return createGroup();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }

    }

    /**
     * <!-- begin-user-doc -->
     * @param eDataType Basic type of data
     * @param initialValue Initial value
     * @return Object corresponding to the new data result.
     * <!-- end-user-doc -->
     */
    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
            // Only the two enum data types, IDs 11 and 12, convert from strings. Every other data
            // type throws, so a new enum needs a case added both here and in convertToString.
            case 11:
                return createBaseDataTypeFromString(eDataType, initialValue);
            case 12:
                return createNumberSystemFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }

    }

    /**
     * <!-- begin-user-doc -->
     * @param eDataType Basic type of data
     * @param instanceValue Instance value
     * @return Converted value for instantiating the data type.
     * <!-- end-user-doc -->
     */
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case 11:
                return convertBaseDataTypeToString(eDataType, instanceValue);
            case 12:
                return convertNumberSystemToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }

    }

    /**
     * <!-- begin-user-doc -->
     * @return Object model
     * <!-- end-user-doc -->
     */
    public MetaModels createMetaModels() {
        // Each call returns a new, uncontained object with every list still unallocated. The
        // factory keeps no reference to it.
        MetaModelsImpl metaModels = new MetaModelsImpl();
        return metaModels;

    }

    /**
     * <!-- begin-user-doc -->
     * @return Object model
     * <!-- end-user-doc -->
     */
    public MetaModel createMetaModel() {
        MetaModelImpl metaModel = new MetaModelImpl();
        return metaModel;

    }

    /**
     * <!-- begin-user-doc -->
     * @return Parameter Model
     * <!-- end-user-doc -->
     */
    public Parameter createParameter() {
        ParameterImpl parameter = new ParameterImpl();
        return parameter;

    }

    /**
     * <!-- begin-user-doc -->
     * @return Object model
     * <!-- end-user-doc -->
     */
    public Regex createRegex() {
        RegexImpl regex = new RegexImpl();
        return regex;

    }

    /**
     * <!-- begin-user-doc -->
     * Create Meta Data Types
     * @return Meta Data Types
     * <!-- end-user-doc -->
     */
    public DataTypes createDataTypes() {
        DataTypesImpl dataTypes = new DataTypesImpl();
        return dataTypes;

    }

    /**
     * <!-- begin-user-doc -->
     * Create a custom object
     * @return User defined objects
     * <!-- end-user-doc -->
     */
    public UserDefinedModels createUserDefinedModels() {
        UserDefinedModelsImpl userDefinedModels = new UserDefinedModelsImpl();
        return userDefinedModels;

    }

    /**
     * <!-- begin-user-doc -->
     * Create Custom Data Types
     * @return Custom Data Types
     * <!-- end-user-doc -->
     */
    public UserDataTypes createUserDataTypes() {
        UserDataTypesImpl userDataTypes = new UserDataTypesImpl();
        return userDataTypes;

    }

    /**
     * <!-- begin-user-doc -->
     * Create Universal Objects
     * @return Universal Objects
     * <!-- end-user-doc -->
     */
    public UserDefinedModel createUserDefinedModel() {
        UserDefinedModelImpl userDefinedModel = new UserDefinedModelImpl();
        return userDefinedModel;

    }

    /**
     * <!-- begin-user-doc -->
     * Create Universal Parameter
     * @return Common Parameters
     * <!-- end-user-doc -->
     */
    public UserDefinedParameter createUserDefinedParameter() {
        UserDefinedParameterImpl userDefinedParameter = new UserDefinedParameterImpl();
        return userDefinedParameter;

    }

    /**
     * Create Group
     *
     * @return Group
     */
    public Group createGroup() {
        GroupImpl group = new GroupImpl();
        return group;

    }

    /**
     * <!-- begin-user-doc -->
     * @param eDataType Basic type of data
     * @param initialValue Initial value
     * @return New base data type
     * <!-- end-user-doc -->
     */
    public BaseDataType createBaseDataTypeFromString(EDataType eDataType, String initialValue) {
        // The lookup matches the literal. An unknown or null string gives null, which is turned
        // into an exception here rather than returned.
        BaseDataType result = BaseDataType.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;

    }

    /**
     * <!-- begin-user-doc -->
     * @param eDataType Basic type of data
     * @param instanceValue Instance value
     * @return Conversion value
     * <!-- end-user-doc -->
     */
    public String convertBaseDataTypeToString(EDataType eDataType, Object instanceValue) {
        // A null value converts to null rather than the string "null". For an enum, toString
        // yields the literal, so the text read back by createFromString gives the same constant.
        return instanceValue == null ? null : instanceValue.toString();

    }

    /**
     * <!-- begin-user-doc -->
     * @param eDataType Basic type of data
     * @param initialValue Initial value
     * @return New number system
     * <!-- end-user-doc -->
     */
    public NumberSystem createNumberSystemFromString(EDataType eDataType, String initialValue) {
        // This goes through NumberSystem.get(String), which matches literals. For example,
        // "HEXADECIMAL" gives the constant with value 16, while "16" or a null string throws.
        NumberSystem result = NumberSystem.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;

    }

    /**
     * <!-- begin-user-doc -->
     * @param eDataType Basic type of data
     * @param instanceValue Instance value
     * @return Conversion value
     * <!-- end-user-doc -->
     */
    public String convertNumberSystemToString(EDataType eDataType, Object instanceValue) {
        // The result is the literal, which is what createNumberSystemFromString accepts. A null
        // value gives null instead of throwing.
        return instanceValue == null ? null : instanceValue.toString();

    }

    /**
     * <!-- begin-user-doc -->
     * @return Objected model pack
     * <!-- end-user-doc -->
     */
    public MetaModelPackage getMetaModelPackage() {
        // The cast assumes this factory is bound to the MetaModelPackage. If it has no package,
        // the result is null.
        return (MetaModelPackage)getEPackage();

    }

    /**
     * <!-- begin-user-doc -->
     * @return Objected model pack
     * <!-- end-user-doc -->
     * @deprecated
     */
    @Deprecated
    public static MetaModelPackage getPackage() {
        return MetaModelPackage.eINSTANCE;

    }

} // MetaModelFactoryImpl
