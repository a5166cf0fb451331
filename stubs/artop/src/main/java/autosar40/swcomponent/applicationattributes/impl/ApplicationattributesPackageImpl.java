// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.applicationattributes.impl;

import autosar40.swcomponent.applicationattributes.ApplicationattributesPackage;
import autosar40.util.standin.ArPackageImpl;

public class ApplicationattributesPackageImpl extends ArPackageImpl implements ApplicationattributesPackage {
    public ApplicationattributesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
