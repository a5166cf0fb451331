// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticfreezeframe;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface DiagnosticFreezeFrameRefConditional extends ARObject {
    DiagnosticFreezeFrame getDiagnosticFreezeFrame();
}
