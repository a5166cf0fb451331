/*
 * Reports a DoIpInstantiation whose Eid is unset or lies outside the inclusive range [0,
 * 281474976710655]. checkNode applies the rule through DmValidator.checkNode, and doValidate
 * prints warnString through DmValidator.doValidate.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Eid未配置或超范围告警。
 */
public class Constr3495 extends AbstractValidatorDisabled implements AdaptivemoduleimplementationPackage.Literals {
    private static String warnString = "Set the Eid of the {0} to a value within the specified range.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, tempEObj -> this.print(warnString, tempEObj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DoIpInstantiation.class, (builderList, doIpInstantiation) -> {
            // Unlike the Gid check in Constr3496, a missing Eid is itself a finding and gets the
            // same Eid report as an out-of-range value.
            if (!doIpInstantiation.isSetEid()) {
                builderList.add(errorReporter(doIpInstantiation, DO_IP_INSTANTIATION__EID));
                return;
            }
            BigInteger eid = doIpInstantiation.getEid();
            // Compares as BigInteger, so values beyond long range are handled too. The bounds are
            // inclusive: 0 and 281474976710655 pass, while -1 and 281474976710656 are reported.
            if (eid.compareTo(new BigInteger("281474976710655")) > 0 || eid.compareTo(BigInteger.ZERO) < 0) {
                builderList.add(errorReporter(doIpInstantiation, DO_IP_INSTANTIATION__EID));
            }
        });
    }
}
