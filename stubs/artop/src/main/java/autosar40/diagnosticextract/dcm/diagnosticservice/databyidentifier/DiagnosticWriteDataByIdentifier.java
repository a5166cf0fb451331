// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier;

public interface DiagnosticWriteDataByIdentifier extends DiagnosticDataByIdentifier {
    DiagnosticWriteDataByIdentifierClass getWriteClass();
}
