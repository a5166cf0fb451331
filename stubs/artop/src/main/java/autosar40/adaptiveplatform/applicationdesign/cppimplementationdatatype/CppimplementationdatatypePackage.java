// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CppimplementationdatatypePackage extends EPackage {
    String eNAME = "cppimplementationdatatype";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/cppimplementationdatatype";

    String eNS_PREFIX = "cppimplementationdatatype";

    CppimplementationdatatypePackage eINSTANCE = (CppimplementationdatatypePackage) MetaModel.pkg(eNS_URI);

    EClass getCppImplementationDataTypeContextTarget();

    EClass getCppImplementationDataType();

    EReference getCppImplementationDataType_TypeReference();

    EReference getCppImplementationDataType_ArraySize();

    EReference getCppImplementationDataType_Namespaces();

    EReference getCppImplementationDataType_TemplateArguments();

    EClass getCppImplementationDataTypeElement();

    EReference getCppImplementationDataTypeElement_TypeReference();

    EClass getCppImplementationDataTypeElementQualifier();

    EClass getCppTemplateArgument();

    EReference getCppTemplateArgument_Allocator();

    EReference getCppTemplateArgument_TemplateType();

    EClass getCustomCppImplementationDataType();

    EClass getStdCppImplementationDataType();

    interface Literals {
        EClass CPP_IMPLEMENTATION_DATA_TYPE_CONTEXT_TARGET = eINSTANCE.getCppImplementationDataTypeContextTarget();
        EClass CPP_IMPLEMENTATION_DATA_TYPE = eINSTANCE.getCppImplementationDataType();
        EReference CPP_IMPLEMENTATION_DATA_TYPE__TYPE_REFERENCE = eINSTANCE.getCppImplementationDataType_TypeReference();
        EReference CPP_IMPLEMENTATION_DATA_TYPE__ARRAY_SIZE = eINSTANCE.getCppImplementationDataType_ArraySize();
        EReference CPP_IMPLEMENTATION_DATA_TYPE__NAMESPACES = eINSTANCE.getCppImplementationDataType_Namespaces();
        EReference CPP_IMPLEMENTATION_DATA_TYPE__TEMPLATE_ARGUMENTS = eINSTANCE.getCppImplementationDataType_TemplateArguments();
        EClass CPP_IMPLEMENTATION_DATA_TYPE_ELEMENT = eINSTANCE.getCppImplementationDataTypeElement();
        EReference CPP_IMPLEMENTATION_DATA_TYPE_ELEMENT__TYPE_REFERENCE = eINSTANCE.getCppImplementationDataTypeElement_TypeReference();
        EClass CPP_IMPLEMENTATION_DATA_TYPE_ELEMENT_QUALIFIER = eINSTANCE.getCppImplementationDataTypeElementQualifier();
        EClass CPP_TEMPLATE_ARGUMENT = eINSTANCE.getCppTemplateArgument();
        EReference CPP_TEMPLATE_ARGUMENT__ALLOCATOR = eINSTANCE.getCppTemplateArgument_Allocator();
        EReference CPP_TEMPLATE_ARGUMENT__TEMPLATE_TYPE = eINSTANCE.getCppTemplateArgument_TemplateType();
        EClass CUSTOM_CPP_IMPLEMENTATION_DATA_TYPE = eINSTANCE.getCustomCppImplementationDataType();
        EClass STD_CPP_IMPLEMENTATION_DATA_TYPE = eINSTANCE.getStdCppImplementationDataType();
    }
}
