/*
 * Reports a DoIpInstantiation whose logical address is set but outside [0, 65535]. checkNode
 * applies the rule through DmValidator.checkNode, and doValidate prints warnString through
 * DmValidator.doValidate.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Logical Address超范围告警。
 */
public class Constr3498 extends AbstractValidatorDisabled implements AdaptivemoduleimplementationPackage.Literals {
    private static String warnString = "Set the Logical Address attribute of the {0} to a value within the specified "
            + "range.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, tempEObj -> this.print(warnString, tempEObj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DoIpInstantiation.class, (builderList, doIpInstantiation) -> {
            // An unset address is not checked here, and this guard keeps the unboxing on the next
            // line from seeing an unset value.
            if (!doIpInstantiation.isSetLogicalAddress()) {
                return;
            }
            // Inclusive bounds: 65535 passes and 65536 is reported. Constr3492 skips out-of-range
            // addresses, so it leaves those to this check.
            if (doIpInstantiation.getLogicalAddress() > 65535 || doIpInstantiation.getLogicalAddress() < 0) {
                builderList.add(errorReporter(doIpInstantiation, DO_IP_INSTANTIATION__LOGICAL_ADDRESS));
            }
        });
    }
}
