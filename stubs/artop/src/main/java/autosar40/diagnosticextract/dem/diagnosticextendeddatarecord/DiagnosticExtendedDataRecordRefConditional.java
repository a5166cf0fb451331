// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticextendeddatarecord;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface DiagnosticExtendedDataRecordRefConditional extends ARObject {
    DiagnosticExtendedDataRecord getDiagnosticExtendedDataRecord();
}
