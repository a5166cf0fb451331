// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.chapters.impl;

import autosar40.genericstructure.generaltemplateclasses.documentation.chapters.ChaptersPackage;
import autosar40.util.standin.ArPackageImpl;

public class ChaptersPackageImpl extends ArPackageImpl implements ChaptersPackage {
    public ChaptersPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares nothing, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
