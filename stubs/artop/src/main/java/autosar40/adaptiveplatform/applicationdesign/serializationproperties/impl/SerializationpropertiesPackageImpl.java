// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.serializationproperties.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.ApSomeipTransformationProps;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SomeipDataPrototypeTransformationProps;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TlvDataIdDefinition;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TlvDataIdDefinitionSet;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TransformationPropsToServiceInterfaceElementMappingSet;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ByteOrderEnum;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.system.transformer.TransformationProps;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class SerializationpropertiesPackageImpl extends ArPackageImpl implements SerializationpropertiesPackage {
    public SerializationpropertiesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(TransformationPropsToServiceInterfaceElementMappingSet.class).sup(ARElement.class)
            .contains("mappings", TransformationPropsToServiceInterfaceElementMapping.class);
        type(ApSomeipTransformationProps.class).sup(TransformationProps.class)
            .attr("alignment", Long.class)
            .attr("byteOrder", ByteOrderEnum.class)
            .attr("implementsLegacyStringSerialization", Boolean.class)
            .attr("isDynamicLengthFieldSize", Boolean.class)
            .attr("sizeOfArrayLengthField", Long.class)
            .attr("sizeOfStringLengthField", Long.class)
            .attr("sizeOfStructLengthField", Long.class)
            .attr("sizeOfUnionLengthField", Long.class)
            .attr("sizeOfUnionTypeSelectorField", Long.class)
            .attr("stringEncoding", String.class);
        type(SomeipDataPrototypeTransformationProps.class).sup(ARElement.class)
            .contains("dataPrototypes", DataPrototypeInServiceInterfaceRef.class)
            .ref("someipTransformationProps", ApSomeipTransformationProps.class);
        type(TlvDataIdDefinition.class).sup(ARObject.class)
            .attr("id", Long.class)
            .ref("tlvArgument", ArgumentDataPrototype.class)
            .ref("tlvSubElement", CppImplementationDataTypeElement.class);
        type(TlvDataIdDefinitionSet.class).sup(ARElement.class)
            .contains("tlvDataIdDefinitions", TlvDataIdDefinition.class);
    }

    @Override
    public EClass getTransformationPropsToServiceInterfaceElementMappingSet() {
        return eclass("TransformationPropsToServiceInterfaceElementMappingSet");
    }

    @Override
    public EClass getApSomeipTransformationProps() {
        return eclass("ApSomeipTransformationProps");
    }

    @Override
    public EAttribute getApSomeipTransformationProps_Alignment() {
        return attribute("ApSomeipTransformationProps", "alignment");
    }

    @Override
    public EAttribute getApSomeipTransformationProps_SizeOfArrayLengthField() {
        return attribute("ApSomeipTransformationProps", "sizeOfArrayLengthField");
    }

    @Override
    public EAttribute getApSomeipTransformationProps_SizeOfStringLengthField() {
        return attribute("ApSomeipTransformationProps", "sizeOfStringLengthField");
    }

    @Override
    public EAttribute getApSomeipTransformationProps_SizeOfStructLengthField() {
        return attribute("ApSomeipTransformationProps", "sizeOfStructLengthField");
    }

    @Override
    public EAttribute getApSomeipTransformationProps_SizeOfUnionLengthField() {
        return attribute("ApSomeipTransformationProps", "sizeOfUnionLengthField");
    }

    @Override
    public EAttribute getApSomeipTransformationProps_SizeOfUnionTypeSelectorField() {
        return attribute("ApSomeipTransformationProps", "sizeOfUnionTypeSelectorField");
    }

    @Override
    public EClass getSomeipDataPrototypeTransformationProps() {
        return eclass("SomeipDataPrototypeTransformationProps");
    }

    @Override
    public EClass getTlvDataIdDefinition() {
        return eclass("TlvDataIdDefinition");
    }

    @Override
    public EAttribute getTlvDataIdDefinition_Id() {
        return attribute("TlvDataIdDefinition", "id");
    }

    @Override
    public EReference getTlvDataIdDefinition_TlvArgument() {
        return reference("TlvDataIdDefinition", "tlvArgument");
    }

    @Override
    public EReference getTlvDataIdDefinition_TlvSubElement() {
        return reference("TlvDataIdDefinition", "tlvSubElement");
    }

    @Override
    public EClass getTlvDataIdDefinitionSet() {
        return eclass("TlvDataIdDefinitionSet");
    }
}
