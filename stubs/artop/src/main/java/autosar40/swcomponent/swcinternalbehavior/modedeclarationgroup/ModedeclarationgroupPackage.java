// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.modedeclarationgroup;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ModedeclarationgroupPackage extends EPackage {
    String eNAME = "modedeclarationgroup";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior/modedeclarationgroup";

    String eNS_PREFIX = "modedeclarationgroup";

    ModedeclarationgroupPackage eINSTANCE = (ModedeclarationgroupPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
