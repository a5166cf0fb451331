// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.iocontrol;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface IocontrolPackage extends EPackage {
    String eNAME = "iocontrol";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/iocontrol";

    String eNS_PREFIX = "iocontrol";

    IocontrolPackage eINSTANCE = (IocontrolPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticIOControl();

    EClass getDiagnosticIoControlClass();

    interface Literals {
        EClass DIAGNOSTIC_IO_CONTROL = eINSTANCE.getDiagnosticIOControl();
        EClass DIAGNOSTIC_IO_CONTROL_CLASS = eINSTANCE.getDiagnosticIoControlClass();
    }
}
