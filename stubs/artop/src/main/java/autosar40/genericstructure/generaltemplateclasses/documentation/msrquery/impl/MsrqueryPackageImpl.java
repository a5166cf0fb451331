// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.msrquery.impl;

import autosar40.genericstructure.generaltemplateclasses.documentation.msrquery.MsrqueryPackage;
import autosar40.util.standin.ArPackageImpl;

public class MsrqueryPackageImpl extends ArPackageImpl implements MsrqueryPackage {
    public MsrqueryPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares nothing, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
