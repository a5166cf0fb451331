// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticevent;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DiagnosticeventPackage extends EPackage {
    String eNAME = "diagnosticevent";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticevent";

    String eNS_PREFIX = "diagnosticevent";

    DiagnosticeventPackage eINSTANCE = (DiagnosticeventPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticEvent();

    EClass getDiagnosticConnectedIndicator();

    EReference getDiagnosticConnectedIndicator_HealingCycle();

    EReference getDiagnosticConnectedIndicator_Indicator();

    interface Literals {
        EClass DIAGNOSTIC_EVENT = eINSTANCE.getDiagnosticEvent();
        EClass DIAGNOSTIC_CONNECTED_INDICATOR = eINSTANCE.getDiagnosticConnectedIndicator();
        EReference DIAGNOSTIC_CONNECTED_INDICATOR__HEALING_CYCLE = eINSTANCE.getDiagnosticConnectedIndicator_HealingCycle();
        EReference DIAGNOSTIC_CONNECTED_INDICATOR__INDICATOR = eINSTANCE.getDiagnosticConnectedIndicator_Indicator();
    }
}
