// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

public interface HealthChannelSupervision extends HealthChannel {
    PhmSupervision getSupervision();
    HCSupervisionConditionTypeEnum getSupervisionCondition();
}
