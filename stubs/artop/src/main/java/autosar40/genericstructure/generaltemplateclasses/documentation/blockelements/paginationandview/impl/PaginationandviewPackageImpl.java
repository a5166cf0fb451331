// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.paginationandview.impl;

import autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.paginationandview.PaginationandviewPackage;
import autosar40.util.standin.ArPackageImpl;

public class PaginationandviewPackageImpl extends ArPackageImpl implements PaginationandviewPackage {
    public PaginationandviewPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares nothing, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
