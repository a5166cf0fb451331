// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface DiagnosticCommonElement extends ARElement {
}
