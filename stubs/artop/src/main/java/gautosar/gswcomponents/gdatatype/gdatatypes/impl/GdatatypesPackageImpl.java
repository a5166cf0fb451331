// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gdatatype.gdatatypes.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gswcomponents.gdatatype.gdatatypes.GdatatypesPackage;

public class GdatatypesPackageImpl extends ArPackageImpl implements GdatatypesPackage {
    public GdatatypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
