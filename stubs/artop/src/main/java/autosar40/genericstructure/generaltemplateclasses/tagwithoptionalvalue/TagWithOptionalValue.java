// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface TagWithOptionalValue extends ARObject {
    String getKey();
    void setKey(String value);
    String getValue();
    void setValue(String value);
    boolean isSetValue();
    void unsetValue();
}
