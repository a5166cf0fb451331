// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.comspec.impl;

import autosar40.adaptiveplatform.applicationdesign.comspec.ComspecPackage;
import autosar40.adaptiveplatform.applicationdesign.comspec.PersistencyRedundancyEnum;
import autosar40.util.standin.ArPackageImpl;

public class ComspecPackageImpl extends ArPackageImpl implements ComspecPackage {
    public ComspecPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(PersistencyRedundancyEnum.class);
    }

}
