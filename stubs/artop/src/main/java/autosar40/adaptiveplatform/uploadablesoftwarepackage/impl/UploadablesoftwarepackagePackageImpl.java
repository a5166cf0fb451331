// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage.impl;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackage;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class UploadablesoftwarepackagePackageImpl extends ArPackageImpl implements UploadablesoftwarepackagePackage {
    public UploadablesoftwarepackagePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(SoftwareCluster.class).sup(ARElement.class);
        type(SoftwarePackage.class).sup(ARElement.class);
    }

    @Override
    public EClass getSoftwareCluster() {
        return eclass("SoftwareCluster");
    }

    @Override
    public EClass getSoftwarePackage() {
        return eclass("SoftwarePackage");
    }
}
