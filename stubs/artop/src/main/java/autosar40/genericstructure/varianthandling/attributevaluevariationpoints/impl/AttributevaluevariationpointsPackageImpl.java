// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.varianthandling.attributevaluevariationpoints.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.AttributeValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.AttributevaluevariationpointsPackage;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.LimitValueVariationPoint;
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
        type(LimitValueVariationPoint.class).sup(AttributeValueVariationPoint.class);
    }

    @Override
    public EClass getAttributeValueVariationPoint() {
        return eclass("AttributeValueVariationPoint");
    }

    @Override
    public EClass getLimitValueVariationPoint() {
        return eclass("LimitValueVariationPoint");
    }
}
