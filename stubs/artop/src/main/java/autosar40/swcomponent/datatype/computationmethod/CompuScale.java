// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.computationmethod;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.LimitValueVariationPoint;

public interface CompuScale extends ARObject {
    String getShortLabel();
    void setShortLabel(String value);
    boolean isSetShortLabel();
    String getSymbol();
    boolean isSetSymbol();
    LimitValueVariationPoint getLowerLimit();
    LimitValueVariationPoint getUpperLimit();
    CompuScaleContents getCompuScaleContents();
}
