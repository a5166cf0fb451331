// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gimplementation.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gcommonstructure.gimplementation.GimplementationPackage;

public class GimplementationPackageImpl extends ArPackageImpl implements GimplementationPackage {
    /**
     * Public and given no factory, unlike EMF's private generated constructor; MetaModel sets a
     * factory where one exists.
     */
    public GimplementationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
