// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.diagnosticserviceneeds;

import autosar40.commonstructure.serviceneeds.ServiceNeeds;

public interface DiagnosticClearConditionNeeds extends ServiceNeeds {
}
