// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.rawdatastreammapping.impl;

import autosar40.adaptiveplatform.rawdatastreammapping.RawdatastreammappingPackage;
import autosar40.util.standin.ArPackageImpl;

public class RawdatastreammappingPackageImpl extends ArPackageImpl implements RawdatastreammappingPackage {
    public RawdatastreammappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
