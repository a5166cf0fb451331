/*
 * Checks that a Machine holds at most one DoIpInstantiation among its module instantiations.
 * checkNode gathers findings as reporter builders through DmValidator.checkNode, and doValidate
 * passes the node to DmValidator.doValidate with a callback that prints warnString for an object.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * 只能配置一个Do Ip Instantiation。
 *
 */
public class Constr3425 extends AbstractValidatorDisabled implements MachinemanifestPackage.Literals {
    private static String warnString = "Modify the Do Ip Instantiation elements to ensure that the current Machine has "
            + "only one Do Ip Instantiation element.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, tempEObj -> this.print(warnString, tempEObj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, Machine.class, (validationErrors, machine) -> {
            // Matches by instanceof, so subclasses of DoIpInstantiation count too and other module
            // kinds are ignored; for example, two DoIP entries plus one other instantiation give a
            // list of size 2.
            List<AdaptiveModuleInstantiation> doIpList = machine.getModuleInstantiations()
                    .stream()
                    .filter(instance -> instance instanceof DoIpInstantiation)
                    .collect(Collectors.toList());
            if (doIpList != null && doIpList.size() > 1) {
                // One report is added for the Machine as a whole, pointing at its module
                // instantiations feature, however many surplus DoIP entries there are.
                validationErrors.add(ValidationUtil.errorReporter(machine, MACHINE__MODULE_INSTANTIATIONS,
                        DoIpInstantiation.class));
            }
        });
    }
}
