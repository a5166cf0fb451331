// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.methodinexecutable.impl;

import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.methodinexecutable.MethodinexecutablePackage;
import autosar40.util.standin.ArPackageImpl;

public class MethodinexecutablePackageImpl extends ArPackageImpl implements MethodinexecutablePackage {
    public MethodinexecutablePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
