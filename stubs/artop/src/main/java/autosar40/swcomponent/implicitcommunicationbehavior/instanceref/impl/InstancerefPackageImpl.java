// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.implicitcommunicationbehavior.instanceref.impl;

import autosar40.swcomponent.implicitcommunicationbehavior.instanceref.InstancerefPackage;
import autosar40.util.standin.ArPackageImpl;

public class InstancerefPackageImpl extends ArPackageImpl implements InstancerefPackage {
    public InstancerefPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike the Artop package, which defines classes for this namespace.
     */
    @Override
    protected void declare() {
    }

}
