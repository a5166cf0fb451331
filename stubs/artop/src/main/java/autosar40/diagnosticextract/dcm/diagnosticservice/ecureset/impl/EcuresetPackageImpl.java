// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.EcuresetPackage;
import autosar40.util.standin.ArPackageImpl;

public class EcuresetPackageImpl extends ArPackageImpl implements EcuresetPackage {
    public EcuresetPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
