// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.serviceneeds;

public interface DiagnosticRequestFileTransferNeeds extends ServiceNeeds {
}
