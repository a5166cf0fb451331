// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.ControldtcsettingPackage;
import autosar40.util.standin.ArPackageImpl;

public class ControldtcsettingPackageImpl extends ArPackageImpl implements ControldtcsettingPackage {
    public ControldtcsettingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
