// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm;

import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.AttributeValueVariationPoint;

public interface DiagnosticDebounceBehaviorEnumValueVariationPoint extends AttributeValueVariationPoint {
}
