// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics;

import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

public interface DiagnosticAbstractDataIdentifier extends DiagnosticCommonElement {
    PositiveIntegerValueVariationPoint getId();
    void setId(PositiveIntegerValueVariationPoint value);
    boolean isSetId();
}
