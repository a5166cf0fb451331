// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.portinterface;

import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;

public interface ArgumentDataPrototype extends AutosarDataPrototype {
    ArgumentDirectionEnum getDirection();
    boolean isSetDirection();
    ClientServerOperation getClientServerOperation();
}
