// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticMapping;

public interface DiagnosticProvidedDataMapping extends DiagnosticMapping {
    DiagnosticDataElement getDataElement();
    String getDataProvider();
    boolean isSetDataProvider();
}
