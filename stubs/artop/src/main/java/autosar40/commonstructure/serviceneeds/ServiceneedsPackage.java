// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.serviceneeds;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ServiceneedsPackage extends EPackage {
    String eNAME = "serviceneeds";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/serviceneeds";

    String eNS_PREFIX = "serviceneeds";

    ServiceneedsPackage eINSTANCE = (ServiceneedsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
