/*
 * Reports a DoIpInstantiation whose Gid is set but outside the inclusive range [0,
 * 281474976710655]. checkNode applies the rule through DmValidator.checkNode, and doValidate
 * prints warnString through DmValidator.doValidate; the class is marked with @Validate.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Gid超范围告警。
 */
@Validate
public class Constr3496 extends AbstractValidatorDisabled implements AdaptivemoduleimplementationPackage.Literals {
    private static String warnString = "Set the Gid attribute of the {0} to a value within the specified range.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, tempEObj -> this.print(warnString, tempEObj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DoIpInstantiation.class, (builderList, doIpInstantiation) -> {
            // An unset Gid is not reported here; RtfConstr3029 reports that case. This check
            // therefore covers only the range.
            if (!doIpInstantiation.isSetGid()) {
                return;
            }
            BigInteger gid = doIpInstantiation.getGid();
            // BigInteger comparison with inclusive bounds: 281474976710655 passes, while
            // 281474976710656 or any negative value is reported against the Gid feature.
            if (gid.compareTo(new BigInteger("281474976710655")) > 0 || gid.compareTo(BigInteger.ZERO) < 0) {
                builderList.add(errorReporter(doIpInstantiation, DO_IP_INSTANTIATION__GID));
            }
        });
    }
}
