// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.languagedatamodel;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface LanguagedatamodelPackage extends EPackage {
    String eNAME = "languagedatamodel";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/documentation/textmodel/languagedatamodel";

    String eNS_PREFIX = "languagedatamodel";

    LanguagedatamodelPackage eINSTANCE = (LanguagedatamodelPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop's Literals interface.
     */
    interface Literals {
    }
}
