// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictroublecode;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface DiagnosticTroubleCodeRefConditional extends ARObject {
    DiagnosticTroubleCode getDiagnosticTroubleCode();
}
