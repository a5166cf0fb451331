// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.processdesign.impl;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessdesignPackage;
import autosar40.util.standin.ArPackageImpl;

public class ProcessdesignPackageImpl extends ArPackageImpl implements ProcessdesignPackage {
    public ProcessdesignPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
