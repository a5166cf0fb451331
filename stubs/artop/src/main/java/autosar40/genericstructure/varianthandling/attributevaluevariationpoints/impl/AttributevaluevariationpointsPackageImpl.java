// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.varianthandling.attributevaluevariationpoints.impl;

import autosar40.genericstructure.formulalanguage.FormulaExpression;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.AttributeValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.AttributevaluevariationpointsPackage;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.BooleanValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.IntegerValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.LimitValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.NumericalValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.TimeValueValueVariationPoint;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class AttributevaluevariationpointsPackageImpl extends ArPackageImpl implements AttributevaluevariationpointsPackage {
    public AttributevaluevariationpointsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(AttributeValueVariationPoint.class).abstractClass().impl(AttributeValueVariationPointImpl.class).sup(ARObject.class)
            .mixed();
        type(LimitValueVariationPoint.class).sup(AttributeValueVariationPoint.class, FormulaExpression.class);
        type(NumericalValueVariationPoint.class).sup(AttributeValueVariationPoint.class, FormulaExpression.class);
        type(PositiveIntegerValueVariationPoint.class).sup(AttributeValueVariationPoint.class, FormulaExpression.class);
        type(TimeValueValueVariationPoint.class).sup(AttributeValueVariationPoint.class, FormulaExpression.class);
        type(IntegerValueVariationPoint.class).sup(AttributeValueVariationPoint.class, FormulaExpression.class);
        type(BooleanValueVariationPoint.class).sup(AttributeValueVariationPoint.class, FormulaExpression.class);
    }

    @Override
    public EClass getAttributeValueVariationPoint() {
        return eclass("AttributeValueVariationPoint");
    }

    @Override
    public EClass getLimitValueVariationPoint() {
        return eclass("LimitValueVariationPoint");
    }

    @Override
    public EClass getNumericalValueVariationPoint() {
        return eclass("NumericalValueVariationPoint");
    }

    @Override
    public EClass getPositiveIntegerValueVariationPoint() {
        return eclass("PositiveIntegerValueVariationPoint");
    }

    @Override
    public EClass getTimeValueValueVariationPoint() {
        return eclass("TimeValueValueVariationPoint");
    }

    @Override
    public EClass getIntegerValueVariationPoint() {
        return eclass("IntegerValueVariationPoint");
    }

    @Override
    public EClass getBooleanValueVariationPoint() {
        return eclass("BooleanValueVariationPoint");
    }
}
