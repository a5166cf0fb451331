// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.serviceneeds;

import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.BooleanValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.IntegerValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

public interface DiagEventDebounceCounterBased extends DiagEventDebounceAlgorithm {
    Integer getCounterBasedFdcThresholdStorageValue();
    boolean isSetCounterBasedFdcThresholdStorageValue();
    PositiveIntegerValueVariationPoint getCounterDecrementStepSize();
    IntegerValueVariationPoint getCounterFailedThreshold();
    PositiveIntegerValueVariationPoint getCounterIncrementStepSize();
    BooleanValueVariationPoint getCounterJumpDown();
    IntegerValueVariationPoint getCounterJumpDownValue();
    BooleanValueVariationPoint getCounterJumpUp();
    IntegerValueVariationPoint getCounterJumpUpValue();
    IntegerValueVariationPoint getCounterPassedThreshold();
}
