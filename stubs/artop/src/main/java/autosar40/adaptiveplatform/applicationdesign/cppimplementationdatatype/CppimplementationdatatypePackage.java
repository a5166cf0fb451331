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

    EClass getCppImplementationDataType();

    EReference getCppImplementationDataType_TypeReference();

    EClass getCppImplementationDataTypeElement();

    EReference getCppImplementationDataTypeElement_TypeReference();

    EClass getCppImplementationDataTypeElementQualifier();

    interface Literals {
        EClass CPP_IMPLEMENTATION_DATA_TYPE = eINSTANCE.getCppImplementationDataType();
        EReference CPP_IMPLEMENTATION_DATA_TYPE__TYPE_REFERENCE = eINSTANCE.getCppImplementationDataType_TypeReference();
        EClass CPP_IMPLEMENTATION_DATA_TYPE_ELEMENT = eINSTANCE.getCppImplementationDataTypeElement();
        EReference CPP_IMPLEMENTATION_DATA_TYPE_ELEMENT__TYPE_REFERENCE = eINSTANCE.getCppImplementationDataTypeElement_TypeReference();
        EClass CPP_IMPLEMENTATION_DATA_TYPE_ELEMENT_QUALIFIER = eINSTANCE.getCppImplementationDataTypeElementQualifier();
    }
}
