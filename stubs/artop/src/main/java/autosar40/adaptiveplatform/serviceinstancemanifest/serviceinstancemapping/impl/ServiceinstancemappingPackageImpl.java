// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.impl;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.util.standin.ArPackageImpl;

public class ServiceinstancemappingPackageImpl extends ArPackageImpl implements ServiceinstancemappingPackage {
    public ServiceinstancemappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
