// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.runnableentity.impl;

import autosar40.swcomponent.swcinternalbehavior.runnableentity.RunnableentityPackage;
import autosar40.util.standin.ArPackageImpl;

public class RunnableentityPackageImpl extends ArPackageImpl implements RunnableentityPackage {
    public RunnableentityPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop package defines RunnableEntity and more.
     */
    @Override
    protected void declare() {
    }

}
