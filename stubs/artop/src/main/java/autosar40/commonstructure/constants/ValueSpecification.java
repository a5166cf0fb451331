// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.constants;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface ValueSpecification extends ARObject {
    String getShortLabel();
    void setShortLabel(String value);
    boolean isSetShortLabel();
}
