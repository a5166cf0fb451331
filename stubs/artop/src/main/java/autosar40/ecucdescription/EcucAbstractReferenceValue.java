// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucdescription;

import autosar40.ecucparameterdef.EcucAbstractReferenceDef;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface EcucAbstractReferenceValue extends ARObject {
    EcucAbstractReferenceDef getDefinition();
    void setDefinition(EcucAbstractReferenceDef value);
}
