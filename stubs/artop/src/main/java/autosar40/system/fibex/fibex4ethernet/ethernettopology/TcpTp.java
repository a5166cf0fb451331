// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology;

public interface TcpTp extends TcpUdpConfig {
    Double getKeepAliveInterval();
    boolean isSetKeepAliveInterval();
    Long getKeepAliveProbesMax();
    boolean isSetKeepAliveProbesMax();
    Double getKeepAliveTime();
    boolean isSetKeepAliveTime();
    Boolean getKeepAlives();
    boolean isSetKeepAlives();
    Boolean getNaglesAlgorithm();
    boolean isSetNaglesAlgorithm();
    TpPort getTcpTpPort();
}
