// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.constants;

import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.NumericalValueVariationPoint;

public interface NumericalValueSpecification extends ValueSpecification {
    NumericalValueVariationPoint getValue();
    void setValue(NumericalValueVariationPoint value);
    boolean isSetValue();
    void unsetValue();
}
