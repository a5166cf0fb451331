// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DatabyidentifierPackage;
import autosar40.util.standin.ArPackageImpl;

public class DatabyidentifierPackageImpl extends ArPackageImpl implements DatabyidentifierPackage {
    public DatabyidentifierPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
