// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.serviceprocesstask;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ServiceprocesstaskPackage extends EPackage {
    String eNAME = "serviceprocesstask";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/serviceprocesstask";

    String eNS_PREFIX = "serviceprocesstask";

    ServiceprocesstaskPackage eINSTANCE = (ServiceprocesstaskPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
