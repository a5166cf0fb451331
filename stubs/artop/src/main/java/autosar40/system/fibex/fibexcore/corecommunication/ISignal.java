// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import autosar40.system.fibex.fibexcore.FibexElement;

public interface ISignal extends FibexElement {
    ISignalTypeEnum getISignalType();
    boolean isSetISignalType();
    Integer getLength();
    void setLength(Integer value);
    boolean isSetLength();
    SystemSignal getSystemSignal();
}
