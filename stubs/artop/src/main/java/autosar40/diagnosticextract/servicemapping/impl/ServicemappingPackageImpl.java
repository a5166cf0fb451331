// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.servicemapping.impl;

import autosar40.diagnosticextract.servicemapping.ServicemappingPackage;
import autosar40.util.standin.ArPackageImpl;

public class ServicemappingPackageImpl extends ArPackageImpl implements ServicemappingPackage {
    public ServicemappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
