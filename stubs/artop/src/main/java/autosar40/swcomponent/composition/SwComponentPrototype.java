// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.composition;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.components.SwComponentType;

public interface SwComponentPrototype extends Identifiable {
    SwComponentType getType();
    void setType(SwComponentType value);
}
