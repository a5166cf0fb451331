// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.impl;

import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticCompareTypeEnum;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvCompareCondition;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvConditionFormula;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvConditionFormulaPart;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvDataCondition;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvironmentalCondition;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticLogicalOperatorEnum;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.EnvironmentalconditionPackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class EnvironmentalconditionPackageImpl extends ArPackageImpl implements EnvironmentalconditionPackage {
    public EnvironmentalconditionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(DiagnosticLogicalOperatorEnum.class);
        enumType(DiagnosticCompareTypeEnum.class);
        type(DiagnosticEnvironmentalCondition.class).sup(DiagnosticCommonElement.class)
            .contain("formula", DiagnosticEnvConditionFormula.class);
        type(DiagnosticEnvConditionFormulaPart.class).abstractClass().sup(ARObject.class);
        type(DiagnosticEnvConditionFormula.class).sup(DiagnosticEnvConditionFormulaPart.class)
            .attr("nrcValue", Long.class)
            .attr("op", DiagnosticLogicalOperatorEnum.class)
            .contains("parts", DiagnosticEnvConditionFormulaPart.class);
        type(DiagnosticEnvCompareCondition.class).abstractClass().sup(DiagnosticEnvConditionFormulaPart.class)
            .attr("compareType", DiagnosticCompareTypeEnum.class);
        type(DiagnosticEnvDataCondition.class).sup(DiagnosticEnvCompareCondition.class)
            .contain("compareValue", ValueSpecification.class)
            .ref("dataElement", DiagnosticDataElement.class);
    }

    @Override
    public EClass getDiagnosticEnvironmentalCondition() {
        return eclass("DiagnosticEnvironmentalCondition");
    }

    @Override
    public EReference getDiagnosticEnvironmentalCondition_Formula() {
        return reference("DiagnosticEnvironmentalCondition", "formula");
    }

    @Override
    public EClass getDiagnosticEnvConditionFormulaPart() {
        return eclass("DiagnosticEnvConditionFormulaPart");
    }

    @Override
    public EClass getDiagnosticEnvConditionFormula() {
        return eclass("DiagnosticEnvConditionFormula");
    }

    @Override
    public EAttribute getDiagnosticEnvConditionFormula_NrcValue() {
        return attribute("DiagnosticEnvConditionFormula", "nrcValue");
    }

    @Override
    public EAttribute getDiagnosticEnvConditionFormula_Op() {
        return attribute("DiagnosticEnvConditionFormula", "op");
    }

    @Override
    public EClass getDiagnosticEnvCompareCondition() {
        return eclass("DiagnosticEnvCompareCondition");
    }

    @Override
    public EAttribute getDiagnosticEnvCompareCondition_CompareType() {
        return attribute("DiagnosticEnvCompareCondition", "compareType");
    }

    @Override
    public EClass getDiagnosticEnvDataCondition() {
        return eclass("DiagnosticEnvDataCondition");
    }

    @Override
    public EReference getDiagnosticEnvDataCondition_CompareValue() {
        return reference("DiagnosticEnvDataCondition", "compareValue");
    }

    @Override
    public EReference getDiagnosticEnvDataCondition_DataElement() {
        return reference("DiagnosticEnvDataCondition", "dataElement");
    }
}
