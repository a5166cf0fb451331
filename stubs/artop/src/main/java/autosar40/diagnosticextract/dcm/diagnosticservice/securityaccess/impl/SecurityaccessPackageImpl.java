// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.SecurityaccessPackage;
import autosar40.util.standin.ArPackageImpl;

public class SecurityaccessPackageImpl extends ArPackageImpl implements SecurityaccessPackage {
    public SecurityaccessPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
