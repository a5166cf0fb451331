// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.diagnosticconnection;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticconnectionPackage extends EPackage {
    String eNAME = "diagnosticconnection";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/diagnosticconnection";

    String eNS_PREFIX = "diagnosticconnection";

    DiagnosticconnectionPackage eINSTANCE = (DiagnosticconnectionPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
