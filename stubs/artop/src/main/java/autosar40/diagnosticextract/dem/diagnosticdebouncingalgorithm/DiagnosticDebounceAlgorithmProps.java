// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm;

import autosar40.commonstructure.serviceneeds.DiagEventDebounceAlgorithm;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface DiagnosticDebounceAlgorithmProps extends Identifiable {
    DiagEventDebounceAlgorithm getDebounceAlgorithm();
    DiagnosticDebounceBehaviorEnumValueVariationPoint getDebounceBehavior();
    Boolean getDebounceCounterStorage();
    boolean isSetDebounceCounterStorage();
}
