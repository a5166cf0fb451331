// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.timesync;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface TimeSyncCorrection extends ARObject {
    Boolean getAllowMasterRateCorrection();
    boolean isSetAllowMasterRateCorrection();
    Double getOffsetCorrectionAdaptionInterval();
    boolean isSetOffsetCorrectionAdaptionInterval();
    Double getOffsetCorrectionJumpThreshold();
    boolean isSetOffsetCorrectionJumpThreshold();
    Long getRateCorrectionsPerMeasurementDuration();
    boolean isSetRateCorrectionsPerMeasurementDuration();
    Double getRateDeviationMeasurementDuration();
    boolean isSetRateDeviationMeasurementDuration();
}
