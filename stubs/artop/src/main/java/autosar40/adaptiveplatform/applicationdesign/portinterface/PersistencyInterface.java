// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface;

import autosar40.adaptiveplatform.applicationdesign.comspec.PersistencyRedundancyEnum;
import autosar40.swcomponent.portinterface.PortInterface;

public interface PersistencyInterface extends PortInterface {
    PersistencyRedundancyEnum getRedundancy();
    boolean isSetRedundancy();
}
