// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface RoutinecontrolPackage extends EPackage {
    String eNAME = "routinecontrol";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/routinecontrol";

    String eNS_PREFIX = "routinecontrol";

    RoutinecontrolPackage eINSTANCE = (RoutinecontrolPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
