// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.arpackage;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ArpackagePackage extends EPackage {
    String eNAME = "arpackage";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/gs/gtc/ap";

    String eNS_PREFIX = "arpackage";

    ArpackagePackage eINSTANCE = (ArpackagePackage) MetaModel.pkg(eNS_URI);

    EClass getARPackage();

    EClass getPackageableElement();

    EClass getARElement();

    interface Literals {
        EClass AR_PACKAGE = eINSTANCE.getARPackage();
        EClass PACKAGEABLE_ELEMENT = eINSTANCE.getPackageableElement();
        EClass AR_ELEMENT = eINSTANCE.getARElement();
    }
}
