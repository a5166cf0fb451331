// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface;

import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;

public interface Field extends AutosarDataPrototype {
    Boolean getHasGetter();
    boolean isSetHasGetter();
    Boolean getHasNotifier();
    boolean isSetHasNotifier();
    Boolean getHasSetter();
    boolean isSetHasSetter();
}
