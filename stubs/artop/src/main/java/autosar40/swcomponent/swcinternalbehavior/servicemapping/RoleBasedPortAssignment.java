// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.servicemapping;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.components.PortPrototype;

public interface RoleBasedPortAssignment extends ARObject {
    PortPrototype getPortPrototype();
    void setPortPrototype(PortPrototype value);
}
