// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gcommunication.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gswcomponents.gcommunication.GcommunicationPackage;

public class GcommunicationPackageImpl extends ArPackageImpl implements GcommunicationPackage {
    public GcommunicationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
