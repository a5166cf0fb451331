// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.methodinexecutable;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;

public interface ProvidedMethodInExecutableInstanceRef extends ARObject {
    PPortPrototype getContextPPortPrototype();
    ClientServerOperation getTargetMethod();
}
