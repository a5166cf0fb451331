// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.elementcollection.impl;

import autosar40.genericstructure.generaltemplateclasses.elementcollection.ElementcollectionPackage;
import autosar40.util.standin.ArPackageImpl;

public class ElementcollectionPackageImpl extends ArPackageImpl implements ElementcollectionPackage {
    public ElementcollectionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
