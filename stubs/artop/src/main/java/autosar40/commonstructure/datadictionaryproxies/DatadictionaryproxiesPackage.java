// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.datadictionaryproxies;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DatadictionaryproxiesPackage extends EPackage {
    String eNAME = "datadictionaryproxies";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/datadictionaryproxies";

    String eNS_PREFIX = "datadictionaryproxies";

    DatadictionaryproxiesPackage eINSTANCE = (DatadictionaryproxiesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
