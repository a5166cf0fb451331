// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.filter.impl;

import autosar40.commonstructure.filter.FilterPackage;
import autosar40.util.standin.ArPackageImpl;

public class FilterPackageImpl extends ArPackageImpl implements FilterPackage {
    public FilterPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop's filter package.
     */
    @Override
    protected void declare() {
    }

}
