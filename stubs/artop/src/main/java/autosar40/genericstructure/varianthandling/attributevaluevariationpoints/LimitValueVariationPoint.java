// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.varianthandling.attributevaluevariationpoints;

public interface LimitValueVariationPoint extends AttributeValueVariationPoint {
}
