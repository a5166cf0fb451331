// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.impl;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElementQualifier;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class CppimplementationdatatypePackageImpl extends ArPackageImpl implements CppimplementationdatatypePackage {
    public CppimplementationdatatypePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(CppImplementationDataType.class).abstractClass().sup(AbstractImplementationDataType.class)
            .contains("subElements", CppImplementationDataTypeElement.class)
            .ref("typeReference", CppImplementationDataType.class);
        type(CppImplementationDataTypeElement.class).sup(Identifiable.class)
            .contain("typeReference", CppImplementationDataTypeElementQualifier.class);
        type(CppImplementationDataTypeElementQualifier.class).sup(ARObject.class)
            .ref("typeReference", CppImplementationDataType.class);
    }

    @Override
    public EClass getCppImplementationDataType() {
        return eclass("CppImplementationDataType");
    }

    @Override
    public EReference getCppImplementationDataType_TypeReference() {
        return reference("CppImplementationDataType", "typeReference");
    }

    @Override
    public EClass getCppImplementationDataTypeElement() {
        return eclass("CppImplementationDataTypeElement");
    }

    @Override
    public EReference getCppImplementationDataTypeElement_TypeReference() {
        return reference("CppImplementationDataTypeElement", "typeReference");
    }

    @Override
    public EClass getCppImplementationDataTypeElementQualifier() {
        return eclass("CppImplementationDataTypeElementQualifier");
    }
}
