// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SessioncontrolPackage extends EPackage {
    String eNAME = "sessioncontrol";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/sessioncontrol";

    String eNS_PREFIX = "sessioncontrol";

    SessioncontrolPackage eINSTANCE = (SessioncontrolPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
