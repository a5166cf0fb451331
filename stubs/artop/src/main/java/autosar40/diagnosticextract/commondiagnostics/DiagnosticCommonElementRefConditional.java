// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface DiagnosticCommonElementRefConditional extends ARObject {
    DiagnosticCommonElement getDiagnosticCommonElement();
}
