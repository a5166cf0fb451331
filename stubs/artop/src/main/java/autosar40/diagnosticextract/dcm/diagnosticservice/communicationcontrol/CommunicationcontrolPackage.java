// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface CommunicationcontrolPackage extends EPackage {
    String eNAME = "communicationcontrol";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/communicationcontrol";

    String eNS_PREFIX = "communicationcontrol";

    CommunicationcontrolPackage eINSTANCE = (CommunicationcontrolPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
