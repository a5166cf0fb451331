// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationstructure;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.components.SwComponentType;

public interface RootSwComponentPrototype extends Identifiable {
    SwComponentType getApplicationType();
}
