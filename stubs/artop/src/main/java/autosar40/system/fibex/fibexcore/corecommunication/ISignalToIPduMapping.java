// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ByteOrderEnum;

public interface ISignalToIPduMapping extends Identifiable {
    ISignal getISignal();
    ByteOrderEnum getPackingByteOrder();
    boolean isSetPackingByteOrder();
    Integer getStartPosition();
    boolean isSetStartPosition();
}
