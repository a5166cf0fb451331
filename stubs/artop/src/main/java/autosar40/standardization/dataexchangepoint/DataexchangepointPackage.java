// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.dataexchangepoint;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DataexchangepointPackage extends EPackage {
    String eNAME = "dataexchangepoint";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/standardization/dataexchangepoint";

    String eNS_PREFIX = "dataexchangepoint";

    DataexchangepointPackage eINSTANCE = (DataexchangepointPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
