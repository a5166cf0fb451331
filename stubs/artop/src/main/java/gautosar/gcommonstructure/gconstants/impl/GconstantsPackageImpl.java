// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gconstants.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gcommonstructure.gconstants.GconstantsPackage;

public class GconstantsPackageImpl extends ArPackageImpl implements GconstantsPackage {
    /**
     * Public and given no factory, unlike EMF's private generated constructor; MetaModel sets a
     * factory where one exists.
     */
    public GconstantsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
