// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.implicitcommunicationbehavior.impl;

import autosar40.swcomponent.implicitcommunicationbehavior.ImplicitcommunicationbehaviorPackage;
import autosar40.util.standin.ArPackageImpl;

public class ImplicitcommunicationbehaviorPackageImpl extends ArPackageImpl implements ImplicitcommunicationbehaviorPackage {
    public ImplicitcommunicationbehaviorPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike the Artop package, which defines classes for this namespace.
     */
    @Override
    protected void declare() {
    }

}
