// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucdescription.impl;

import autosar40.ecucdescription.EcucAbstractReferenceValue;
import autosar40.ecucdescription.EcucContainerValue;
import autosar40.ecucdescription.EcucModuleConfigurationValues;
import autosar40.ecucdescription.EcucNumericalParamValue;
import autosar40.ecucdescription.EcucParameterValue;
import autosar40.ecucdescription.EcucReferenceValue;
import autosar40.ecucdescription.EcucTextualParamValue;
import autosar40.ecucdescription.EcucdescriptionPackage;
import autosar40.ecucparameterdef.EcucAbstractReferenceDef;
import autosar40.ecucparameterdef.EcucContainerDef;
import autosar40.ecucparameterdef.EcucModuleDef;
import autosar40.ecucparameterdef.EcucParameterDef;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.NumericalValueVariationPoint;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class EcucdescriptionPackageImpl extends ArPackageImpl implements EcucdescriptionPackage {
    public EcucdescriptionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Unlike Artop, no EcucInstanceReferenceValue or EcucAddInfoParamValue is declared, so the
     * abstract parameter and reference values have only the subtypes listed here.
     */
    @Override
    protected void declare() {
        type(EcucModuleConfigurationValues.class).sup(ARElement.class)
            .ref("definition", EcucModuleDef.class)
            .contains("containers", EcucContainerValue.class);
        type(EcucContainerValue.class).sup(Identifiable.class)
            .ref("definition", EcucContainerDef.class)
            .contains("parameterValues", EcucParameterValue.class)
            .contains("referenceValues", EcucAbstractReferenceValue.class)
            .contains("subContainers", EcucContainerValue.class);
        type(EcucParameterValue.class).abstractClass().sup(ARObject.class)
            .ref("definition", EcucParameterDef.class);
        type(EcucNumericalParamValue.class).sup(EcucParameterValue.class)
            .contain("value", NumericalValueVariationPoint.class);
        type(EcucTextualParamValue.class).sup(EcucParameterValue.class)
            .attr("value", String.class);
        type(EcucAbstractReferenceValue.class).abstractClass().sup(ARObject.class)
            .ref("definition", EcucAbstractReferenceDef.class);
        type(EcucReferenceValue.class).sup(EcucAbstractReferenceValue.class)
            .ref("value", Referrable.class);
    }

    @Override
    public EClass getEcucModuleConfigurationValues() {
        return eclass("EcucModuleConfigurationValues");
    }

    @Override
    public EClass getEcucContainerValue() {
        return eclass("EcucContainerValue");
    }

    @Override
    public EClass getEcucParameterValue() {
        return eclass("EcucParameterValue");
    }

    @Override
    public EClass getEcucNumericalParamValue() {
        return eclass("EcucNumericalParamValue");
    }

    @Override
    public EClass getEcucTextualParamValue() {
        return eclass("EcucTextualParamValue");
    }

    @Override
    public EClass getEcucAbstractReferenceValue() {
        return eclass("EcucAbstractReferenceValue");
    }

    @Override
    public EClass getEcucReferenceValue() {
        return eclass("EcucReferenceValue");
    }
}
