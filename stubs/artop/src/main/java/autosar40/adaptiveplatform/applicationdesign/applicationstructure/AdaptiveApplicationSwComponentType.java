// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationstructure;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.swcomponent.components.SwComponentType;
import org.eclipse.emf.common.util.EList;

public interface AdaptiveApplicationSwComponentType extends SwComponentType {
    EList<AdaptiveSwcInternalBehavior> getInternalBehaviors();
}
