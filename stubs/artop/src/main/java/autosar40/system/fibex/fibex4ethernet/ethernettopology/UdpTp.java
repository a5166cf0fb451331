// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology;

public interface UdpTp extends TcpUdpConfig {
    TpPort getUdpTpPort();
}
