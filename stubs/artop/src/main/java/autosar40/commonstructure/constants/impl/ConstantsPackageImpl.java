// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.constants.impl;

import autosar40.commonstructure.constants.ArrayValueSpecification;
import autosar40.commonstructure.constants.ConstantsPackage;
import autosar40.commonstructure.constants.NumericalValueSpecification;
import autosar40.commonstructure.constants.RecordValueSpecification;
import autosar40.commonstructure.constants.TextValueSpecification;
import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.NumericalValueVariationPoint;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ConstantsPackageImpl extends ArPackageImpl implements ConstantsPackage {
    public ConstantsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(ValueSpecification.class).abstractClass().sup(ARObject.class)
            .attr("shortLabel", String.class);
        type(NumericalValueSpecification.class).sup(ValueSpecification.class)
            .contain("value", NumericalValueVariationPoint.class);
        type(TextValueSpecification.class).sup(ValueSpecification.class)
            .attr("value", String.class);
        type(ArrayValueSpecification.class).sup(ValueSpecification.class)
            .contains("elements", ValueSpecification.class)
            .attr("intendedPartialInitializationCount", Long.class);
        type(RecordValueSpecification.class).sup(ValueSpecification.class)
            .contains("fields", ValueSpecification.class);
    }

    @Override
    public EClass getValueSpecification() {
        return eclass("ValueSpecification");
    }

    @Override
    public EClass getNumericalValueSpecification() {
        return eclass("NumericalValueSpecification");
    }

    @Override
    public EClass getTextValueSpecification() {
        return eclass("TextValueSpecification");
    }

    @Override
    public EClass getArrayValueSpecification() {
        return eclass("ArrayValueSpecification");
    }

    @Override
    public EClass getRecordValueSpecification() {
        return eclass("RecordValueSpecification");
    }
}
