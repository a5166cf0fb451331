// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.dataelements.instancerefsusage.impl;

import autosar40.swcomponent.swcinternalbehavior.dataelements.instancerefsusage.InstancerefsusagePackage;
import autosar40.util.standin.ArPackageImpl;

public class InstancerefsusagePackageImpl extends ArPackageImpl implements InstancerefsusagePackage {
    public InstancerefsusagePackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop package defines several.
     */
    @Override
    protected void declare() {
    }

}
