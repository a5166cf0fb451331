// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gbasetypes.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gcommonstructure.gbasetypes.GbasetypesPackage;

public class GbasetypesPackageImpl extends ArPackageImpl implements GbasetypesPackage {
    /**
     * Public and given no factory, unlike EMF's private generated constructor; MetaModel sets a
     * factory where one exists.
     */
    public GbasetypesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
