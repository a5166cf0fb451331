// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.serializationproperties;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface SerializationpropertiesPackage extends EPackage {
    String eNAME = "serializationproperties";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/serializationproperties";

    String eNS_PREFIX = "serializationproperties";

    SerializationpropertiesPackage eINSTANCE = (SerializationpropertiesPackage) MetaModel.pkg(eNS_URI);

    EClass getTransformationPropsToServiceInterfaceElementMappingSet();

    EClass getApSomeipTransformationProps();

    EAttribute getApSomeipTransformationProps_Alignment();

    EAttribute getApSomeipTransformationProps_SizeOfArrayLengthField();

    EAttribute getApSomeipTransformationProps_SizeOfStringLengthField();

    EAttribute getApSomeipTransformationProps_SizeOfStructLengthField();

    EAttribute getApSomeipTransformationProps_SizeOfUnionLengthField();

    EAttribute getApSomeipTransformationProps_SizeOfUnionTypeSelectorField();

    EClass getSomeipDataPrototypeTransformationProps();

    EClass getTlvDataIdDefinition();

    EAttribute getTlvDataIdDefinition_Id();

    EReference getTlvDataIdDefinition_TlvArgument();

    EReference getTlvDataIdDefinition_TlvSubElement();

    EClass getTlvDataIdDefinitionSet();

    interface Literals {
        EClass TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING_SET = eINSTANCE.getTransformationPropsToServiceInterfaceElementMappingSet();
        EClass AP_SOMEIP_TRANSFORMATION_PROPS = eINSTANCE.getApSomeipTransformationProps();
        EAttribute AP_SOMEIP_TRANSFORMATION_PROPS__ALIGNMENT = eINSTANCE.getApSomeipTransformationProps_Alignment();
        EAttribute AP_SOMEIP_TRANSFORMATION_PROPS__SIZE_OF_ARRAY_LENGTH_FIELD = eINSTANCE.getApSomeipTransformationProps_SizeOfArrayLengthField();
        EAttribute AP_SOMEIP_TRANSFORMATION_PROPS__SIZE_OF_STRING_LENGTH_FIELD = eINSTANCE.getApSomeipTransformationProps_SizeOfStringLengthField();
        EAttribute AP_SOMEIP_TRANSFORMATION_PROPS__SIZE_OF_STRUCT_LENGTH_FIELD = eINSTANCE.getApSomeipTransformationProps_SizeOfStructLengthField();
        EAttribute AP_SOMEIP_TRANSFORMATION_PROPS__SIZE_OF_UNION_LENGTH_FIELD = eINSTANCE.getApSomeipTransformationProps_SizeOfUnionLengthField();
        EAttribute AP_SOMEIP_TRANSFORMATION_PROPS__SIZE_OF_UNION_TYPE_SELECTOR_FIELD = eINSTANCE.getApSomeipTransformationProps_SizeOfUnionTypeSelectorField();
        EClass SOMEIP_DATA_PROTOTYPE_TRANSFORMATION_PROPS = eINSTANCE.getSomeipDataPrototypeTransformationProps();
        EClass TLV_DATA_ID_DEFINITION = eINSTANCE.getTlvDataIdDefinition();
        EAttribute TLV_DATA_ID_DEFINITION__ID = eINSTANCE.getTlvDataIdDefinition_Id();
        EReference TLV_DATA_ID_DEFINITION__TLV_ARGUMENT = eINSTANCE.getTlvDataIdDefinition_TlvArgument();
        EReference TLV_DATA_ID_DEFINITION__TLV_SUB_ELEMENT = eINSTANCE.getTlvDataIdDefinition_TlvSubElement();
        EClass TLV_DATA_ID_DEFINITION_SET = eINSTANCE.getTlvDataIdDefinitionSet();
    }
}
