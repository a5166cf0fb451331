// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.singlelanguagedata;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SinglelanguagedataPackage extends EPackage {
    String eNAME = "singlelanguagedata";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/documentation/textmodel/singlelanguagedata";

    String eNS_PREFIX = "singlelanguagedata";

    SinglelanguagedataPackage eINSTANCE = (SinglelanguagedataPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop's Literals interface.
     */
    interface Literals {
    }
}
