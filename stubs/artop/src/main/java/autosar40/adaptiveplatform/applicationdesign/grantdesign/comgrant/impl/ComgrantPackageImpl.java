// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.impl;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComgrantPackage;
import autosar40.util.standin.ArPackageImpl;

public class ComgrantPackageImpl extends ArPackageImpl implements ComgrantPackage {
    public ComgrantPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
