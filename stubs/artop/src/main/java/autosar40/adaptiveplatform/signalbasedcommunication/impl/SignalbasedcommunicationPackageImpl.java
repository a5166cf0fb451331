// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.signalbasedcommunication.impl;

import autosar40.adaptiveplatform.signalbasedcommunication.SignalbasedcommunicationPackage;
import autosar40.util.standin.ArPackageImpl;

public class SignalbasedcommunicationPackageImpl extends ArPackageImpl implements SignalbasedcommunicationPackage {
    public SignalbasedcommunicationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
