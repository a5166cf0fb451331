// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics;

import org.eclipse.emf.common.util.EList;

public interface DiagnosticDataIdentifier extends DiagnosticAbstractDataIdentifier {
    EList<DiagnosticParameter> getDataElements();
    Long getDidSize();
    boolean isSetDidSize();
    Boolean getRepresentsVin();
    boolean isSetRepresentsVin();
}
