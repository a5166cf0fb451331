// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.signalbasedcommunication;

import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTriggering;

public interface SignalBasedFieldToISignalTriggeringMapping extends AbstractSignalBasedToISignalTriggeringMapping {
    DataPrototypeInServiceInterfaceRef getDataPrototypeInServiceInterfaceRef();
    ISignalTriggering getGetterCallSignal();
    ISignalTriggering getGetterReturnSignal();
    ISignalTriggering getNotifierSignalTriggering();
    ServiceInstanceToSignalMapping getServiceInstanceToSignalMapping();
    ISignalTriggering getSetterCallSignal();
    ISignalTriggering getSetterReturnSignal();
}
