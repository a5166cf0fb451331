// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.portapioptions.impl;

import autosar40.swcomponent.swcinternalbehavior.portapioptions.PortapioptionsPackage;
import autosar40.util.standin.ArPackageImpl;

public class PortapioptionsPackageImpl extends ArPackageImpl implements PortapioptionsPackage {
    public PortapioptionsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop package defines several.
     */
    @Override
    protected void declare() {
    }

}
