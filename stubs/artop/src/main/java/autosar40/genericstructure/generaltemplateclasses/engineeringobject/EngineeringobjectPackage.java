// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.engineeringobject;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface EngineeringobjectPackage extends EPackage {
    String eNAME = "engineeringobject";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/generaltemplateclasses/engineeringobject";

    String eNS_PREFIX = "engineeringobject";

    EngineeringobjectPackage eINSTANCE = (EngineeringobjectPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
