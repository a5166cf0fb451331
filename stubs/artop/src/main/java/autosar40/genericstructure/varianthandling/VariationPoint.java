// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.varianthandling;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

public interface VariationPoint extends ARObject {
    String getShortLabel();
    void setShortLabel(String value);
    boolean isSetShortLabel();
    Sdg getSdg();
}
