// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.serviceinstances;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ServiceinstancesPackage extends EPackage {
    String eNAME = "serviceinstances";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibex4ethernet/serviceinstances";

    String eNS_PREFIX = "serviceinstances";

    ServiceinstancesPackage eINSTANCE = (ServiceinstancesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
