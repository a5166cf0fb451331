// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gsystemconstant.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gcommonstructure.gsystemconstant.GsystemconstantPackage;

public class GsystemconstantPackageImpl extends ArPackageImpl implements GsystemconstantPackage {
    /**
     * Public and given no factory, unlike EMF's private generated constructor; MetaModel sets a
     * factory where one exists.
     */
    public GsystemconstantPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
