// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref;

import autosar40.adaptiveplatform.general.PortInterfaceElementInImplementationDatatypeRef;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface DataPrototypeInServiceInterfaceRef extends ARObject {
    PortInterfaceElementInImplementationDatatypeRef getElementInImplDatatype();
}
