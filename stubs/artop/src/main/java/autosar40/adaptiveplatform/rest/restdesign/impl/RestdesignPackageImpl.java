// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.rest.restdesign.impl;

import autosar40.adaptiveplatform.rest.restdesign.RestdesignPackage;
import autosar40.util.standin.ArPackageImpl;

public class RestdesignPackageImpl extends ArPackageImpl implements RestdesignPackage {
    public RestdesignPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
