// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.anyinstanceref;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface AnyinstancerefPackage extends EPackage {
    String eNAME = "anyinstanceref";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/anyinstanceref";

    String eNS_PREFIX = "anyinstanceref";

    AnyinstancerefPackage eINSTANCE = (AnyinstancerefPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
