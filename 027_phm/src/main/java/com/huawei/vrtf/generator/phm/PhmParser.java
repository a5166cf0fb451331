/*
 * Collects health management model objects into one static PhmInfo that the generator reads
 * through getPhmInfo. Each object passed in is checked by type: contribution-to-machine mappings
 * are added as they arrive, recovery mappings are grouped by recovery action name, and any other
 * object is ignored.
 */
package com.huawei.vrtf.generator.phm;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmContributionToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.RecoveryViaApplicationActionToClientServerOperationMapping;

import java.util.LinkedHashSet;

import org.eclipse.emf.ecore.EObject;

/**
 * parser.
 *
 */
public class PhmParser {
    private static PhmInfo phmInfo = new PhmInfo();

    /**
     * Replaces the shared static PhmInfo, so anything collected before this parser was created is
     * dropped for every reader.
     */
    PhmParser() {
        phmInfo = new PhmInfo();
    }

    public static PhmInfo getPhmInfo() {
        return phmInfo;
    }

    /**
     * parse eObject.
     *
     * @param eObj eObject
     */
    public void parseAllEObject(EObject eObj) {
        parsePhmInfo(eObj);
    }

    private void parsePhmInfo(EObject eObj) {
        if (eObj instanceof PhmContributionToMachineMapping) {
            PhmContributionToMachineMapping phmContributionToMachineMapping = ((PhmContributionToMachineMapping) eObj);
            phmInfo.getContributionToMachineMapping().add(phmContributionToMachineMapping);
        }
        if (eObj instanceof RecoveryViaApplicationActionToClientServerOperationMapping) {
            RecoveryViaApplicationActionToClientServerOperationMapping recoveryMapping =
                    (RecoveryViaApplicationActionToClientServerOperationMapping) eObj;
            // A recovery mapping without an action has no grouping key and is not recorded.
            if (recoveryMapping.getRecoveryViaApplicationAction() == null) {
                return;
            }
            String recoveryItemName = recoveryMapping.getRecoveryViaApplicationAction().getShortName();
            // The first mapping for a name creates its set, and later ones join that set.
            if (phmInfo.getRecoveryToCSOMapping().containsKey(recoveryItemName)) {
                phmInfo.getRecoveryToCSOMapping().get(recoveryItemName).add(recoveryMapping);
            } else {
                LinkedHashSet<RecoveryViaApplicationActionToClientServerOperationMapping> tempSet =
                        new LinkedHashSet<RecoveryViaApplicationActionToClientServerOperationMapping>();
                tempSet.add(recoveryMapping);
                phmInfo.getRecoveryToCSOMapping().put(recoveryItemName, tempSet);
            }
        }
    }
}
