// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics;

import autosar40.commonstructure.datadefproperties.SwDataDefProps;
import autosar40.commonstructure.implementationdatatypes.ArraySizeSemanticsEnum;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface DiagnosticDataElement extends Identifiable {
    ArraySizeSemanticsEnum getArraySizeSemantics();
    boolean isSetArraySizeSemantics();
    Long getMaxNumberOfElements();
    boolean isSetMaxNumberOfElements();
    SwDataDefProps getSwDataDefProps();
}
