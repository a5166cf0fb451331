// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.subsystemdesign.impl;

import autosar40.adaptiveplatform.subsystemdesign.SubsystemdesignPackage;
import autosar40.util.standin.ArPackageImpl;

public class SubsystemdesignPackageImpl extends ArPackageImpl implements SubsystemdesignPackage {
    public SubsystemdesignPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
