// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.varianthandling.attributevaluevariationpoints.impl;

import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.AttributevaluevariationpointsPackage;
import autosar40.util.standin.ArPackageImpl;

public class AttributevaluevariationpointsPackageImpl extends ArPackageImpl implements AttributevaluevariationpointsPackage {
    public AttributevaluevariationpointsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
