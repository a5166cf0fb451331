// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.modelrestrictiontypes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ModelrestrictiontypesPackage extends EPackage {
    String eNAME = "modelrestrictiontypes";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/modelrestrictiontypes";

    String eNS_PREFIX = "modelrestrictiontypes";

    ModelrestrictiontypesPackage eINSTANCE = (ModelrestrictiontypesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
