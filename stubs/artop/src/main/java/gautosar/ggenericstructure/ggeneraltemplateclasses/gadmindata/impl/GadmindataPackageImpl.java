// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.ggeneraltemplateclasses.gadmindata.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.ggenericstructure.ggeneraltemplateclasses.gadmindata.GadmindataPackage;

public class GadmindataPackageImpl extends ArPackageImpl implements GadmindataPackage {
    /**
     * Public and given no factory, unlike EMF's private generated constructor; MetaModel sets a
     * factory where one exists.
     */
    public GadmindataPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
