// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.multilanguagedata;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface MultilanguagedataPackage extends EPackage {
    String eNAME = "multilanguagedata";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/documentation/textmodel/multilanguagedata";

    String eNS_PREFIX = "multilanguagedata";

    MultilanguagedataPackage eINSTANCE = (MultilanguagedataPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop's Literals interface.
     */
    interface Literals {
    }
}
