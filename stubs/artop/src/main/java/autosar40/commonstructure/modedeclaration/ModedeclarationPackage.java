// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.modedeclaration;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ModedeclarationPackage extends EPackage {
    String eNAME = "modedeclaration";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/modedeclaration";

    String eNS_PREFIX = "modedeclaration";

    ModedeclarationPackage eINSTANCE = (ModedeclarationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
