// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.buildactionmanifest;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface BuildactionmanifestPackage extends EPackage {
    String eNAME = "buildactionmanifest";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/buildactionmanifest";

    String eNS_PREFIX = "buildactionmanifest";

    BuildactionmanifestPackage eINSTANCE = (BuildactionmanifestPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
