// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.somethinginexecutableinstanceref;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.components.RPortPrototype;

public interface RPortPrototypeInExecutableInstanceRef extends ARObject {
    RPortPrototype getTargetRPortPrototype();
}
