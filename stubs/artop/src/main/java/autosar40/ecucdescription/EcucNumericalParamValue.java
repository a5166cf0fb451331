// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucdescription;

import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.NumericalValueVariationPoint;

public interface EcucNumericalParamValue extends EcucParameterValue {
    NumericalValueVariationPoint getValue();
    void setValue(NumericalValueVariationPoint value);
    boolean isSetValue();
    void unsetValue();
}
