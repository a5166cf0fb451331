// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.documentation.chapters;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ChaptersPackage extends EPackage {
    String eNAME = "chapters";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/documentation/chapters";

    String eNS_PREFIX = "chapters";

    ChaptersPackage eINSTANCE = (ChaptersPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty, unlike Artop's Literals interface.
     */
    interface Literals {
    }
}
