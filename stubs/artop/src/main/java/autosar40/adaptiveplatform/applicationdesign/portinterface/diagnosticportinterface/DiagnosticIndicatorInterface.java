// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface;

public interface DiagnosticIndicatorInterface extends DiagnosticPortInterface {
}
