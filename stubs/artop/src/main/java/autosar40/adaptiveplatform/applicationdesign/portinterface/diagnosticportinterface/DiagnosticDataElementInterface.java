// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface;

import autosar40.swcomponent.portinterface.ClientServerOperation;

public interface DiagnosticDataElementInterface extends DiagnosticPortInterface {
    ClientServerOperation getRead();
}
