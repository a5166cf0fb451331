// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.generalannotation;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GeneralannotationPackage extends EPackage {
    String eNAME = "generalannotation";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/generalannotation";

    String eNS_PREFIX = "generalannotation";

    GeneralannotationPackage eINSTANCE = (GeneralannotationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
