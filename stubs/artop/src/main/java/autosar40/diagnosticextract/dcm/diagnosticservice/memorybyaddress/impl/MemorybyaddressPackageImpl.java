// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.MemorybyaddressPackage;
import autosar40.util.standin.ArPackageImpl;

public class MemorybyaddressPackageImpl extends ArPackageImpl implements MemorybyaddressPackage {
    public MemorybyaddressPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
