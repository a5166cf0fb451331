// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.SessioncontrolPackage;
import autosar40.util.standin.ArPackageImpl;

public class SessioncontrolPackageImpl extends ArPackageImpl implements SessioncontrolPackage {
    public SessioncontrolPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
