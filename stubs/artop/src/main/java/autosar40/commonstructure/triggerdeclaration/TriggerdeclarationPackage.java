// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.triggerdeclaration;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface TriggerdeclarationPackage extends EPackage {
    String eNAME = "triggerdeclaration";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/triggerdeclaration";

    String eNS_PREFIX = "triggerdeclaration";

    TriggerdeclarationPackage eINSTANCE = (TriggerdeclarationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
