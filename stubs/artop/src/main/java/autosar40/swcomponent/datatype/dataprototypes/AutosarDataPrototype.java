// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.dataprototypes;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;

public interface AutosarDataPrototype extends Identifiable {
    AutosarDataType getType();
    void setType(AutosarDataType value);
    AutosarDataType gGetType();
}
