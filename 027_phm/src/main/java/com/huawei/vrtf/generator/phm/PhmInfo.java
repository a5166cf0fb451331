/*
 * Holds what parsing collects from the health management model: contribution-to-machine mappings
 * in insertion order, and recovery mappings grouped by the short name of their recovery action.
 * Both getters return the live collections, which PhmParser fills and generation reads. A static
 * helper builds the instance specifier for a health channel external status.
 */
package com.huawei.vrtf.generator.phm;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannelExternalStatus;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmContributionToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.RecoveryViaApplicationActionToClientServerOperationMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmHealthChannelStatusInExecutableInstanceRef;

import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.util.LogUtil;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * platform health management information.
 */
public class PhmInfo {
    /**
     * The key is the recovery action's short name; each set keeps its mappings in insertion order
     * and holds a given object once.
     */
    private LinkedHashMap<String, LinkedHashSet<
            RecoveryViaApplicationActionToClientServerOperationMapping>> recoveryToCSOMapping = new LinkedHashMap<>();

    private LinkedHashSet<PhmContributionToMachineMapping> phmContributionToMachineMappings =
            new LinkedHashSet<PhmContributionToMachineMapping>();

    public LinkedHashMap<String, LinkedHashSet<
            RecoveryViaApplicationActionToClientServerOperationMapping>> getRecoveryToCSOMapping() {
        return recoveryToCSOMapping;
    }

    public LinkedHashSet<PhmContributionToMachineMapping> getContributionToMachineMapping() {
        return phmContributionToMachineMappings;
    }

    /**
     * parse phm item.
     *
     * @param healthChannelExternalStatus phm item
     * @return phm item identifier
     */
    public static String parseHcStatusIdentifier(HealthChannelExternalStatus healthChannelExternalStatus) {
        // Returns an empty string, after logging, when the status reference, its base executable
        // or its context port is missing. Otherwise ObjectUtil builds the specifier from the
        // status name, executable, port and component context.
        String hcStatuspName = healthChannelExternalStatus.getShortName();
        PhmHealthChannelStatusInExecutableInstanceRef ref = healthChannelExternalStatus.getStatus();
        if (ref == null) {
            LogUtil.getLogger().error(
                    "HealthChannelExternalStatus :" + hcStatuspName + " has no PhmHealthChannelStatusInExecutable"
                            + "InstanceRef.");
            return "";
        }
        Executable executable = ref.getBase();
        if (ref.getContextRPortPrototype() == null || executable == null) {
            LogUtil.getLogger().error(
                    "SupervisionCheckpoint :" + hcStatuspName + " has no Base or ContextRPortPrototype.");
            return "";
        }
        return ObjectUtil
                .genInstanceSpecifier(hcStatuspName, executable, ref.getContextRPortPrototype(),
                        ref.getContextComponentPrototypes());
    }
}
