// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.rolesandrights;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface RolesandrightsPackage extends EPackage {
    String eNAME = "rolesandrights";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/rolesandrights";

    String eNS_PREFIX = "rolesandrights";

    RolesandrightsPackage eINSTANCE = (RolesandrightsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
