// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernettopologyPackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TcpUdpConfig;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class EthernettopologyPackageImpl extends ArPackageImpl implements EthernettopologyPackage {
    public EthernettopologyPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(TcpUdpConfig.class).abstractClass().sup(ARObject.class);
    }

    @Override
    public EClass getTcpUdpConfig() {
        return eclass("TcpUdpConfig");
    }
}
