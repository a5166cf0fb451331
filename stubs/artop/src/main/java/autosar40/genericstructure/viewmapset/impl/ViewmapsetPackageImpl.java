// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.viewmapset.impl;

import autosar40.genericstructure.viewmapset.ViewmapsetPackage;
import autosar40.util.standin.ArPackageImpl;

public class ViewmapsetPackageImpl extends ArPackageImpl implements ViewmapsetPackage {
    public ViewmapsetPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop's package, which defines ViewMapSet and ViewMap.
     */
    @Override
    protected void declare() {
    }

}
