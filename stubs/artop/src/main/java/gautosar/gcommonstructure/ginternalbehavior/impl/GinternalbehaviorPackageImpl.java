// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.ginternalbehavior.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gcommonstructure.ginternalbehavior.GinternalbehaviorPackage;

public class GinternalbehaviorPackageImpl extends ArPackageImpl implements GinternalbehaviorPackage {
    /**
     * Public and given no factory, unlike EMF's private generated constructor; MetaModel sets a
     * factory where one exists.
     */
    public GinternalbehaviorPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
