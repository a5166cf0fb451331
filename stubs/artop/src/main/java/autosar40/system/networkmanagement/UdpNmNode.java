// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.networkmanagement;

public interface UdpNmNode extends NmNode {
    Boolean getAllNmMessagesKeepAwake();
    boolean isSetAllNmMessagesKeepAwake();
    Double getNmMsgCycleOffset();
    boolean isSetNmMsgCycleOffset();
}
