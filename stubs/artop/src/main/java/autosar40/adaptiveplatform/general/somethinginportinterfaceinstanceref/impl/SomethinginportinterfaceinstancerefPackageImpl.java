// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.impl;

import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.SomethinginportinterfaceinstancerefPackage;
import autosar40.util.standin.ArPackageImpl;

public class SomethinginportinterfaceinstancerefPackageImpl extends ArPackageImpl implements SomethinginportinterfaceinstancerefPackage {
    public SomethinginportinterfaceinstancerefPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
