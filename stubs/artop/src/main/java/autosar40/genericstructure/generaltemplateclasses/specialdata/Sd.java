// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.specialdata;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface Sd extends ARObject {
    String getGid();
    boolean isSetGid();
    String getValue();
    void setValue(String value);
    boolean isSetValue();
    void unsetValue();
}
