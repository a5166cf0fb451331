// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.inlineattributeenums.impl;

import autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.inlineattributeenums.InlineattributeenumsPackage;
import autosar40.util.standin.ArPackageImpl;

public class InlineattributeenumsPackageImpl extends ArPackageImpl implements InlineattributeenumsPackage {
    public InlineattributeenumsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares nothing, unlike Artop's package.
     */
    @Override
    protected void declare() {
    }

}
