// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.CommunicationcontrolPackage;
import autosar40.util.standin.ArPackageImpl;

public class CommunicationcontrolPackageImpl extends ArPackageImpl implements CommunicationcontrolPackage {
    public CommunicationcontrolPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
