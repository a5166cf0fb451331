// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucdescription;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

public interface EcucReferenceValue extends EcucAbstractReferenceValue {
    Referrable getValue();
    void setValue(Referrable value);
    boolean isSetValue();
    void unsetValue();
}
