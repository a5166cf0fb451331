// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.varianthandling.attributevaluevariationpoints;

import autosar40.genericstructure.formulalanguage.FormulaExpression;

public interface TimeValueValueVariationPoint extends AttributeValueVariationPoint, FormulaExpression {
}
