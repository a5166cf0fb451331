// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcontribution;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface DiagnosticServiceTableRefConditional extends ARObject {
    DiagnosticServiceTable getDiagnosticServiceTable();
}
