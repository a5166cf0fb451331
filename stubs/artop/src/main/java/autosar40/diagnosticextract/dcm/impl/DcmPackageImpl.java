// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.impl;

import autosar40.diagnosticextract.dcm.DcmPackage;
import autosar40.util.standin.ArPackageImpl;

public class DcmPackageImpl extends ArPackageImpl implements DcmPackage {
    public DcmPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
