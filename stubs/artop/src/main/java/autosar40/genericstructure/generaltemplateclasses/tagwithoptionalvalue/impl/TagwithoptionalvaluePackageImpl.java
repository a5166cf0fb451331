// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue.impl;

import autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue.TagwithoptionalvaluePackage;
import autosar40.util.standin.ArPackageImpl;

public class TagwithoptionalvaluePackageImpl extends ArPackageImpl implements TagwithoptionalvaluePackage {
    public TagwithoptionalvaluePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
