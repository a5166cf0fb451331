// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticdebouncingalgorithmPackage extends EPackage {
    String eNAME = "diagnosticdebouncingalgorithm";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticdebouncingalgorithm";

    String eNS_PREFIX = "diagnosticdebouncingalgorithm";

    DiagnosticdebouncingalgorithmPackage eINSTANCE = (DiagnosticdebouncingalgorithmPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticDebounceAlgorithmProps();

    EClass getDiagnosticDebounceBehaviorEnumValueVariationPoint();

    interface Literals {
        EClass DIAGNOSTIC_DEBOUNCE_ALGORITHM_PROPS = eINSTANCE.getDiagnosticDebounceAlgorithmProps();
        EClass DIAGNOSTIC_DEBOUNCE_BEHAVIOR_ENUM_VALUE_VARIATION_POINT = eINSTANCE.getDiagnosticDebounceBehaviorEnumValueVariationPoint();
    }
}
