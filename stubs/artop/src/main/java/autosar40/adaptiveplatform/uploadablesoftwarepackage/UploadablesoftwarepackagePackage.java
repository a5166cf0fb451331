// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface UploadablesoftwarepackagePackage extends EPackage {
    String eNAME = "uploadablesoftwarepackage";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/usp";

    String eNS_PREFIX = "uploadablesoftwarepackage";

    UploadablesoftwarepackagePackage eINSTANCE = (UploadablesoftwarepackagePackage) MetaModel.pkg(eNS_URI);

    EClass getSoftwareCluster();

    EClass getSoftwarePackage();

    interface Literals {
        EClass SOFTWARE_CLUSTER = eINSTANCE.getSoftwareCluster();
        EClass SOFTWARE_PACKAGE = eINSTANCE.getSoftwarePackage();
    }
}
