// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.impl;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeContextTarget;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElementQualifier;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CustomCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import autosar40.swcomponent.components.SymbolProps;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class CppimplementationdatatypePackageImpl extends ArPackageImpl implements CppimplementationdatatypePackage {
    public CppimplementationdatatypePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(CppImplementationDataTypeContextTarget.class).abstractClass().sup(Identifiable.class);
        type(CppImplementationDataType.class).abstractClass().sup(AbstractImplementationDataType.class, CppImplementationDataTypeContextTarget.class)
            .contains("subElements", CppImplementationDataTypeElement.class).opposite("cppImplementationDataType")
            .ref("typeReference", CppImplementationDataType.class)
            .contain("arraySize", PositiveIntegerValueVariationPoint.class)
            .contains("namespaces", SymbolProps.class)
            .contains("templateArguments", CppTemplateArgument.class)
            .attr("typeEmitter", String.class);
        type(CppImplementationDataTypeElement.class).sup(CppImplementationDataTypeContextTarget.class)
            .contain("typeReference", CppImplementationDataTypeElementQualifier.class)
            .attr("isOptional", Boolean.class)
            .ref("cppImplementationDataType", CppImplementationDataType.class).opposite("subElements");
        type(CppImplementationDataTypeElementQualifier.class).sup(ARObject.class)
            .ref("typeReference", CppImplementationDataType.class);
        type(CppTemplateArgument.class).sup(ARObject.class)
            .ref("allocator", ARElement.class)
            .ref("templateType", CppImplementationDataType.class);
        type(CustomCppImplementationDataType.class).sup(CppImplementationDataType.class);
        type(StdCppImplementationDataType.class).sup(CppImplementationDataType.class);
    }

    @Override
    public EClass getCppImplementationDataTypeContextTarget() {
        return eclass("CppImplementationDataTypeContextTarget");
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
    public EReference getCppImplementationDataType_ArraySize() {
        return reference("CppImplementationDataType", "arraySize");
    }

    @Override
    public EReference getCppImplementationDataType_Namespaces() {
        return reference("CppImplementationDataType", "namespaces");
    }

    @Override
    public EReference getCppImplementationDataType_TemplateArguments() {
        return reference("CppImplementationDataType", "templateArguments");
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

    @Override
    public EClass getCppTemplateArgument() {
        return eclass("CppTemplateArgument");
    }

    @Override
    public EReference getCppTemplateArgument_Allocator() {
        return reference("CppTemplateArgument", "allocator");
    }

    @Override
    public EReference getCppTemplateArgument_TemplateType() {
        return reference("CppTemplateArgument", "templateType");
    }

    @Override
    public EClass getCustomCppImplementationDataType() {
        return eclass("CustomCppImplementationDataType");
    }

    @Override
    public EClass getStdCppImplementationDataType() {
        return eclass("StdCppImplementationDataType");
    }
}
