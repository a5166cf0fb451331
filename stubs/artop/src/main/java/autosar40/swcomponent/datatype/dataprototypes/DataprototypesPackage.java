// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.dataprototypes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DataprototypesPackage extends EPackage {
    String eNAME = "dataprototypes";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/datatype/dataprototypes";

    String eNS_PREFIX = "dataprototypes";

    DataprototypesPackage eINSTANCE = (DataprototypesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
