// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.components;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface PortPrototype extends Identifiable {
    SwComponentType getSwComponentType();
}
