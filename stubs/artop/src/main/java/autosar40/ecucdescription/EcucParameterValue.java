// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucdescription;

import autosar40.ecucparameterdef.EcucParameterDef;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface EcucParameterValue extends ARObject {
    EcucParameterDef getDefinition();
    void setDefinition(EcucParameterDef value);
}
