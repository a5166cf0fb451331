// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface PersistencyPackage extends EPackage {
    String eNAME = "persistency";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/platformmoduledeployment/persistency";

    String eNS_PREFIX = "persistency";

    PersistencyPackage eINSTANCE = (PersistencyPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
