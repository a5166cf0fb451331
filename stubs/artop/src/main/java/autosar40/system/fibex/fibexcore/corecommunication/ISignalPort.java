// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import autosar40.system.fibex.fibexcore.coretopology.CommConnectorPort;

public interface ISignalPort extends CommConnectorPort {
    Double getFirstTimeout();
    boolean isSetFirstTimeout();
    Double getTimeout();
    boolean isSetTimeout();
}
