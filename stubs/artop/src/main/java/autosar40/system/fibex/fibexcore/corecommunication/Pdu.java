// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import autosar40.system.fibex.fibexcore.FibexElement;

public interface Pdu extends FibexElement {
    Boolean getHasDynamicLength();
    boolean isSetHasDynamicLength();
    Integer getLength();
    void setLength(Integer value);
    boolean isSetLength();
}
