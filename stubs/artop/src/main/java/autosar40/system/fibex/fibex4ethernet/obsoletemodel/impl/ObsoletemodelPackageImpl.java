// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.obsoletemodel.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.system.fibex.fibex4ethernet.obsoletemodel.ObsoletemodelPackage;
import autosar40.system.fibex.fibex4ethernet.obsoletemodel.SocketConnection;
import autosar40.system.fibex.fibex4ethernet.obsoletemodel.SocketConnectionBundle;
import autosar40.system.fibex.fibex4ethernet.obsoletemodel.SocketConnectionIpduIdentifier;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SocketAddress;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ObsoletemodelPackageImpl extends ArPackageImpl implements ObsoletemodelPackage {
    public ObsoletemodelPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(SocketConnectionBundle.class).sup(Referrable.class)
            .contains("bundledConnections", SocketConnection.class)
            .ref("serverPort", SocketAddress.class);
        type(SocketConnection.class).sup(ARObject.class)
            .ref("clientPort", SocketAddress.class)
            .contains("pdus", SocketConnectionIpduIdentifier.class);
        type(SocketConnectionIpduIdentifier.class).sup(ARObject.class)
            .ref("pduTriggering", PduTriggering.class);
    }

    @Override
    public EClass getSocketConnectionBundle() {
        return eclass("SocketConnectionBundle");
    }

    @Override
    public EClass getSocketConnection() {
        return eclass("SocketConnection");
    }

    @Override
    public EClass getSocketConnectionIpduIdentifier() {
        return eclass("SocketConnectionIpduIdentifier");
    }
}
