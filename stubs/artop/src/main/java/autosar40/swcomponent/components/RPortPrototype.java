// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.components;

import autosar40.swcomponent.portinterface.PortInterface;

public interface RPortPrototype extends PortPrototype {
    PortInterface getRequiredInterface();
}
