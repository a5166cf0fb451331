// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gdatadefproperties.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gcommonstructure.gdatadefproperties.GdatadefpropertiesPackage;

public class GdatadefpropertiesPackageImpl extends ArPackageImpl implements GdatadefpropertiesPackage {
    /**
     * Public and given no factory, unlike EMF's private generated constructor; MetaModel sets a
     * factory where one exists.
     */
    public GdatadefpropertiesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
