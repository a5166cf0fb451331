// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.tcpoptionfilterset.impl;

import autosar40.system.fibex.fibex4ethernet.tcpoptionfilterset.TcpoptionfiltersetPackage;
import autosar40.util.standin.ArPackageImpl;

public class TcpoptionfiltersetPackageImpl extends ArPackageImpl implements TcpoptionfiltersetPackage {
    public TcpoptionfiltersetPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Registers no types, unlike the real Artop package.
     */
    @Override
    protected void declare() {
    }

}
