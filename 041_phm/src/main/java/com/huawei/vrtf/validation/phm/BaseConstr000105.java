package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmSupervisedEntityInterface;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmContributionToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;

import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Base for validators of PHM contributions mapped to a machine; subclasses supply the rule for the
 * contribution list.
 */
public abstract class BaseConstr000105 extends AbstractValidator {
    /**
     * Validates PHM contribution to machine mappings that reference a machine, and PHM supervised entity interfaces.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        // Stays true for any object that is neither a mapping with a machine nor a supervised
        // entity interface, so those objects always pass.
        boolean isResult = true;
        if (eObj instanceof PhmContributionToMachineMapping) {
            PhmContributionToMachineMapping contributionToMachineMapping = (PhmContributionToMachineMapping) eObj;
            Machine machine = contributionToMachineMapping.getMachine();
            // A mapping without a machine is not checked, so its contributions pass even if
            // checkContributionList would reject them.
            if (machine != null) {
                EList<PlatformHealthManagementContribution> contributionList =
                        contributionToMachineMapping.getPhmContributions();
                isResult = checkContributionList(contributionList);
            }
        }
        // Checked after the mapping branch; an object matching both types would have its result
        // overwritten by the interface check.
        if (eObj instanceof PhmSupervisedEntityInterface) {
            PhmSupervisedEntityInterface seInterface = (PhmSupervisedEntityInterface) eObj;
            isResult = checkPhmSupervisedEntityInterface(seInterface);
        }

        return isResult;
    }

    /**
     * Checks the PHM contributions mapped to a machine.
     * @param contributionList contributions of the mapping
     * @return whether the check passed
     */
    abstract boolean checkContributionList(EList<PlatformHealthManagementContribution> contributionList);

    /**
     * no need check
     * @param seInterface SE interface
     * @return always true
     */
    boolean checkPhmSupervisedEntityInterface(PhmSupervisedEntityInterface seInterface) {
        // The interface check passes by default; subclasses may override it.
        return true;
    }
}
