// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.keyword.impl;

import autosar40.standardization.keyword.KeywordPackage;
import autosar40.util.standin.ArPackageImpl;

public class KeywordPackageImpl extends ArPackageImpl implements KeywordPackage {
    public KeywordPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop's package, which defines Keyword and KeywordSet.
     */
    @Override
    protected void declare() {
    }

}
