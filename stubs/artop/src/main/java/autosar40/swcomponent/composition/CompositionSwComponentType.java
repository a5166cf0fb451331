// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.composition;

import autosar40.swcomponent.components.SwComponentType;
import org.eclipse.emf.common.util.EList;

public interface CompositionSwComponentType extends SwComponentType {
    EList<SwComponentPrototype> getComponents();
}
