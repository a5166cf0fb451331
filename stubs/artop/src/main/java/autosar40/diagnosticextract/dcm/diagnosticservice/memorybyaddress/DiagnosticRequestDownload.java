// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress;

public interface DiagnosticRequestDownload extends DiagnosticMemoryAddressableRangeAccess {
    DiagnosticRequestDownloadClass getRequestDownloadClass();
}
