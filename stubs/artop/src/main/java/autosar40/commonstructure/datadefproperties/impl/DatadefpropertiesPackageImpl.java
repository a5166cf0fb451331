// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.datadefproperties.impl;

import autosar40.commonstructure.datadefproperties.DatadefpropertiesPackage;
import autosar40.util.standin.ArPackageImpl;

public class DatadefpropertiesPackageImpl extends ArPackageImpl implements DatadefpropertiesPackage {
    public DatadefpropertiesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
