// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.endtoendprotection;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface EndtoendprotectionPackage extends EPackage {
    String eNAME = "endtoendprotection";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/endtoendprotection";

    String eNS_PREFIX = "endtoendprotection";

    EndtoendprotectionPackage eINSTANCE = (EndtoendprotectionPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty in this stub; Artop's end-to-end protection package has literals for its classes.
     */
    interface Literals {
    }
}
