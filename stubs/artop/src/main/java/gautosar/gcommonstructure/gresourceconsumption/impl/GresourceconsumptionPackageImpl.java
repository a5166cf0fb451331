// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gcommonstructure.gresourceconsumption.impl;

import autosar40.util.standin.ArPackageImpl;
import gautosar.gcommonstructure.gresourceconsumption.GresourceconsumptionPackage;

public class GresourceconsumptionPackageImpl extends ArPackageImpl implements GresourceconsumptionPackage {
    /**
     * Public and given no factory, unlike EMF's private generated constructor; MetaModel sets a
     * factory where one exists.
     */
    public GresourceconsumptionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
