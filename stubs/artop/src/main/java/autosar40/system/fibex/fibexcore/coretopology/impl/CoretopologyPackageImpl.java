// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.coretopology.impl;

import autosar40.system.fibex.fibexcore.coretopology.CoretopologyPackage;
import autosar40.util.standin.ArPackageImpl;

public class CoretopologyPackageImpl extends ArPackageImpl implements CoretopologyPackage {
    public CoretopologyPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
