// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.serviceneeds;

import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.TimeValueValueVariationPoint;

public interface DiagEventDebounceTimeBased extends DiagEventDebounceAlgorithm {
    TimeValueValueVariationPoint getTimeBasedFdcThresholdStorageValue();
    TimeValueValueVariationPoint getTimeFailedThreshold();
    TimeValueValueVariationPoint getTimePassedThreshold();
}
