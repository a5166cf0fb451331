// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.softwarecomponentdocumentation.impl;

import autosar40.swcomponent.softwarecomponentdocumentation.SoftwarecomponentdocumentationPackage;
import autosar40.util.standin.ArPackageImpl;

public class SoftwarecomponentdocumentationPackageImpl extends ArPackageImpl implements SoftwarecomponentdocumentationPackage {
    public SoftwarecomponentdocumentationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no classes, whereas the Artop package defines several.
     */
    @Override
    protected void declare() {
    }

}
