// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticParameter extends ARObject {
    Long getBitOffset();
    boolean isSetBitOffset();
    EList<DiagnosticDataElement> getDataElements();
}
