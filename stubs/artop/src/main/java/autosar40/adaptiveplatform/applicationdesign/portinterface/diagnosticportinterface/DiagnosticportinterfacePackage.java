// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticportinterfacePackage extends EPackage {
    String eNAME = "diagnosticportinterface";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/ad/pi/dpi";

    String eNS_PREFIX = "diagnosticportinterface";

    DiagnosticportinterfacePackage eINSTANCE = (DiagnosticportinterfacePackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticPortInterface();

    interface Literals {
        EClass DIAGNOSTIC_PORT_INTERFACE = eINSTANCE.getDiagnosticPortInterface();
    }
}
