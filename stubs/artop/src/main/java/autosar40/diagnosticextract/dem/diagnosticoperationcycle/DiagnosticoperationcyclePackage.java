// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticoperationcycle;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticoperationcyclePackage extends EPackage {
    String eNAME = "diagnosticoperationcycle";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticoperationcycle";

    String eNS_PREFIX = "diagnosticoperationcycle";

    DiagnosticoperationcyclePackage eINSTANCE = (DiagnosticoperationcyclePackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticOperationCycle();

    EClass getDiagnosticOperationCycleRefConditional();

    interface Literals {
        EClass DIAGNOSTIC_OPERATION_CYCLE = eINSTANCE.getDiagnosticOperationCycle();
        EClass DIAGNOSTIC_OPERATION_CYCLE_REF_CONDITIONAL = eINSTANCE.getDiagnosticOperationCycleRefConditional();
    }
}
