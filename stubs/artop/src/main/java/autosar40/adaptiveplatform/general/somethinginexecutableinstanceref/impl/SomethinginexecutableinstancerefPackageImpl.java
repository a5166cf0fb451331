// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.impl;

import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.SomethinginexecutableinstancerefPackage;
import autosar40.util.standin.ArPackageImpl;

public class SomethinginexecutableinstancerefPackageImpl extends ArPackageImpl implements SomethinginexecutableinstancerefPackage {
    public SomethinginexecutableinstancerefPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
