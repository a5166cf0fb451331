// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictroublecode;

public interface DiagnosticMemoryDestinationUserDefined extends DiagnosticMemoryDestination {
    Long getMemoryId();
    boolean isSetMemoryId();
}
