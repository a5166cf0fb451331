// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gdatatype.gdataprototypes.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gswcomponents.gdatatype.gdataprototypes.GdataprototypesPackage;

public class GdataprototypesPackageImpl extends ArPackageImpl implements GdataprototypesPackage {
    public GdataprototypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
