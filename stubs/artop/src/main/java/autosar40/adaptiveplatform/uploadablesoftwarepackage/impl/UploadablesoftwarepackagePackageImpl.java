// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage.impl;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;
import autosar40.util.standin.ArPackageImpl;

public class UploadablesoftwarepackagePackageImpl extends ArPackageImpl implements UploadablesoftwarepackagePackage {
    public UploadablesoftwarepackagePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
