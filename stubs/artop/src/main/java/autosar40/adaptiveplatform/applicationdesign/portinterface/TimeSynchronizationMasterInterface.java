// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface;

import autosar40.swcomponent.portinterface.PortInterface;

public interface TimeSynchronizationMasterInterface extends PortInterface {
    TimeBaseKindEnum getTimeBaseKind();
    boolean isSetTimeBaseKind();
}
