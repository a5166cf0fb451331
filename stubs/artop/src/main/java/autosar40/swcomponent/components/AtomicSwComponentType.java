// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.components;

import autosar40.swcomponent.swcinternalbehavior.SwcInternalBehavior;
import org.eclipse.emf.common.util.EList;

public interface AtomicSwComponentType extends SwComponentType {
    EList<SwcInternalBehavior> getInternalBehaviors();
}
