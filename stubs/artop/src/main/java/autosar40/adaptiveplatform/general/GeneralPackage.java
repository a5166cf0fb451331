// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface GeneralPackage extends EPackage {
    String eNAME = "general";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/g";

    String eNS_PREFIX = "general";

    GeneralPackage eINSTANCE = (GeneralPackage) MetaModel.pkg(eNS_URI);

    EClass getUploadablePackageElement();

    interface Literals {
        EClass UPLOADABLE_PACKAGE_ELEMENT = eINSTANCE.getUploadablePackageElement();
    }
}
