// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationdatatype;

import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface ApplicationAssocMapElementValueSpecification extends ARObject {
    ValueSpecification getKey();
    void setKey(ValueSpecification value);
    ValueSpecification getValue();
    void setValue(ValueSpecification value);
    boolean isSetValue();
    void unsetValue();
}
