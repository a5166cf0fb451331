// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticoperationcycle;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface DiagnosticOperationCycleRefConditional extends ARObject {
    DiagnosticOperationCycle getDiagnosticOperationCycle();
}
