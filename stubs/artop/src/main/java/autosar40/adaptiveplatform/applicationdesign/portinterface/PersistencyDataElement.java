// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface;

import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;

public interface PersistencyDataElement extends AutosarDataPrototype {
}
