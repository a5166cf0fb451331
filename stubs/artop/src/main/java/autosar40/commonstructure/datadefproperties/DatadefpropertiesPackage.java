// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.datadefproperties;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DatadefpropertiesPackage extends EPackage {
    String eNAME = "datadefproperties";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/datadefproperties";

    String eNS_PREFIX = "datadefproperties";

    DatadefpropertiesPackage eINSTANCE = (DatadefpropertiesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
