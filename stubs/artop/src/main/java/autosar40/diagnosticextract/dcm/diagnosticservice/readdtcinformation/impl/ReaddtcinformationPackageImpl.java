// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.ReaddtcinformationPackage;
import autosar40.util.standin.ArPackageImpl;

public class ReaddtcinformationPackageImpl extends ArPackageImpl implements ReaddtcinformationPackage {
    public ReaddtcinformationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
